// Stand-in for the ads latency reporter (obfuscated l3.e_2): keeps the last report.
package l3;

public final class e_2 {
    public int code;
    public long elapsed;
    public String message;

    public void c(int code, long elapsed) {
        d(code, elapsed, null, null, null);
    }

    public void d(int code, long elapsed, String a, String b, String message) {
        this.code = code;
        this.elapsed = elapsed;
        this.message = message;
    }
}

// Stand-in for the ads hash util (obfuscated p3.c_2).
package p3;

import java.security.MessageDigest;

public final class c_2 {
    // Hex digest of the text, or null when the algorithm is missing.
    public static String a(String text, String algorithm) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}

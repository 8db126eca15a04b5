// Stand-in for the ads network-log JSON callback (obfuscated p3.d_2).
package p3;

import android.util.JsonWriter;

import java.io.IOException;

public interface d_2 {
    void i(JsonWriter writer) throws IOException;
}

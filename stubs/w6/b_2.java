// Stand-in for firebase-encoders Encoder (obfuscated w6.b_2).
package w6;

import java.io.IOException;

public interface b_2 {
    void a(Object value, Object context) throws IOException;
}

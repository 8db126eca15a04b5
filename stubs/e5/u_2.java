// Stand-in for the ML Kit ProtobufDataEncoderContext (obfuscated e5.u_2): output and encoders.
package e5;

import java.io.OutputStream;
import java.util.Map;

public final class u_2 {
    public final OutputStream out;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final t_2 fallback;

    public u_2(OutputStream out, Map objectEncoders, Map valueEncoders, t_2 fallback) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }
}

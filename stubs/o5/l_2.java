// Stand-in for Play Tasks' TaskExecutors (obfuscated o5.l_2): the main-thread executor.
package o5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class l_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}

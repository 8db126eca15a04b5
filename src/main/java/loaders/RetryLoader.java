/*
 * Keeps a main-thread Handler, an attempt count, an enabled flag and a retry Runnable for loading
 * through f3.f_2; load only calls request.
 */
package loaders;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// The ad loader: BackgroundTask 17 loads through it or retries later.
public class RetryLoader extends f3.f_2 {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int attempts;
    public boolean enabled = true;
    public Runnable retryTask;

    public RetryLoader(Context context) {
        this.context = context;
    }

    public void load() {
        request();
    }
}

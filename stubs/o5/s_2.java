// Stand-in for Play Tasks' task implementation (obfuscated o5.s_2): result, cancel, success listeners.
package o5;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Only success and cancel outcomes exist here, unlike Play Tasks, whose TaskCompletionSource can
 * also fail a task with an exception.
 */
public class s_2 extends j_2 {
    public boolean done;
    public boolean canceled;
    public Object result;
    private final ArrayList<Object[]> listeners = new ArrayList<>();

    public synchronized s_2 b(Executor executor, OnSuccessListener listener) {
        if (!done) {
            listeners.add(new Object[]{executor, listener});
        } else if (!canceled) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    public boolean m() {
        return finish(null, true);
    }

    // Settles the task once; success listeners run on their executors, a cancel drops them.
    public synchronized boolean finish(Object value, boolean cancel) {
        if (done) {
            return false;
        }
        done = true;
        canceled = cancel;
        result = value;
        for (Object[] l : listeners) {
            if (!cancel) {
                ((Executor) l[0]).execute(() -> ((OnSuccessListener) l[1]).onSuccess(value));
            }
        }
        listeners.clear();
        return true;
    }
}

/*
 * Runs on each tick of the pronunciation-test timer. It advances the activity's tick counter and
 * shows the seconds left. Once time has run out while the recognizer is listening, it stops the
 * recognizer.
 */
package androidx.activity;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.ActivityProntest;
import com.solrivo.android.main.activity.ProntestTimer;

// Variant 22: a pronunciation-test tick: the time left of timeLimit; at 0 listening stops.
public final class ProntestTick implements Runnable {
    public final int variant;
    public final Object owner;

    public ProntestTick(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public void run() {
        ActivityProntest a = ((ProntestTimer) owner).activity;
        // Each tick counts as 50 ms, and ticks is read before it is incremented. With timeLimit
        // 3000 and ticks 10, left is 3000 - 500 = 2500. The first tick shows the full limit, and
        // Math.max clamps overruns to 0.
        int left = Math.max(0, a.timeLimit - 50 * a.ticks++);
        // Rounds up to whole seconds: 2500 ms shows 3, 1 ms shows 1, and only 0 shows 0.
        a.timerView.setText(a.getString(R.string.time_left, (left + 999) / 1000));
        if (left == 0 && a.listening) {
            a.recognizer.stopListening();
        }
    }
}

/*
 * Registers one receiver on construction and keeps it until stop unregisters it. Callers read
 * userPresent directly.
 */
package screen;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.impl.constraints.trackers.SharedReceiver;

// Tracks whether the user is at the device: USER_PRESENT sets userPresent, SCREEN_OFF clears it.
public class ScreenStateTracker {
    /**
     * Starts true, so the user counts as present before any broadcast arrives.
     */
    public boolean userPresent = true;
    final SharedReceiver receiver = new SharedReceiver(3, this);

    public ScreenStateTracker(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(receiver, filter);
    }

    /**
     * Needs a context matching the registration; unregistering a second time makes
     * unregisterReceiver throw.
     */
    public void stop(Context context) {
        context.unregisterReceiver(receiver);
    }
}

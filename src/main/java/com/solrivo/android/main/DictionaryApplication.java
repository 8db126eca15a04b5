/*
 * Stores the running application in a static field and installs AppState as the activity lifecycle
 * listener, so other code can ask whether any screen is alive or visible. AppState is replaced in
 * onCreate, so its counts start at zero for the process.
 */
package com.solrivo.android.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import broadcast.LocalBroadcaster;

public class DictionaryApplication extends Application {
    public static DictionaryApplication instance;
    public static AppState appState = new AppState();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Replaces the statically created AppState, so the registered listener and the one readers
        // see are the same object.
        appState = new AppState();
        registerActivityLifecycleCallbacks(appState);
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    // Counts live and started screens; entering or leaving the background sends a local "foreground".
    public static final class AppState implements ActivityLifecycleCallbacks {
        public int created;
        public int started;

        public boolean isInForeground() {
            return started > 0;
        }

        public boolean isActive() {
            return created > 0;
        }

        void notify(Activity activity, boolean foreground) {
            LocalBroadcaster.getInstance(activity).sendBroadcast(new Intent("foreground").putExtra("foreground", foreground));
        }

        public void onActivityCreated(Activity activity, Bundle state) {
            created++;
        }

        public void onActivityStarted(Activity activity) {
            // The post-increment fires only on the 0→1 step: the first start after all screens
            // stopped sends foreground=true.
            if (started++ == 0) notify(activity, true);
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
            // The pre-decrement fires only on the 1→0 step, so switching screens, where the next
            // starts before the last stops, sends nothing.
            if (--started == 0) notify(activity, false);
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        public void onActivityDestroyed(Activity activity) {
            created--;
        }
    }
}

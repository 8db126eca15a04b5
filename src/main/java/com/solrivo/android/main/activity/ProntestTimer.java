/*
 * Ten-second CountDownTimer for an ActivityProntest with 50 ms ticks: each tick runs a
 * ProntestTick on the UI thread, and expiry calls evaluateResults with a null bundle, as a
 * no-match speech error does.
 */
package com.solrivo.android.main.activity;

import android.os.CountDownTimer;

public final class ProntestTimer extends CountDownTimer {
    public final ActivityProntest activity;

    public ProntestTimer(ActivityProntest activity) {
        super(10000L, 50L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        ActivityProntest.evaluateResults(activity, null);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        androidx.activity.ProntestTick tickTask = new androidx.activity.ProntestTick(22, this);
        activity.runOnUiThread(tickTask);
    }
}

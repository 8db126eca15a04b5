/*
 * Runnable for an MCQActivity with two variants. Variant 0 calls AppUtils.loadSetTitles with the
 * activity's question source, the saved k107 preference (0 when unset) and a SetLoadListener, then
 * hands the list to a UiRunnable through runOnUiThread, so the loading itself may run on a worker
 * thread. Any other variant shows a status text and hides the set list, view changes Android
 * allows only on the UI thread.
 */
package com.solrivo.android.main.activity;

import android.view.View;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PreferenceHelper;

import java.util.ArrayList;

import data.SetLoadListener;

public final class SetSelectionTask implements Runnable {

    public final int variant;
    public final MCQActivity activity;

    public SetSelectionTask(MCQActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                MCQActivity mcqActivity = activity;
                ArrayList titleList = AppUtils.loadSetTitles(mcqActivity.questionSource, mcqActivity, PreferenceHelper.getInt(mcqActivity, "k107", 0), new SetLoadListener(mcqActivity));
                mcqActivity.runOnUiThread(new UiRunnable(17, this, titleList));
                break;
            }
            default: {
                MCQActivity mcqActivity = activity;
                mcqActivity.statusText.setText("Selecting Set ....");
                mcqActivity.setList.setVisibility(View.GONE);
            }
        }
    }
}

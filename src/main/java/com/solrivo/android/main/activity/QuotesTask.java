/*
 * Runs one of two list actions for QuotesActivity. Mode 0 refreshes the activity's list through
 * AppUtils. Any other mode selects the first tab and then posts UiRefreshTask 18 to the UI thread.
 */
package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.AppUtils;

public final class QuotesTask implements Runnable {
    public final int mode;
    public final QuotesActivity activity;

    public QuotesTask(QuotesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                QuotesActivity my = activity;
                AppUtils.refreshList(my.list, my);
                return;
            }
            default: {
                QuotesActivity my = activity;
                // The tab is selected on whatever thread runs this task, before the refresh is
                // posted.
                my.tabs.selectTab(0);
                my.runOnUiThread(new UiRefreshTask(18, this));
                return;
            }
        }
    }
}

/*
 * Posted runnable whose variant selects one of several UI-thread follow-ups. Each case casts owner
 * to the task type that posts that variant (DbHandlerTask, QuoteUpdateTask or QuotesTask), so a
 * mismatched owner fails with a ClassCastException. Unknown variants do nothing.
 */
package com.solrivo.android.main.activity;

import android.widget.Toast;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PreferenceHelper;

import db.DatabaseHelper;

// UI-thread follow-ups; the variant picks the job and owner is the task that posted it.
public final class UiRefreshTask implements Runnable {
    public final int variant;
    public final Object owner;

    public UiRefreshTask(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (variant) {
            case 7: {
                // The wallpaper was cleared: the drawer's wallpaper entry shows the new state.
                DictionaryActivity main = (DictionaryActivity) ((DbHandlerTask) owner).activity;
                main.drawerAdapter.findLwpItem().text = main.lwpLabel();
                main.drawerAdapter.notifyDataSetChanged();
                AppUtils.showToast(main, "Wallpaper removed", Toast.LENGTH_SHORT);
                return;
            }
            case 8: {
                // An updated or offline start: open the database, then check its data version (a43).
                DBhandlerActivity activity = ((DbHandlerTask) owner).activity;
                // The helper is opened only when missing, so an existing one is reused;
                // DbHandlerTask variant 5 then runs inline on this thread.
                if (activity.database == null) {
                    activity.database = AppUtils.openDatabase(activity.getApplicationContext());
                }
                new DbHandlerTask(activity, 5).run();
                return;
            }
            case 9: {
                // The user's data is back in the new database: record its version, then the main screen.
                DBhandlerActivity activity = ((DbHandlerTask) owner).activity;
                PreferenceHelper.putInt(activity, "a43", DatabaseHelper.DATA_VERSION);
                activity.showMainScreen();
                return;
            }
            // Variants 17 and 19 differ only in the message: both go through onQuoteSaved, which
            // dismisses the dialog, shows a toast and reloads the list.
            case 17:
                ((QuoteUpdateTask) owner).activity.onQuoteSaved("Quote updated");
                return;
            case 18: {
                // Follow-up to a QuotesTask: groups and expanded children are reloaded.
                QuotesActivity activity = ((QuotesTask) owner).activity;
                AppUtils.refreshList(activity.list, activity);
                return;
            }
            case 19:
                ((QuoteUpdateTask) owner).activity.onQuoteSaved("Quote added");
                return;
            default:
        }
    }
}

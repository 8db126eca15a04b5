/*
 * Runs one of many small jobs chosen by an integer type code, casting the payload to whatever
 * class that code expects. Some jobs do database work on the calling thread and then post a second
 * BackgroundTask to the owner's handler, passing the current task as the payload so the follow-up
 * reaches the original object through payload.payload (16 then 15, 5 then 4). Other codes only
 * refresh adapter rows or model items, or reschedule a retrying loader. The type and payload must
 * be chosen together; a mismatched pair fails with a ClassCastException when run() executes.
 */
package app.ui.adapters;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.google.android.gms.internal.ads.SavedQueryTask;
import com.solrivo.android.main.DictionaryApplication;
import com.solrivo.android.main.utility.AppUtils;

import callbacks.CallbackHolder;
import callbacks.CallbackTarget;
import callbacks.CallbackWrapper;
import controllers.ControllerTask;
import controllers.PageController;
import loaders.RetryLoader;
import model.SessionItem;
import splitcompat.SplitCompatMode;

import java.util.ArrayList;

public final class BackgroundTask implements Runnable {

    /**
     * Selects the branch in run(): codes 0 to 18 have their own cases, and any other value falls
     * through to the default branch.
     */
    public final int type;
    public final Object payload;

    public BackgroundTask(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object father = this.payload;
        switch (this.type) {
            // Any code without its own case expects a CallbackWrapper whose holder's target is
            // invoked.
            default:
                ((CallbackTarget) ((CallbackHolder) ((CallbackWrapper) father).holder).target).invoke();
                break;
            case 18:
                // A cleanup failure is only logged, so the runnable still returns normally to
                // whoever is running it.
                try {
                    ((SplitCompatMode) father).storage
                            .cleanup();
                } catch (Exception e) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e);
                }
                break;
            case 17:
                RetryLoader loader = (RetryLoader) father;
                // A load happens only while fewer than 2 attempts were made, loading is enabled,
                // the network is up and the app is active. For example, a first run with attempts
                // at 0 loads and leaves attempts at 1. Once attempts reaches 2, every run takes
                // the else branch and reposts itself after 5000 ms without loading.
                if (loader.attempts < 2 && loader.enabled && AppUtils.isNetworkAvailable(loader.context) && DictionaryApplication.appState.isActive()) {
                    loader.attempts += 1;
                    loader.load();
                } else {
                    // One retry runnable is created lazily and then reused, so repeated reposts do
                    // not allocate new tasks.
                    if (loader.retryTask == null)
                        loader.retryTask = new BackgroundTask(17, loader);
                    loader.handler.postDelayed(loader.retryTask, 5000);
                }
                break;
            case 16:
                BaseListAdapter wordOfDayAdapter = (WordOfDayAdapter) father;
                try {
                    // The row is deleted here on the background thread. The in-memory list is
                    // cleared only if the delete succeeds, through case 15 posted to the UI
                    // handler. A SQLiteException leaves the list as it was.
                    wordOfDayAdapter.database.delete("wn_word_of_day", null);
                    // Passing this instead of the adapter is why case 15 unwraps payload once
                    // more.
                    wordOfDayAdapter.handler.post(new BackgroundTask(15, this));
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                // The payload is the case 16 task, so its own payload is the WordOfDayAdapter.
                father = ((BackgroundTask) father).payload;
                ((WordOfDayAdapter) father).items.clear();
                ((WordOfDayAdapter) father).notifyDataSetChanged();
                break;
            case 14:
                SessionListAdapter sessionAdapter = (SessionListAdapter) father;
                // Every row of bsession is read on the thread running this task, and each row is
                // appended to the adapter's sessions list.
                Cursor cursor = sessionAdapter.database.rawQuery("SELECT * from bsession");
                if (cursor != null && cursor.moveToFirst()) {
                    // Column indexes are looked up once, before the loop, not on every row.
                    int colName = cursor.getColumnIndex("word");
                    int colId = cursor.getColumnIndex("_id");
                    int colDate = cursor.getColumnIndex("ins_time");

                    do {
                        long time = cursor.getLong(colDate);
                        SessionItem session = new SessionItem();
                        session.id = cursor.getLong(colId);
                        session.word = cursor.getString(colName);
                        // Counts start at zero and are filled in only after the first UI update
                        // has been posted.
                        session.count = 0;
                        session.date = AppUtils.formatDate(sessionAdapter.activity, time);
                        sessionAdapter.sessions.add(session);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) cursor.close();
                // The UI is updated twice, with SessionUiTask mode 0 after the list is built and
                // mode 1 after the counts are set, and only when the activity field holds an
                // Activity.
                if (sessionAdapter.activity instanceof Activity) {
                    sessionAdapter.activity.runOnUiThread(new SessionUiTask(this, 0)
                    );
                }
                // Each session's count comes from a row count with a where clause on its id. For
                // example, id 7 gives " where session_id=7".
                for (SessionItem se : (ArrayList<SessionItem>) sessionAdapter.sessions) {
                    long value = se.id;
                    String where = " where session_id=" + value;
                    se.count = AppUtils.countRows(sessionAdapter.database, "wn_history_new", where);
                }

                if (sessionAdapter.activity instanceof Activity) {
                    sessionAdapter.activity.runOnUiThread(new SessionUiTask(this, 1)
                    );
                }
                break;
            case 13:
                ((ResultTask) father).owner.refreshItem(1001);
                break;

            case 12:
                ((WordSearchModel) ((androidx.browser.browseractions.StoreOrIngestTask) father).owner).refreshItem(1004);
                break;
            case 11:
                DataTask dataTask = (DataTask) father;
                try {
                    // The page controller is reached only when the active index is not -1, the
                    // controller link exists and the controller has a host activity. Any exception
                    // on the way is printed and swallowed.
                    if (((WordSearchModel) ((DataTask) dataTask.owner).owner).getActiveIndex() != -1)
                        if (((WordSearchModel) ((DataTask) dataTask.owner).owner).controllerLink != null) {
                            PageController controller = ((WordSearchModel) ((DataTask) dataTask.owner).owner).controllerLink.controller;
                            if (controller.getHostActivity() != null)
                                controller.getHostActivity().runOnUiThread(new ControllerTask(controller, 1));
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                androidx.lifecycle.EntryLookupTask lookup = (androidx.lifecycle.EntryLookupTask) father;
                WordSearchModel model = (WordSearchModel) lookup.model;
                // Shows the model's current entry for the word that the lookup task carries.
                model.showEntry(model.currentEntry, (String) lookup.word);
                break;
            case 9:
                try {
                    SettingsLoaderTask settingsLoaderTask = (SettingsLoaderTask) father;
                    settingsLoaderTask.owner.refreshItem(4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                ((WordSearchModel) ((SavedQueryTask) father).owner)
                        .refreshItem(1004);
                break;
            case 7:
                QuotesExpandableAdapter quotesAdapter = (QuotesExpandableAdapter) ((androidx.work.impl.foreground.QuoteRowLoader) father).adapter;
                quotesAdapter.notifyDataSetChanged();
                break;
            case 6:
                // Clears the list and notifies at once, then starts a new thread running
                // ReloadTask mode 0 against the same adapter.
                ReloadTask reloadTask = (ReloadTask) father;
                reloadTask.adapter.items.clear();
                BaseWordListAdapter reloadable = reloadTask.adapter;
                reloadable.notifyDataSetChanged();
                reloadTask = new ReloadTask(reloadable, 0);
                new Thread(reloadTask).start();
                break;
            case 5:
                // Mirrors case 16 for the favorites table, but with no catch. A failed delete here
                // ends this thread, and the list is not cleared by case 4.
                BaseListAdapter baseWordListAdapter = (FavoriteAdapter) father;
                baseWordListAdapter.database.delete("wn_lwp_new", null);
                baseWordListAdapter.handler.post(new BackgroundTask(4, this));
                break;
            case 4:
                father = ((BackgroundTask) father).payload;
                ((FavoriteAdapter)father).items.clear();
                FavoriteAdapter r = (FavoriteAdapter)father;
                r.notifyDataSetChanged();
                break;
            case 3:
                // Rebinds the single row at the position the lookup task carries.
                android.support.v4.os.MeaningLookupTask meaningLookup = (android.support.v4.os.MeaningLookupTask) father;
                ((BaseListAdapter) meaningLookup.adapter).notifyItemChanged(meaningLookup.position);
                break;
            case 2: {

                androidx.core.provider.AppendedRange range = (androidx.core.provider.AppendedRange) father;
                BaseWordListAdapter adapter = (BaseWordListAdapter) range.adapter;
                // The count is the number of items from index start onward. For example, 10 items
                // and start = 4 give 6.
                adapter.notifier.notifyItemRangeInserted(range.start, adapter.items.size() - range.start);
            }
            break;
            // Passes the payload's adapter to that adapter's own host for attaching.
            case 1:
                ((AdapterHolder) father).adapter.host.attachAdapter(((AdapterHolder) father).adapter);
                break;
            case 0: {
                androidx.core.provider.AppendedRange range = (androidx.core.provider.AppendedRange) father;
                WordOfDayAdapter adapter = (WordOfDayAdapter) range.adapter;
                // Same count as case 2, worked out against the word-of-day list instead.
                adapter.notifier.notifyItemRangeInserted(range.start, adapter.items.size() - range.start);
            }
            break;
        }

    }

}

/*
 * Does one of two jobs chosen by variant, with owner and payload typed to suit that job. Variant
 * 22, built by the runner constructor, moves the split files named by the intents in payload into
 * split storage. It then posts the callback to the main thread with installed set. Variant 12
 * writes a word's favourite state to the database on a worker, then posts BackgroundTask 12 with
 * itself to the model's handler. Any other variant does nothing.
 */
package androidx.browser.browseractions;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.vz0;
import com.solrivo.android.main.utility.AppUtils;

import java.io.File;
import java.util.List;

import ingest.TaskRunner;
import splitcompat.SplitCompatMode;

// Merged runnable: variant 22 ingests downloaded split files (Play Core split install), variant 12
// stores a word page's favourite; owner is the runner or the WordSearchModel.
public final class StoreOrIngestTask implements Runnable {
    public final int variant;
    public Object owner;
    public Object payload;
    public vz0 callback;

    public StoreOrIngestTask(TaskRunner runner, List<Intent> splits, vz0 callback, int variant, boolean verify) {
        this.variant = variant;
        this.owner = runner;
        this.payload = splits;
        this.callback = callback;
    }

    // Word page role (variant 12): stores the favourite state (payload) of the word of the
    // WordSearchModel owner.
    public StoreOrIngestTask(Object model, boolean favorite) {
        this.variant = 12;
        this.owner = model;
        this.payload = favorite;
    }

    @Override
    public void run() {
        switch (variant) {
            case 12:
                storeFavorite();
                break;
            case 22:
                ingest();
                break;
        }
    }

    // Each split file (intent data) goes through tmp/ into the SplitCompat storage; then the callback
    // reports on the main thread.
    void ingest() {
        SplitCompatMode mode = (SplitCompatMode) SplitCompatMode.instance.get();
        boolean ok = true;
        try {
            // Each file is copied into tmp first and then renamed into the storage directory, so a
            // partly copied file never carries its final name there.
            File tmp = new File(mode.storage.dir, "tmp");
            for (Intent split : (List<Intent>) payload) {
                File source = new File(split.getData().getPath());
                File part = new File(tmp, source.getName());
                AppUtils.copyDirectory(source, part);
                // ok is combined with &=, so one failed rename marks the whole batch as failed
                // while the loop still handles the remaining splits.
                ok &= part.renameTo(new File(mode.storage.dir, source.getName()));
            }
        } catch (Exception e) {
            // Any exception, such as an intent without data, ends the loop and reports failure.
            ok = false;
        }
        callback.installed = ok;
        // Posting through the main looper makes the callback run on the UI thread, whatever thread
        // the runner's executor used.
        new Handler(Looper.getMainLooper()).post(callback);
    }

    // On a worker: adds or removes the word in the favourites, then refreshes the page's header.
    void storeFavorite() {
        app.ui.adapters.WordSearchModel vm = (app.ui.adapters.WordSearchModel) owner;
        model.WordEntry entry = vm.currentEntry;
        android.database.sqlite.SQLiteDatabase db = vm.database.getWritableDatabase();
        // Deleting first, ignoring case, removes any earlier row for the word. Storing true
        // therefore never leaves a duplicate, and storing false leaves the word absent.
        db.delete("wn_lwp_new", "word = ? COLLATE NOCASE", new String[]{entry.word});
        if ((Boolean) payload) {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("word", entry.word);
            values.put("meaning", entry.meaning);
            // The timestamp is in epoch milliseconds and goes into the ins_time column, which the
            // time-based word-list sorts order by.
            values.put("ins_time", System.currentTimeMillis());
            db.insert("wn_lwp_new", null, values);
        }
        vm.handler.post(new app.ui.adapters.BackgroundTask(12, this));
    }
}

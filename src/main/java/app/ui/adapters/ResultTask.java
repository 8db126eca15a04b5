/*
 * Does one of two jobs for a WordSearchModel. Type 0 checks on the current thread whether the
 * query and source pair is saved, stores that flag on the current entry, and posts SavedQueryTask
 * 9 with the result. Any other type copies the query and source into the item of type 1001 and
 * posts BackgroundTask 13, which refreshes that item.
 */
package app.ui.adapters;

import com.google.android.gms.internal.ads.SavedQueryTask;
import com.solrivo.android.main.utility.AppUtils;

import model.QueryItem;
import model.WordEntry;

public final class ResultTask implements Runnable {
    public final int type;
    public final WordSearchModel owner;
    public final String query;
    public final String source;

    public ResultTask(WordSearchModel adapter, String title, String body, int taskType) {
        this.type = taskType;
        this.owner = adapter;
        this.query = title;
        this.source = body;
    }

    private void buildResultItem() {
        WordSearchModel vm = this.owner;
        boolean saved =
        AppUtils.checkEntry(this.query, this.source,
                vm.database, vm.context);
        WordEntry entry = vm.currentEntry;
        // A null current entry skips the update, but the result is still posted.
        if (entry != null)
            entry.saved = saved;

        vm.handler.post(new SavedQueryTask(9, this, saved));
    }

    private void saveDialog() {
        WordSearchModel vm = this.owner;
        QueryItem entry = (QueryItem) vm.getItemByType(1001);
        if(entry != null){
            entry.query = this.query;
            entry.source = this.source;

            vm.handler.post(new BackgroundTask(13, this));
        }
    }

    @Override
    public final void run() {
        if(this.type == 0)
            this.buildResultItem();
        else {
            this.saveDialog();
        }
    }
}

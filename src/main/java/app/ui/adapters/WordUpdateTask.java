/*
 * Does one of three jobs for a WordPropertiesAdapter. Mode 0 fills in the flag and image path for
 * each word off the UI thread, then posts a mode 2 task to the handler. Mode 2, like any code
 * other than 0 or 1, notifies the owner. Mode 1 notifies the outer adapter.
 */
package app.ui.adapters;

import com.solrivo.android.main.utility.AppUtils;

import model.WordItem;

public final class WordUpdateTask  implements Runnable {
    public final int type;
    public final WordPropertiesAdapter owner;

    public WordUpdateTask(WordPropertiesAdapter adapter, int taskType) {
        this.type = taskType;
        this.owner = adapter;
    }

    private void updateWordProperties() {
        for (int i = 0; i < this.owner.words.size(); i++) {
            WordItem entry = (WordItem) this.owner.words.get(i);
            // a missing entry stops the update without refreshing the list
            if (entry == null)
                return;
            String flag = AppUtils.lookupFlag(this.owner.context, entry.word);
            // A null lookup keeps the entry's existing value instead of clearing it.
            if (flag != null)
                entry.flag = flag;
            String imgPath = AppUtils.lookupImagePath(this.owner.context, entry.word);
            if (imgPath != null)
                entry.imagePath = imgPath;
        }
        /* UI interaction should be done in the UI thread. */
        WordUpdateTask task = new WordUpdateTask(this.owner, 2);
        this.owner.handler.post(task);
    }

    private void processTaskResponse() {
        this.owner.outerAdapter.notifyDataSetChanged();
    }

    @Override
    public final void run() {
        switch (this.type){
            case 0:
                this.updateWordProperties();
                break;
            case 1:
                this.processTaskResponse();
                break;
            default:
                // Reached by the mode 2 task that updateWordProperties posts, and by any other
                // unlisted code.
                this.owner.notifyDataSetChanged();
        }
    }
}

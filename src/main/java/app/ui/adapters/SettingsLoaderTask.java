/*
 * Does one of two jobs for a WordSearchModel. Type 0 loads details for the first entry and posts
 * BackgroundTask 9, which refreshes item 4. Any other type calls updateItems on item types 1001
 * and 4 with the single-element list [1]. Exceptions in either path are printed and swallowed.
 */
package app.ui.adapters;

import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;

import model.WordEntry;

public final class SettingsLoaderTask implements Runnable {
    public final int type;
    public final WordSearchModel owner;

    public SettingsLoaderTask(WordSearchModel wordSearchModel, int taskType) {
        this.type = taskType;
        this.owner = wordSearchModel;
    }

    private void extractWordDefinition() {
        WordSearchModel vm = this.owner;

        try {
            // With an empty entries list, get(0) throws; the catch prints the error and nothing is
            // posted.
            WordEntry entry = (WordEntry) vm.entries.get(0);
            AppUtils.loadWordDetails(vm.context, entry);
            vm.handler.post(new BackgroundTask(9, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadSettings() {
        WordSearchModel vm = this.owner;

        try {
            ArrayList<Integer> args = new ArrayList<>();
            args.add(1);
            vm.updateItems(1001, args);
            vm.updateItems(4, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.extractWordDefinition();
                break;
            default:
                this.loadSettings();
        }
    }
}

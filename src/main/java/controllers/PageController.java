/*
 * Writes a DictionaryFragment's title text from its WordSearchModel's selected entry and entry
 * count; ControllerTask calls refresh.
 */
package controllers;

import android.app.Activity;

import fragment.DictionaryFragment;
import model.WordEntry;

// The word page's title bar.
public class PageController {
    public final DictionaryFragment fragment;

    public PageController(DictionaryFragment fragment) {
        this.fragment = fragment;
    }

    public Activity getHostActivity() {
        return fragment.getActivity();
    }

    // Shows the selected entry's word, and its place when the word has several entries.
    public void refresh() {
        WordEntry entry = fragment.model.selectedEntry;
        int count = fragment.model.entries.size();
        // Example: with the entry for "go" at active index 1 of 3 entries, the title reads "go
        // (2/3)"; with a single entry it reads "go". Nothing changes while no entry is selected or
        // the title view is missing.
        if (entry != null && fragment.titleView != null)
            fragment.titleView.setText(count > 1 ? entry.word + " (" + (fragment.model.getActiveIndex() + 1) + "/" + count + ")" : entry.word);
    }
}

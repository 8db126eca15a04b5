/*
 * Copies the "grammar" folder from the asset pack location into the app's grammar directory, then
 * refreshes the DictionaryFragment held by the owning TaskDispatcher. owner must be a
 * TaskDispatcher whose target is a DictionaryFragment, or the casts throw.
 */
package com.solrivo.android.main.activity;

import com.google.android.play.core.assetpacks.r1;
import com.solrivo.android.main.activity.TaskDispatcher;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.GrammarAssetManager;
import com.solrivo.android.main.utility.PreferenceHelper;

import java.io.File;
import java.io.IOException;

import fragment.DictionaryFragment;

// App runnable: variant 5 (the only one) copies the downloaded grammar in, as TaskDispatcher 0/1 do,
// and shows the word page of the TaskDispatcher's fragment again.
public final class GrammarRefreshTask implements Runnable {
    public final int variant;
    public final Object owner;

    public GrammarRefreshTask(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public void run() {
        DictionaryFragment fragment = (DictionaryFragment) ((TaskDispatcher) owner).target;
        // When the fragment has no resultView, nothing is copied or refreshed.
        if (fragment.resultView != null) {
            try {
                AppUtils.copyDirectory(new File(((r1) GrammarAssetManager.getInstance().assetPackManager).c().c, "grammar"),
                        new File(PreferenceHelper.getGrammarDirectory(fragment.requireContext())));
            } catch (IOException e) {
                // A failed copy is only logged, and refresh still runs with whatever the directory
                // already holds.
                e.printStackTrace();
            }
            fragment.refresh();
        }
    }
}

/*
 * Fetches the on-demand grammar asset pack through the manager that b_2.d returns, and reports the
 * pack's end state to the InstallCallback given to the latest download call. getInstance keeps one
 * shared instance for those downloads. The two-argument constructor builds a separate instance
 * that acts as a success listener: it closes the given dialog and tells owner's callback that the
 * install was accepted. download must run before onStateUpdate can report anything, because it
 * stores the context and callback that the handler reads.
 */
package com.solrivo.android.main.utility;

import android.app.AlertDialog;
import android.content.Context;

import app.dictionary.misc.SharedHelper;
import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.play.core.assetpacks.b_2;
import com.google.android.play.core.assetpacks.q_2;
import com.google.android.play.core.assetpacks.r1;

import java.util.ArrayList;

import callback.InstallCallback;

// The grammar asset pack (getInstance), merged with a split-install request builder (items) and
// the install task's success listener (owner, dialog).
public final class GrammarAssetManager implements OnSuccessListener, q_2.Listener {
    /**
     * Used both as the name passed to fetch and as the filter in onStateUpdate, so updates for any
     * other pack are ignored.
     */
    public static final String PACK = "on_demand_grammar";
    /**
     * Created lazily in getInstance, which is synchronized so that concurrent first calls still
     * produce a single instance.
     */
    static GrammarAssetManager instance;
    public Object items = new ArrayList<String>();
    public Object assetPackManager;
    public final SharedHelper owner;
    public final AlertDialog dialog;
    InstallCallback pending;
    Context context;

    public GrammarAssetManager() {
        // The shared instance has a null owner, so its onSuccess never acts.
        this(null, null);
    }

    public GrammarAssetManager(SharedHelper owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public static synchronized GrammarAssetManager getInstance() {
        if (instance == null) {
            instance = new GrammarAssetManager();
        }
        return instance;
    }

    public void download(Context context, InstallCallback callback) {
        this.context = context;
        // A second download before the first ends replaces this callback, so only the latest
        // caller hears the outcome.
        pending = callback;
        r1 manager = b_2.d(context.getApplicationContext());
        assetPackManager = manager;
        // Registered before fetch starts, so the fetch's state updates reach onStateUpdate.
        manager.registerListener(this);
        manager.fetch(PACK);
    }

    public void removePack(Context context, String pack) {
        b_2.d(context.getApplicationContext()).removePack(pack);
    }

    @Override
    public void onStateUpdate(String pack, int status) {
        // Only this pack's end states (4 completed, 5 failed, 6 canceled) end the wait.
        if (!PACK.equals(pack) || status < 4 || status > 6) {
            return;
        }
        // The callback is taken and cleared before use, so a repeated end state for the same pack
        // finds null and reports nothing.
        InstallCallback callback = pending;
        pending = null;
        // Example: status 4 calls onInstallComplete, while status 5 or 6 shows the failure toast;
        // with no pending callback, neither happens.
        if (callback != null && status == 4) {
            callback.onInstallComplete();
        } else if (callback != null) {
            AppUtils.showToast(context, "Failed to download the grammar", 1);
        }
    }

    // Session id 0 means the module was installed already, so no state update follows.
    @Override
    public void onSuccess(Object sessionId) {
        // Integer.valueOf(0).equals returns false for null or non-Integer ids, so only an exact 0
        // dismisses the dialog.
        if (owner != null && Integer.valueOf(0).equals(sessionId)) {
            dialog.dismiss();
            ((installer.InstallCallback) owner.data).onInstallAccepted();
        }
    }
}

/*
 * Passes install progress to the activity and, once an install is accepted, opens a screen chosen
 * by action through an explicit intent naming a fixed package and class. The started, progress and
 * finished callbacks go straight to the activity's show methods. For action 0 and the default
 * branch, the grammar file is checked first. If it exists, the grammar screen opens and the app
 * exits. If not, a download is started with a TaskDispatcher that wraps this callback. A failed
 * launch only prints its stack trace, and onError shows the same toast for every action.
 */
package com.solrivo.android.main.activity;

import android.content.Context;
import android.content.Intent;

import java.io.File;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.GrammarAssetManager;
import com.solrivo.android.main.utility.PreferenceHelper;
import installer.InstallCallback;
import listener.ErrorCallback;

public final class AppLaunchCallback implements InstallCallback, ErrorCallback {

    /**
     * Selects the branch in both onInstallAccepted and onError. Values 0 to 5 and 7 have their own
     * cases, and every other value falls to default.
     */
    public final int action;
    /**
     * Used both as the Context that starts each screen and as the target of the show callbacks.
     */
    public final DBhandlerActivity activity;

    public AppLaunchCallback(DBhandlerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onInstallStarted() {
        activity.showStarted();
    }

    @Override
    public void onInstallProgress(Object param) {
        // param is not passed on, so the activity only learns that progress happened and not how
        // much.
        activity.showProgress();
    }

    @Override
    public void onInstallFinished() {
        activity.showFinished();
    }

    @Override
    public void onInstallAccepted() {
        switch (action) {
            case 0:

                Context context = activity;
                // The grammar screen opens only when the file at PreferenceHelper.grammarPath
                // exists. Otherwise the file is downloaded first and nothing is launched here.
                if (new File(PreferenceHelper.grammarPath(context)).exists()) {
                    try {
                        Intent i = new Intent();
                        i.setClassName("com.mobtop.android.filipino", "com.solrivo.android.module_grmr.grammar.GrammarActivity");
                        context.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Runs even when startActivity threw, because the catch only prints the trace.
                    // The app therefore exits whether or not the screen opened.
                    DBhandlerActivity.exitApp();
                } else {
                    // TaskDispatcher receives 0 here and 1 in the default branch, together with
                    // this callback.
                    GrammarAssetManager.getInstance().download(context, new TaskDispatcher(0, this));
                }

                return;
            case 1:

                try {
                    Intent i = new Intent();
                    i.setClassName("com.mobtop.android.filipino", "org.billthefarmer.editor.Editor");
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                try {
                    Intent i = new Intent();
                    i.setClassName("com.mobtop.android.filipino", "com.solrivo.android.module_ocr.activity.GraphActivity");
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                try {
                    Intent i = new Intent();
                    i.setClassName("com.mobtop.android.filipino", "com.solrivo.android.module_bckup.activity.ActivityBackupRestore");
                    // Request code 104 tags the result that Android delivers back to the
                    // activity's onActivityResult.
                    activity.startActivityForResult(i, 104);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 4:
                try {
                    Intent i = new Intent();
                    i.setClassName("com.mobtop.android.filipino", "com.solrivo.android.module_ocr.activity.HomophonesActivity");
                    // Cases 4 and 5 open the same screen and differ only in the title extra,
                    // Homonyms here and Homophones below.
                    i.putExtra("title", "Homonyms");
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 5:
                try {
                    Intent i = new Intent();
                    i.setClassName("com.mobtop.android.filipino", "com.solrivo.android.module_ocr.activity.HomophonesActivity");
                    i.putExtra("title", "Homophones");
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // default is written above case 7, but Java still sends 7 to its own case. default
            // takes 6, negative values and anything above 7, and repeats case 0's grammar-file
            // check with a different screen and dispatcher code 1.
            default:

                Context ctx = activity;
                if (new File(PreferenceHelper.grammarPath(ctx)).exists()) {
                    try {
                        Intent i = new Intent();
                        i.setClassName("com.mobtop.android.filipino", "com.sathi.android.tool.grammar.GrammarAdvanceActivity");
                        ctx.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    DBhandlerActivity.exitApp();
                } else {
                    GrammarAssetManager.getInstance().download(ctx, new TaskDispatcher(1, this));
                }

                return;
            case 7:
                try {
                    Intent i = new Intent();
                    i.setClassName("com.mobtop.android.filipino", "com.solrivo.android.module_ocr.appmgr.activity.APPManaagerActivity");
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void onError(Exception error) {
        // Every branch shows the same toast. The exception itself is neither displayed nor
        // printed.
        switch (action) {
            case 0:

                AppUtils.showToast(activity, "Failed to install. Please check network connection", 1);
                return;
            case 1:
                AppUtils.showToast(activity, "Failed to install. Please check network connection", 1);
                return;
            case 2:
                AppUtils.showToast(activity, "Failed to install. Please check network connection", 1);
                return;
            case 3:
                AppUtils.showToast(activity, "Failed to install. Please check network connection", 1);
                return;
            case 4:
                AppUtils.showToast(activity, "Failed to install. Please check network connection", 1);
                return;
            case 5:
                AppUtils.showToast(activity, "Failed to install. Please check network connection", 1);
                return;
            default:

                AppUtils.showToast(activity, "Failed to install. Please check network connection", 1);
                return;
            case 7:
                AppUtils.showToast(activity, "Failed to install. Please check network connection", 1);
        }
    }
}

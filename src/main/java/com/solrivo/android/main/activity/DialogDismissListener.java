package com.solrivo.android.main.activity;

import android.app.AlertDialog;

import app.dictionary.misc.SharedHelper;
import installer.InstallCallback;
import session.SessionStateParser;
import session.StateListener;

public final class DialogDismissListener implements StateListener {
    public final AlertDialog dialog;
    public final SharedHelper host;

    public DialogDismissListener(SharedHelper host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onStateUpdate(Object event) {
        // The event is cast to SessionStateParser without a check. Any code other than 5 is
        // ignored.
        if (((SessionStateParser) event).code == 5) {
            // On code 5, the downloader of the activity held in host.other is started with that
            // activity's own downloadTask. The dialog is then dismissed and onInstallAccepted is
            // called on host.data cast to InstallCallback.
            SharedHelper appLevel = host;
            ((DBhandlerActivity) appLevel.other).downloader.start(((DBhandlerActivity) appLevel.other).downloadTask);
            try {
                dialog.dismiss();
                // If dismiss throws, or host.data is not an InstallCallback, the exception is
                // swallowed and onInstallAccepted does not run. The download has already been
                // started by then.
                InstallCallback.class.cast(appLevel.data).onInstallAccepted();
            } catch (Exception e) {
                //ignored
            }
        }
    }
}

/*
 * The base activity that every screen extends. onCreate records the screen in screens, obtains the
 * install manager, and registers a receiver for the "preference_change" and "wordoftheday" local
 * broadcasts; onDestroy undoes both. Subclasses override loadData, showMainScreen and
 * handleWordOfTheDay. The install-status methods write their text into an install_status view when
 * the layout has one, and show it as a short toast otherwise.
 */
package com.solrivo.android.main.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.constraints.trackers.SharedReceiver;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.AppUtils;


import java.util.Vector;

import broadcast.LocalBroadcaster;
import db.DatabaseHelper;

// The base of every screen: the database, the local broadcasts, the feature-install status and exit.
public class DBhandlerActivity extends FragmentActivity {
    // The live screens, for the static exitApp.
    static final Vector<DBhandlerActivity> screens = new Vector<>();
    public DatabaseHelper database;
    public BroadcastReceiver receiver;
    // Feature modules: SharedHelper.b() installs through installManager; DialogDismissListener runs
    // SplitCompat (downloader) on the install's context (downloadTask) and opens the module.
    public y5.b_2 installManager;
    public session.StateListener dialogListener;
    public splitcompat.SplitCompatMode downloader = new splitcompat.SplitCompatMode();
    public android.content.Context downloadTask = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every live screen is listed here until onDestroy removes it, which is how exitApp can
        // reach all of them.
        screens.add(this);
        installManager = y5.b_2.get(this);
        receiver = new SharedReceiver(1, this);
        IntentFilter filter = new IntentFilter("preference_change");
        filter.addAction("wordoftheday");
        LocalBroadcaster.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before the screen leaves the list and the base onDestroy
        // runs.
        LocalBroadcaster.getInstance(this).unregisterReceiver(receiver);
        screens.remove(this);
        super.onDestroy();
    }

    public static void exitApp() {
        // Loops over an array copy, so screens removing themselves from the Vector in onDestroy
        // cannot change the list while it is being walked.
        for (DBhandlerActivity screen : screens.toArray(new DBhandlerActivity[0])) {
            screen.finish();
        }
    }

    public void loadData() {
    }

    public void showMainScreen() {
        // The base only calls loadData; DictionaryActivity overrides this to open the database
        // first.
        loadData();
    }

    // The word or quote of the day changed; screens that show it refresh.
    public void handleWordOfTheDay(Intent intent) {
    }

    public void showStarted() {
        showStatus("Installing the feature...");
    }

    public void showProgress() {
        showStatus("Downloading the feature...");
    }

    public void showFinished() {
        showStatus("Feature installed");
    }

    void showStatus(String text) {
        // findViewById returns null when the current layout has no install_status view, which is
        // the case that falls back to a toast.
        TextView view = findViewById(R.id.install_status);
        if (view != null) {
            view.setText(text);
        } else {
            AppUtils.showToast(this, text, Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The backup-and-restore screen leaves the file to restore at PreferenceHelper.defaultPath.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            // The restore runs in DbHandlerTask mode 1 on a new thread; cancelled results and
            // other request codes are ignored.
            new Thread(new DbHandlerTask(this, 1)).start();
        }
    }
}

/*
 * Runs one step of the database activity's start-up and upkeep, picked by mode, and posts
 * follow-up work to the UI thread with runOnUiThread. Mode 2 posts UiRefreshTask 8 when the intent
 * marks an update or the device is offline. Otherwise it opens the database into the activity's
 * database field and posts mode 3, which loads the data. Mode 5 reads the stored a43 value and
 * either starts mode 4 on a new thread or shows the main screen. Mode 4 restores the backup, sets
 * a marker, deletes two files and posts UiRefreshTask 9.
 */
package com.solrivo.android.main.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PreferenceHelper;

public final class DbHandlerTask implements Runnable {
    /**
     * Chooses the step; 0 to 5 each have a case, and any other value exits the app.
     */
    public final int mode;
    public final DBhandlerActivity activity;

    public DbHandlerTask(DBhandlerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        DBhandlerActivity my = activity;
        switch (mode) {
            case 0: {
                try {
                    // A failed clear is only printed, and UiRefreshTask 7 is still posted
                    // afterwards.
                    WallpaperManager.getInstance(my).clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                my.runOnUiThread(new UiRefreshTask(7, this));
                return;
            }
            case 1: {
                try {
                    // Restores from the default path; nothing is posted to the UI thread whether
                    // this succeeds or fails.
                    AppUtils.restoreFile(my, PreferenceHelper.defaultPath(my));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                Intent source = activity.getIntent();
                // A missing updated extra reads as false. So a normal start goes on to open the
                // database only when AppUtils.isOnline reports true.
                if (source.getBooleanExtra("updated", false) || !AppUtils.isOnline()) {
                    my.runOnUiThread(new UiRefreshTask(8, this));
                } else if ((my.database = AppUtils.openDatabase(my.getApplicationContext())) != null) {
                    my.runOnUiThread(new DbHandlerTask(activity, 3));
                }

                return;
            }
            case 3: {

                my.loadData();
                return;
            }
            case 4: {
                if (my.database != null) {
                    try {
                        AppUtils.restoreDatabase(my.database, my, PreferenceHelper.backupPath(my));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed restore leaves the marker unset and both files in place, and
                        // runs again on the next updated start.
                        my.runOnUiThread(my::showMainScreen);
                        return;
                    }
                }

                PreferenceHelper.setMarker(my, "k98");
                // Both files are deleted once the restore has run, or when there is no database.
                new File(PreferenceHelper.filePath(my, "imp.obj")).delete();
                new File(PreferenceHelper.filePath(my, "com.obj")).delete();
                my.runOnUiThread(new UiRefreshTask(9, this));
                return;
            }
            case 5: {
                try {
                    // A missing a43 entry reads as -1, which is below 16, so a fresh install takes
                    // the restore path.
                    if (PreferenceHelper.getInt(my, "a43", -1) < 16) {
                        Toast.makeText(my, "Applicaton is updated with a new Database. Analyzing next action. Please wait", Toast.LENGTH_LONG).show();
                        // The toast is shown on the current thread first, and the restore then
                        // runs on a separate thread.
                        new Thread(new DbHandlerTask(my, 4)).start();
                    } else {
                        my.showMainScreen();
                    }
                } catch (OutOfMemoryError e) {
                    //ignored
                }
                return;
            }
            default: {
                my.exitApp();
            }
        }


    }
}

/*
 * Launches the main dictionary activity and checks startup, the drawer actions, restoring a backup
 * after an update, local broadcasts, and the other-apps and FAQ screens. launch, also used by
 * SessionsQuotesTest, waits for the drawer adapter and requires the word of the day to be shown.
 * NoWallpaper is a shadow that the test config applies to every test. Preferences and the database
 * are reached through PreferenceHelper and AppUtils.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PreferenceHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import broadcast.LocalBroadcaster;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    final Application app = RuntimeEnvironment.getApplication();

    // Robolectric's own WallpaperManager shadow doesn't load on SDK 35; robolectric.properties sets this one for every test.
    @Implements(WallpaperManager.class)
    public static class NoWallpaper {
        @Implementation
        protected void clear() {
        }
    }

    static DictionaryActivity launch(Intent intent) throws InterruptedException {
        DictionaryActivity a = Robolectric.buildActivity(DictionaryActivity.class, intent).setup().get();
        // Polls up to about five seconds for the drawer adapter. The word-of-day check after it
        // fails the test if startup never filled the main screen.
        for (int i = 0; i < 250 && a.drawerAdapter == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(((TextView) a.findViewById(R.id.word_of_day)).getText().toString().startsWith("Word of the day: "));
        return a;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void launchShowsMainScreenAndDrawerRowsRunTheirActions() throws Exception {
        DictionaryActivity a = launch(null);
        a.findViewById(R.id.menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drawer rows carry their action name as a tag.
        a.drawer.findViewWithTag("onSessionClick").performClick();
        assertEquals(SessionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        int screens = 0; // each row that starts one of our screens: the screen opens
        for (String action : app.getResources().getStringArray(R.array.drawer_actions)) {
            // Every drawer action runs. Exit is swapped for "-" so the activity is not finished
            // mid-loop; it is tested at the end.
            a.openEntry(action.equals("onExitClick") ? "-" : action);
            Intent started = shadowOf(a).getNextStartedActivity();
            // Only explicit intents count. Each is built and set up so that a screen failing to
            // start fails here, and 15 are expected.
            if (started != null && started.getComponent() != null) {
                screens++;
                Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
            }
        }
        assertEquals(15, screens);

        // Task 0 runs synchronously. It is expected to remove the wallpaper and reset the drawer
        // item's text.
        new DbHandlerTask(a, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Set live wallpaper", a.drawerAdapter.findLwpItem().text);
        assertEquals("Wallpaper removed", ShadowToast.getTextOfLatestToast());
        a.openEntry("onExitClick");
        assertTrue(a.isFinishing());
    }

    @Test
    public void oldDataOnUpdatedStartIsRestoredThenMainScreen() throws Exception {
        // Starting state: "a43" is 10 and the imp.obj marker exists, and the launch carries
        // updated=true.
        PreferenceHelper.putInt(app, "a43", 10);
        File backup = new File(PreferenceHelper.backupPath(app));
        assertTrue(new File(PreferenceHelper.filePath(app, "imp.obj")).createNewFile());
        Intent updated = new Intent(app, DictionaryActivity.class).putExtra("updated", true);
        // A backup that can't be read: the main screen opens with the user's data, and the restore waits for the next start.
        ContentValues kept = new ContentValues();
        kept.put("word", "kept");
        AppUtils.openDatabase(app).insert("wn_lwp_new", kept);
        // An unreadable backup must leave the existing row, keep "k98" false and imp.obj in place,
        // and leave "a43" at 10.
        Files.write(backup.toPath(), "not a database".getBytes());
        launch(updated);
        assertEquals(1, AppUtils.countRows(AppUtils.openDatabase(app), "wn_lwp_new", " where word = 'kept'"));
        assertFalse(PreferenceHelper.getBoolean(app, "k98", false));
        assertTrue(new File(PreferenceHelper.filePath(app, "imp.obj")).exists());
        assertEquals(10, PreferenceHelper.getInt(app, "a43", -1));

        assertTrue(backup.delete());
        SQLiteDatabase bak = SQLiteDatabase.openOrCreateDatabase(backup, null);
        // This time the backup is real SQLite with an extra column "gone". The restore must copy
        // word and ins_time, set "k98", delete imp.obj and move "a43" to 16.
        bak.execSQL("CREATE TABLE wn_lwp_new (_id INTEGER PRIMARY KEY, word TEXT, ins_time INTEGER, gone TEXT)");
        bak.execSQL("INSERT INTO wn_lwp_new (word, ins_time, gone) VALUES ('book', 5, 'x')");
        bak.close();
        DictionaryActivity a = launch(updated);
        assertTrue(ShadowToast.showedToast("Applicaton is updated with a new Database. Analyzing next action. Please wait"));
        assertTrue(PreferenceHelper.getBoolean(app, "k98", false));
        assertFalse(new File(PreferenceHelper.filePath(app, "imp.obj")).exists());
        Cursor c = a.database.rawQuery("SELECT word, ins_time FROM wn_lwp_new");
        assertTrue(c.moveToFirst());
        assertEquals("book 5", c.getString(0) + " " + c.getLong(1));
        assertEquals(16, PreferenceHelper.getInt(app, "a43", -1));
    }

    @Test
    public void localBroadcastsReachTheScreen() throws Exception {
        ContentValues quote = new ContentValues();
        quote.put("quote", "Patience is bitter, but its fruit is sweet.");
        AppUtils.openDatabase(app).insert("quotes", quote);
        DictionaryActivity a = launch(null);
        // "k80" is set after launch. The wordoftheday broadcast must refresh the quote line to
        // show rating 4/5.
        PreferenceHelper.putInt(app, "k80", 4);
        LocalBroadcaster.getInstance(app).sendBroadcast(new Intent("wordoftheday"));
        assertTrue(text(a.rootView, R.id.quote_of_day).endsWith("Rating: 4/5"));

        // preference_change is expected to finish the activity, show the toast and start
        // DictionaryActivity again.
        LocalBroadcaster.getInstance(app).sendBroadcast(new Intent("preference_change"));
        assertTrue(a.isFinishing());
        assertEquals("Adjusting restored apps preferene", ShadowToast.getTextOfLatestToast());
        assertEquals(DictionaryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ourAppsButtonsAndFaq() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.spelling";
        // Installing this package makes row 1 show Open. Row 0 is not installed, so it shows
        // Install Now and opens its market link.
        shadowOf(app.getPackageManager()).installPackage(installed);
        ActivityOurApps apps = Robolectric.buildActivity(ActivityOurApps.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Install Now", text(apps.list.getChildAt(0), R.id.btn_download));
        assertEquals("Open", text(apps.list.getChildAt(1), R.id.btn_download));
        apps.list.getChildAt(0).findViewById(R.id.btn_download).performClick();
        assertEquals("market://details?id=com.example.wordpuzzle", shadowOf(apps).getNextStartedActivity().getDataString());

        launch(null).openEntry("onFaqClick");
        // The FAQ dialog's view is a RecyclerView with one item per question in the resources.
        RecyclerView faq = (RecyclerView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(app.getResources().getStringArray(R.array.faq_questions).length, faq.getAdapter().getItemCount());
    }
}

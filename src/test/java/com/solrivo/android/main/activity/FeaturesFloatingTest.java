/*
 * Drives the main activity's feature entries, the grammar asset pack install, split APK ingestion
 * and the floating dictionary window. Every test calls launch first, which sets the shared fields
 * a and mc. feature opens an entry by name, clicks a button on the dialog it shows and reports
 * which activity was started. Broadcasts go through LocalBroadcaster, and until idles the main
 * looper while code under test posts back.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import com.google.android.play.core.assetpacks.q_2;
import com.solrivo.android.main.service.DictionaryService;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PreferenceHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import broadcast.LocalBroadcaster;
import overlay.FloatingWindow;
import splitinstall.ListenerRegistry;

@RunWith(RobolectricTestRunner.class)
public class FeaturesFloatingTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so floatingDictionary can later pause and stop the main activity while the floating
     * window stays up.
     */
    ActivityController<DictionaryActivity> mc;
    DictionaryActivity a;

    /**
     * Polls up to 250 times at 20 ms, idling the main looper each round, and returns quietly on
     * timeout, so the caller's own assertions report the failure.
     */
    static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idleMainLooper();
        }
    }

    void launch() throws Exception {
        a = (mc = Robolectric.buildActivity(DictionaryActivity.class).setup()).get();
        // drawerAdapter being set is taken as the sign that startup has finished.
        until(() -> a.drawerAdapter != null);
    }

    // -1 install, -2 cancel
    String feature(String entry, int button) throws Exception {
        a.openEntry(entry);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idleMainLooper();
        // getNextStartedActivity consumes the intent, so later calls see only newer starts. It is
        // null when the click started nothing, and then feature returns null.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static File write(File file, String text) throws Exception {
        // mkdirs creates any missing parents, so deep paths such as
        // assetpacks/on_demand_grammar/grammar/r/n.txt can be written. Files.write creates or
        // overwrites the file.
        file.getParentFile().mkdirs();
        return Files.write(file.toPath(), text.getBytes()).toFile();
    }

    @Test
    public void featureEntries() throws Exception {
        launch();
        assertEquals("com.solrivo.android.module_bckup.activity.ActivityBackupRestore", feature("feature3", -1));
        // The download progress dialog must have been titled "Downloading...." and already
        // dismissed. A second start, requested for result with code 104, is expected as well.
        assertEquals("Downloading....", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(104, shadowOf(a).getNextStartedActivityForResult().requestCode);
        // Cancelling feature1 starts nothing. The test expects the network failure toast instead.
        feature("feature1", -2);
        assertEquals("Failed to install. Please check network connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grammarPack() throws Exception {
        launch();
        // The pack is staged as a folder under the files dir before the entry runs. After install,
        // its file must be copied into the grammar directory and the staging folder removed.
        File pack = new File(app.getFilesDir(), "assetpacks/on_demand_grammar");
        write(new File(pack, "grammar/r/n.txt"), "noun");
        // Play sends a progress state (2 downloading) before completed (4)
        LocalBroadcaster lb = LocalBroadcaster.getInstance(app);
        // Whenever a completed status arrives on q_2.ACTION, this receiver broadcasts a
        // downloading status for the same pack. The code under test therefore sees a progress
        // state next to the completed one and must still finish.
        lb.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                if (i.getIntExtra("status", 0) == 4) {
                    lb.sendBroadcast(new Intent(q_2.ACTION).putExtra("pack", "on_demand_grammar").putExtra("status", 2));
                }
            }
        }, new IntentFilter(q_2.ACTION));
        assertEquals("com.solrivo.android.module_grmr.grammar.GrammarActivity", feature("feature0", -1));
        assertEquals("noun", new String(Files.readAllBytes(new File(PreferenceHelper.getGrammarDirectory(a), "r/n.txt").toPath())));
        assertFalse(pack.exists());
        // feature6 opens a different grammar screen, and the main activity is expected to finish.
        assertEquals("com.sathi.android.tool.grammar.GrammarAdvanceActivity", feature("feature6", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void splitIngestion() throws Exception {
        launch();
        // A stray file under splitcompat/tmp must be deleted by ingestion.
        File leftover = write(new File(app.getFilesDir(), "splitcompat/tmp/x"), "x");
        assertEquals("com.solrivo.android.module_ocr.activity.GraphActivity", feature("feature2", -1));
        ArrayList<Intent> splits = new ArrayList<>();
        // One split entry whose data Uri points at a small file ocr.apk in the cache dir.
        splits.add(new Intent().setData(Uri.fromFile(write(new File(app.getCacheDir(), "ocr.apk"), "s"))));
        Bundle state = new Bundle();
        state.putInt("status", 3);
        state.putParcelableArrayList("split_file_intents", splits);
        // The session state bundle carries status 3 and the split file list, and is sent on
        // ListenerRegistry.ACTION.
        LocalBroadcaster.getInstance(app).sendBroadcast(new Intent(ListenerRegistry.ACTION).putExtra("session_state", state));
        // peekNextStartedActivity does not consume the intent, so the getNextStartedActivity call
        // further down still finds it.
        until(() -> shadowOf(a).peekNextStartedActivity() != null && !leftover.exists());
        assertTrue(!leftover.exists() && new File(app.getFilesDir(), "splitcompat/ocr.apk").exists());
        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith("GraphActivity"));
    }

    @Test
    public void floatingDictionary() throws Exception {
        launch();
        // Overlay permission is granted before the entry runs, so the entry starts the service
        // instead of asking for permission.
        ShadowSettings.setCanDrawOverlays(true);
        a.openEntry("onFloatingClick");
        // Builds the service from the intent the entry started and runs create(), which exposes
        // the window under test.
        FloatingWindow w = Robolectric.buildService(DictionaryService.class, shadowOf(app).getNextStartedService()).create().get().floatingWindow;
        // The word is inserted straight into the database so that the search below has a match.
        AppUtils.openDatabase(app).getWritableDatabase().execSQL("INSERT INTO words (word, meaning) VALUES ('kamusta', 'hello')");
        assertEquals(View.GONE, w.iconView.getVisibility());
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "aso");
        // Finds which activity handles plain-text sharing. It must be exported for other apps to
        // reach it.
        ActivityInfo info = app.getPackageManager().resolveActivity(send, 0).activityInfo;
        assertTrue(info.exported);
        // Starting that activity with the share intent should attach it to the floating window.
        ActivityController<? extends Activity> sc = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), send.setClassName(app, info.name)).setup();
        assertSame(sc.get(), w.activity);
        assertEquals(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, w.layoutParams.flags);
        // "Kamusta" is typed with a capital letter yet finds the lower-case row, and the result
        // keeps the typed form: "Kamusta: hello".
        w.searchInput.setText("Kamusta");
        w.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(262152, w.layoutParams.flags);
        assertTrue(sc.get().isFinishing());
        // The result must survive the share activity being destroyed.
        sc.pause().stop().destroy();
        assertEquals("Kamusta: hello", w.resultView.getText().toString());
        w.open(null);
        // Reopening the window and pressing back before the IME sees the key leaves the flags
        // unchanged.
        w.searchInput.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(262152, w.layoutParams.flags);
        // Screen off goes through the system broadcast, not LocalBroadcaster, so the looper must
        // idle before it is delivered.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idleMainLooper();
        w.open(null);
        // With the main activity stopped, the window is expected to collapse to its icon.
        mc.pause().stop();
        assertEquals(View.VISIBLE, w.iconView.getVisibility());
        assertEquals(View.GONE, w.panel.getVisibility());
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idleMainLooper();
        assertTrue(w.screen.userPresent);
    }
}

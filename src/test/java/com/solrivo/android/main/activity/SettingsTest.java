/*
 * Tests the settings screen: the search box with its suggestions, list-choice rows, the keyboard
 * row's result, the backup alarm and reminder times. Each test gets a new activity through the
 * field initializer. type fills the auto-complete box, waits for matching suggestions and may pick
 * a row. choose opens a row's dialog and clicks one item. text idles the main looper before
 * reading, so posted updates show up.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.ui.adapters.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    final ActivitySettings a = Robolectric.buildActivity(ActivitySettings.class).setup().get();

    String text(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // Types s, waits for the suggestion filter, picks suggestion row (or none when row < 0).
    int type(String s, int row) throws InterruptedException {
        // Focus is needed for AutoCompleteTextView to filter and show its drop-down.
        a.autoText.requestFocus();
        a.autoText.setText(s);
        // Filtering runs off the main thread. This waits up to about five seconds until the first
        // suggestion starts with the typed text, ignoring case, and text() idles the looper each
        // round.
        for (int i = 0; i < 250 && !(a.suggestionAdapter.getCount() > 0
                && a.suggestionAdapter.getItem(0).toLowerCase().startsWith(s.toLowerCase())); i++) {
            Thread.sleep(20);
            text(R.id.auto_text);
        }
        int n = a.suggestionAdapter.getCount();
        if (row >= 0) {
            a.autoText.showDropDown();
            ((ListPopupWindow) ReflectionHelpers.getField(a.autoText, "mPopup")).performItemClick(row);
        }
        // The count is read before any pick, so it gives the number of matches for s.
        return n;
    }

    void choose(int row, int item) {
        a.findViewById(row).performClick();
        // The row opens a single-choice list dialog, and item is its zero-based index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void searchOpensThePageOfThePickedLabelAndCloses() throws Exception {
        // "Auto b" gives three suggestions. Picking the second opens its page in settingsHost,
        // clears the box and hides the back button.
        assertEquals(3, type("Auto b", 1));
        assertTrue(a.generalSettings.isHidden() && !a.settingsHost.isHidden());
        assertEquals("", text(R.id.auto_text));
        assertEquals(View.GONE, a.findViewById(R.id.search_back).getVisibility());
        // One match while text stays in the box, and the back button is visible.
        assertEquals(1, type("wallpaper ba", -1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_back).getVisibility());
        // Picking the wallpaper match goes back to the general settings page.
        type("wallpaper ba", 0);
        assertTrue(a.settingsHost.isHidden() && !a.generalSettings.isHidden());
        type("Theme", -1);
        // The Done action and, further down, a back key before the IME each clear the box.
        a.autoText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("", text(R.id.auto_text));
        type("Syn", -1);
        a.autoText.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("", text(R.id.auto_text));
    }

    @Test
    public void keyboardRowStartsForResult107AndTheResultReloads() {
        a.findViewById(R.id.keyboard_details).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(107, started.requestCode);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started.intent.getAction());
        // Preferences are changed while the other screen is open. Receiving RESULT_OK (-1) must
        // reload both rows, which then read History and Monthly.
        PreferenceHelper.putInt(a, "K11", 2);
        PreferenceHelper.putInt(a, "b49", 2);
        shadowOf(a).receiveResult(started.intent, -1, null);
        assertEquals("Initial home screen: History", text(R.id.home_screen));
        assertEquals("Schedule - Monthly", text(R.id.auto_backup_schedule));
    }

    @Test
    public void backupScheduleSavesShowsAndReschedules() {
        choose(R.id.auto_backup_schedule, 1);
        assertEquals("Schedule - Weekly", text(R.id.auto_backup_schedule));
        // Item 2 saves 2 under "b49". There must then be exactly one alarm, repeating every 30
        // days, so the weekly one was replaced rather than added to.
        choose(R.id.auto_backup_schedule, 2);
        assertEquals(2, PreferenceHelper.getInt(a, "b49", 0));
        AlarmManager alarms = a.getSystemService(AlarmManager.class);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(30 * AlarmManager.INTERVAL_DAY, shadowOf(alarms).getNextScheduledAlarm().interval);
    }

    @Test
    public void optionChoicesSaveAndShow() {
        choose(R.id.home_screen, 1);
        choose(R.id.wlp_text_size, 2);
        choose(R.id.wlp_background, 3);
        assertEquals("Initial home screen: Favorites", text(R.id.home_screen));
        assertEquals("Wallpaper text size: Large", text(R.id.wlp_text_size));
        assertEquals("Wallpaper background: Brown", text(R.id.wlp_background));
        // The chosen colour is also applied to the row's own background.
        assertEquals(0xFF4E342E, ((ColorDrawable) a.findViewById(R.id.wlp_background).getBackground()).getColor());
    }

    @Test
    public void reminderTimesAddNewAndRefuseDuplicates() {
        // Each value is HHMM: 1405 gives 14:05 and 730 gives 07:30. The second 1405 is refused,
        // and its toast uses the 12-hour form.
        for (int t : new int[]{1405, 730, 1405}) {
            a.findViewById(R.id.reminder_add).performClick();
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(t / 100, t % 100);
            picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        }
        assertEquals("This 02:05 PM is already added ", ShadowToast.getTextOfLatestToast());
        // Times stay in the order added, not sorted.
        assertEquals("Reminder times: 14:05 07:30", text(R.id.reminder_times));
        // A new PreferenceStore reads what was saved back: two times, the last being 07:30.
        PreferenceStore saved = new PreferenceStore(a, null);
        assertEquals(2, saved.items.size());
        assertEquals("07:30", saved.lastTime);
    }
}

/*
 * Loads the reminder list from the "reminders" shared preferences into items, and save writes
 * items and lastTime back and refreshes an optional label with the times. Callers change items or
 * lastTime and then call save. The constructor ends with save, so the label is filled at once.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.ArrayList;

import reminder.ReminderItem;

// Reminder times, saved as "1HH:mm,0HH:mm," (1 = enabled).
public class PreferenceStore {
    public final ArrayList<ReminderItem> items = new ArrayList<>();
    public String lastTime;
    final TextView display;
    final SharedPreferences prefs;

    public PreferenceStore(Context context, TextView display) {
        this.display = display;
        prefs = context.getSharedPreferences("reminders", 0);
        lastTime = prefs.getString("last", null);
        for (String s : prefs.getString("times", "").split(",")) {
            // Pieces shorter than two chars are skipped, including the single empty piece that
            // splitting a missing or empty "times" gives; e.g. "107:30" becomes time "07:30",
            // enabled.
            if (s.length() > 1) {
                items.add(new ReminderItem(s.substring(1), s.charAt(0) == '1'));
            }
        }
        save();
    }

    public void save() {
        StringBuilder saved = new StringBuilder(), shown = new StringBuilder("Reminder times:");
        for (ReminderItem item : items) {
            saved.append(item.enabled ? '1' : '0').append(item.time).append(',');
            shown.append(' ').append(item.time);
        }
        prefs.edit().putString("times", saved.toString()).putString("last", lastTime).apply();
        if (display != null) {
            display.setText(shown);
        }
    }
}

/*
 * Handles the time chosen in a reminder picker. The picked hour and minute are formatted, and the
 * time is rejected with a toast when a reminder with the same time already exists. Otherwise a new
 * reminder is appended with the flag true, recorded as the store's lastTime, and the store is
 * saved.
 */
package com.solrivo.android.main.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.ArrayList;

import app.ui.adapters.PreferenceStore;
import com.solrivo.android.main.utility.AppUtils;
import reminder.ReminderItem;
import fragment.SettingsHost;

public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final ActivitySettings settings;

    public ReminderTimeSetListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        SettingsHost host = settings.settingsHost;
        // Hour and minute are read back from the picker view rather than from the callback
        // arguments.
        String time = AppUtils.formatTime(view.getHour(), view.getMinute());
        ArrayList<ReminderItem> reminders = host.preferences.items;
        // The scan stops at the first equal time. The toast reformats that time from the pattern
        // HH:mm to hh:mm aa.
        for (int i = 0, n = reminders.size(); i < n; i++) {
            ReminderItem reminder = reminders.get(i);
            if (reminder.time.equals(time)) {

                Toast.makeText(host.getContext(),
                        "This " + AppUtils.convertTime(time, "HH:mm", "hh:mm aa") + " is already added ",
                        Toast.LENGTH_SHORT
                ).show();

                return;
            }
        }
        PreferenceStore store = host.preferences;
        // store is host.preferences, so this is the same list that was just scanned.
        reminders = store.items;
        ReminderItem newReminder = new ReminderItem(time, true);
        reminders.add(newReminder);
        store.lastTime = time;
        // The new reminder and lastTime are saved together in one call.
        store.save();
    }
}

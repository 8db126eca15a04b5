/*
 * Applies choices made on an ActivitySettings screen: each handler saves the chosen index as an
 * int preference and then updates the screen. onItemSelected stores the auto-backup schedule under
 * b49, relabels it and reschedules the backup; onKeyEvent sends the back key to the activity's
 * onSearchBackClick; onOptionSelected picks the key K11, k39 or K10 by variant 0, 1 or other and
 * refreshes the general settings fragment in a matching way.
 */
package com.solrivo.android.main.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PreferenceHelper;

import callback.OptionCallback;
import fragment.GeneralSettingsFragment;
import fragment.SettingsHost;
import fragment.ViewPostTask;
import listener.KeyEventListener;
import listener.SelectionListener;

public final class SettingsListener implements SelectionListener, KeyEventListener, OptionCallback {
    public final int variant;
    public final ActivitySettings settings;

    public SettingsListener(ActivitySettings settings, int variant) {
        this.variant = variant;
        this.settings = settings;
    }

    @Override
    public void onItemSelected(int i) {
        ActivitySettings settings = this.settings;
        PreferenceHelper.putInt(settings, "b49", i);
        SettingsHost settingsHost = settings.settingsHost;
        // i indexes the labels, 0 daily, 1 weekly, 2 monthly; a value outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException after the preference has already been saved.
        CharSequence[] schedules = {"Schedule - Daily", "Schedule - Weekly", "Schedule - Monthly"};
        // When the label view is absent, the preference is still saved and the backup still
        // rescheduled.
        TextView textView = (TextView) settingsHost.rootView.findViewById(R.id.auto_backup_schedule);
        if (textView != null) {
            textView.setText(schedules[i]);
        }
        AppUtils.scheduleAutoBackup(settings);
    }

    @Override
    public void onKeyEvent(KeyEvent keyEvent) {
        try {
            // Exceptions from the handler are logged and not rethrown.
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                this.settings.onSearchBackClick(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOptionSelected(int i) {
        switch (this.variant) {
            case 0: {
                ActivitySettings settings = this.settings;
                PreferenceHelper.putInt(settings, "K11", i);
                settings.generalSettings.reloadSettings();
                return;
            }
            case 1: {
                ActivitySettings settings2 = this.settings;
                PreferenceHelper.putInt(settings2, "k39", i);
                settings2.generalSettings.updateDisplay();
                return;
            }
            default: {
                ActivitySettings settings3 = this.settings;
                PreferenceHelper.putInt(settings3, "K10", i);
                GeneralSettingsFragment generalSettings = settings3.generalSettings;
                View background = generalSettings.rootView.findViewById(R.id.wlp_background);
                // The background update is posted to the view's message queue, so it runs after
                // this callback returns rather than inside it.
                background.post(new ViewPostTask(8, generalSettings, background));
            }
        }
    }
}

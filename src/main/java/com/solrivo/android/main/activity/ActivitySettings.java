/*
 * Hosts the settings screen as two fragments in one layout, the general page and the host page,
 * with only one visible at a time. onCreate reuses the fragments the fragment manager restored, or
 * else adds both with the host page hidden, and then runs SettingsInitTask in mode 2. Row taps go
 * through onSettingClick to one of four things: a page switch, another SettingsInitTask run, a
 * list dialog whose pick goes to SettingsListener, or a time picker feeding
 * ReminderTimeSetListener. reloadSettings touches both fragments, so both must exist, and onCreate
 * makes sure of that before any click can arrive.
 */
package com.solrivo.android.main.activity;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.FragmentManager;

import com.mobtop.android.filipino.R;

import java.util.Calendar;

import fragment.GeneralSettingsFragment;
import fragment.SettingsHost;

public class ActivitySettings extends DBhandlerActivity {
    public SettingsHost settingsHost;
    public GeneralSettingsFragment generalSettings;
    public com.android.billingclient.api.SettingsSearchIndex searchIndex;
    public AutoCompleteTextView autoText;
    public ArrayAdapter<String> suggestionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the fragment manager has already re-added both fragments,
        // so looking them up by container id keeps a second pair from being stacked on top.
        generalSettings = (GeneralSettingsFragment) fm.findFragmentById(R.id.page_general);
        settingsHost = (SettingsHost) fm.findFragmentById(R.id.page_host);
        // Only generalSettings is checked, because both fragments are added in one transaction and
        // so are present or absent together.
        if (generalSettings == null) {
            generalSettings = new GeneralSettingsFragment();
            settingsHost = new SettingsHost();
            // commitNow applies the transaction at once, so both fragments are attached before
            // SettingsInitTask runs on the next line.
            fm.beginTransaction().add(R.id.page_general, generalSettings)
                    .add(R.id.page_host, settingsHost).hide(settingsHost).commitNow();
        }
        // run is called directly, so the task runs synchronously on the UI thread.
        new SettingsInitTask(this, 2).run();
    }

    // Page 2 (notifications, backup, reminders) is the host page, the others the general page.
    public void showPage(int page) {
        // Any page other than 2, for example 0 or 1, shows the general page.
        boolean host = page == 2;
        getSupportFragmentManager().beginTransaction().show(host ? settingsHost : generalSettings)
                .hide(host ? generalSettings : settingsHost).commitNow();
    }

    public void onSearchBackClick(View v) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(autoText.getWindowToken(), 0);
        autoText.setText("");
        autoText.dismissDropDown();
        autoText.clearFocus();
    }

    public void reloadSettings() {
        generalSettings.reloadSettings();
        settingsHost.reload();
    }

    public void onSettingClick(View v) {
        int id = v.getId();
        if (id == R.id.tab_general || id == R.id.tab_host) {
            // tab_host maps to page 2 (the host page) and tab_general to page 0.
            showPage(id == R.id.tab_host ? 2 : 0);
        } else if (id == R.id.keyboard_details) {
            new SettingsInitTask(this, 1).run();
        } else if (id == R.id.home_screen) {
            choose(R.array.home_screens, 0);
        } else if (id == R.id.wlp_text_size) {
            choose(R.array.text_sizes, 1);
        } else if (id == R.id.wlp_background) {
            choose(R.array.wlp_backgrounds, 2);
        } else if (id == R.id.auto_backup_schedule) {
            choose(R.array.backup_schedules, -1);
        } else if (id == R.id.reminder_add) {
            Calendar now = Calendar.getInstance();
            // The picker opens at the current hour and minute in 24-hour mode, and the chosen time
            // goes to ReminderTimeSetListener.
            new TimePickerDialog(this, new ReminderTimeSetListener(this),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
        }
    }

    // Variant -1: the backup schedule (onItemSelected); others: onOptionSelected.
    void choose(int items, int variant) {
        // A new listener is made for each dialog and captured by the lambda; which is the index of
        // the tapped entry in the array resource.
        SettingsListener listener = new SettingsListener(this, variant);
        new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
            if (variant < 0) {
                listener.onItemSelected(which);
            } else {
                listener.onOptionSelected(which);
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 107 re-runs initialisation, in mode 0; super still receives every result,
        // including 104, which DBhandlerActivity handles.
        if (requestCode == 107) {
            new SettingsInitTask(this, 0).run();
        }
    }
}

/*
 * Does one of three settings-screen jobs, picked by mode. Mode 0 reloads the settings, and mode 1
 * passes request code 107 to AppUtils.startForResult. Any other mode builds the settings search.
 * It creates a fresh index, fills the static places map with one register call per setting label,
 * and then wires the auto-complete field. That wiring sets an adapter over the labels, a threshold
 * of 1, an item-click listener, a suggestion listener, an editor-action listener and a text
 * watcher.
 */
package com.solrivo.android.main.activity;

import android.os.Build;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.google.android.gms.internal.ads.SettingsLabels;
import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.view.MyAutoComplete;

import java.util.ArrayList;
import java.util.HashMap;

public final class SettingsInitTask implements Runnable {
    /**
     * 0 and 1 have their own cases; any other value builds the search index.
     */
    public final int mode;
    public final ActivitySettings settings;

    public SettingsInitTask(ActivitySettings settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public void run() {

        ActivitySettings instance = settings;
        switch (mode) {
            case 0: {
                instance.reloadSettings();
                return;
            }
            case 1: {
                // 107 is the request code the result comes back under.
                AppUtils.startForResult(instance, 107);
                return;
            }
            default: {
                // The index is kept in a local until all labels are registered, and only then is
                // it stored on the settings object.
                com.android.billingclient.api.SettingsSearchIndex options = new com.android.billingclient.api.SettingsSearchIndex(4, false);
                // The static map places is replaced with a new HashMap here. Entries from earlier runs
                // are dropped, and every call below adds to this fresh map.
                SettingsLabels.register(21, 0, com.android.billingclient.api.SettingsSearchIndex.places = new HashMap<>(), "Suggestion type");
                SettingsLabels.register(22, 0, com.android.billingclient.api.SettingsSearchIndex.places, "Word limit");
                SettingsLabels.register(23, 0, com.android.billingclient.api.SettingsSearchIndex.places, "Speech pronunciation");
                // This label and the next both pass 0 as the first argument. Likewise, 38 appears
                // twice, 39 four times, 40 twice and 41 five times, each with its own label.
                SettingsLabels.register(0, 0, com.android.billingclient.api.SettingsSearchIndex.places, "Speak meaning automatically after english");
                SettingsLabels.register(0, 0, com.android.billingclient.api.SettingsSearchIndex.places, "Speak meaning automatically");
                SettingsLabels.register(6, 0, com.android.billingclient.api.SettingsSearchIndex.places, "Include meaning from other apps");
                SettingsLabels.register(18, 0, com.android.billingclient.api.SettingsSearchIndex.places, "History list while searching");
                SettingsLabels.register(19, 0, com.android.billingclient.api.SettingsSearchIndex.places, "Voice search top order only");
                SettingsLabels.register(20, 0, com.android.billingclient.api.SettingsSearchIndex.places, "Show TTS warning toast");
                // This label and the one at 5 below are read from string resources, so their text
                // comes from the app's resources rather than from a literal.
                SettingsLabels.register(1, 1, com.android.billingclient.api.SettingsSearchIndex.places, instance.getString(R.string.keyboard_details));
                SettingsLabels.register(2, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Show search order at right side");
                SettingsLabels.register(3, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Remove animation delay");
                SettingsLabels.register(4, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Show Exit warning dialog");
                SettingsLabels.register(5, 0, com.android.billingclient.api.SettingsSearchIndex.places, instance.getString(R.string.keyboard_checkbox));
                SettingsLabels.register(7, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Fixed search layout");
                SettingsLabels.register(8, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Iconic tab");
                SettingsLabels.register(9, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Search action on bottom floating icon");
                SettingsLabels.register(10, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Always keep screen on");
                SettingsLabels.register(12, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Show copied text");
                SettingsLabels.register(13, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Show word of the day");
                SettingsLabels.register(14, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Show quote of the day");
                SettingsLabels.register(15, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Show mcq of the day");
                SettingsLabels.register(16, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Show history of the day");
                SettingsLabels.register(11, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Initial home screen");
                SettingsLabels.register(17, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Application screen rotation");
                // The second argument runs from 0 up to 5 across these calls, with each run of
                // labels sharing one value.
                SettingsLabels.register(24, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Parts of speech");
                SettingsLabels.register(25, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Details example");
                SettingsLabels.register(26, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Synonyms");
                SettingsLabels.register(27, 1, com.android.billingclient.api.SettingsSearchIndex.places, "Antonym");
                SettingsLabels.register(33, 2, com.android.billingclient.api.SettingsSearchIndex.places, "Keep running by notification");
                SettingsLabels.register(34, 2, com.android.billingclient.api.SettingsSearchIndex.places, "Show floating icon");
                // Enable Copy Text is registered only when the device runs an API level below Q
                // (29). On Q and later it is never added.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    SettingsLabels.register(54, 2, com.android.billingclient.api.SettingsSearchIndex.places, "Enable Copy Text");
                }
                SettingsLabels.register(35, 2, com.android.billingclient.api.SettingsSearchIndex.places, "Instant windows");
                SettingsLabels.register(36, 2, com.android.billingclient.api.SettingsSearchIndex.places, "Word of the day");
                SettingsLabels.register(37, 2, com.android.billingclient.api.SettingsSearchIndex.places, "Show disable notification indicator");
                SettingsLabels.register(38, 2, com.android.billingclient.api.SettingsSearchIndex.places, "Show application on notification");
                SettingsLabels.register(38, 2, com.android.billingclient.api.SettingsSearchIndex.places, "Quick launch notification");
                SettingsLabels.register(39, 2, com.android.billingclient.api.SettingsSearchIndex.places, "Allow auto backup");
                SettingsLabels.register(39, 2, com.android.billingclient.api.SettingsSearchIndex.places, "Auto backup on SD Card");
                SettingsLabels.register(39, 2, com.android.billingclient.api.SettingsSearchIndex.places, "Auto backup on Google drive");
                SettingsLabels.register(39, 2, com.android.billingclient.api.SettingsSearchIndex.places, "Auto backup on dropbox");
                SettingsLabels.register(40, 3, com.android.billingclient.api.SettingsSearchIndex.places, "Live wallpaper");
                SettingsLabels.register(40, 3, com.android.billingclient.api.SettingsSearchIndex.places, "Set live wallpaper");
                SettingsLabels.register(41, 3, com.android.billingclient.api.SettingsSearchIndex.places, "Wallpaper word from history");
                SettingsLabels.register(41, 3, com.android.billingclient.api.SettingsSearchIndex.places, "Wallpaper word from favorite");
                SettingsLabels.register(41, 3, com.android.billingclient.api.SettingsSearchIndex.places, "Wallpaper word from Log");
                SettingsLabels.register(41, 3, com.android.billingclient.api.SettingsSearchIndex.places, "Wallpaper time frame");
                SettingsLabels.register(41, 3, com.android.billingclient.api.SettingsSearchIndex.places, "Wallpaper sort order");
                SettingsLabels.register(44, 3, com.android.billingclient.api.SettingsSearchIndex.places, "Wallpaper english meaning");
                SettingsLabels.register(45, 3, com.android.billingclient.api.SettingsSearchIndex.places, "Wallpaper synonym");
                SettingsLabels.register(46, 3, com.android.billingclient.api.SettingsSearchIndex.places, "Wallpaper antonym");
                SettingsLabels.register(47, 3, com.android.billingclient.api.SettingsSearchIndex.places, "Wallpaper background");
                SettingsLabels.register(48, 3, com.android.billingclient.api.SettingsSearchIndex.places, "Wallpaper text size");
                SettingsLabels.register(49, 3, com.android.billingclient.api.SettingsSearchIndex.places, "Wallpaper change on periodic");
                SettingsLabels.register(50, 3, com.android.billingclient.api.SettingsSearchIndex.places, "Wallpaper change on visible");
                SettingsLabels.register(51, 3, com.android.billingclient.api.SettingsSearchIndex.places, "Wallpaper change on swipe");
                SettingsLabels.register(52, 4, com.android.billingclient.api.SettingsSearchIndex.places, "Tab Order");
                SettingsLabels.register(53, 5, com.android.billingclient.api.SettingsSearchIndex.places, "Theme");
                // The suggestion list is cached in suggestions on this object. It is built from
                // places' keys only while suggestions is still null, so a later change to places is
                // not picked up once suggestions is set.
                instance.searchIndex = options;
                // The field is read from the activity's own view. When the layout has no auto_text
                // view, nothing below runs, and the index is stored without a search field.
                instance.autoText = (AutoCompleteTextView) settings.findViewById(R.id.auto_text);
                if (instance.autoText != null) {
                    instance.autoText.setHint("Search setting ....");

                    com.android.billingclient.api.SettingsSearchIndex mappings = instance.searchIndex;
                    ArrayList suggest = mappings.suggestions;
                    if (suggest == null) {
                        suggest = (mappings.suggestions = new ArrayList<>(com.android.billingclient.api.SettingsSearchIndex.places.keySet()));
                    }

                    // The adapter shows the cached suggestion list with the
                    // item_suggestion_for_mobtop row layout.
                    instance.suggestionAdapter = new ArrayAdapter<>(instance, R.layout.item_suggestion_for_mobtop, suggest);
                    instance.autoText.setAdapter(instance.suggestionAdapter);
                    // Threshold 1 makes the drop-down appear after the first typed character.
                    instance.autoText.setThreshold(1);

                    AutoCompleteTextView autoText = instance.autoText;
                    // Each wiring step reads autoText again from the field before using it.
                    if (autoText != null) {
                        autoText.setOnItemClickListener(new SettingsItemClickListener(instance, 0));
                    }

                    autoText = instance.autoText;
                    // The field is cast to MyAutoComplete to set its suggestionListener, which
                    // throws if the view is a plain AutoCompleteTextView.
                    if (autoText != null) {
                        ((MyAutoComplete) autoText).suggestionListener = new SettingsListener(instance, 3);
                    }

                    autoText = instance.autoText;
                    if (autoText != null) {
                        // Mode 0 of SearchEditorActionListener sends Done, Go, Search and Enter to
                        // onSearchBackClick.
                        autoText.setOnEditorActionListener(new SearchEditorActionListener(0, instance));
                    }

                    autoText = instance.autoText;
                    if (autoText != null) {
                        // The watcher is created with mode 1 and this settings object.
                        autoText.addTextChangedListener(new com.rey.material.widget.SearchCloseWatcher(instance, 1));
                    }
                }
            }
        }
    }
}

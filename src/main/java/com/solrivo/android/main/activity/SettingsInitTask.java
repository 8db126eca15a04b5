package com.solrivo.android.main.activity;

import android.os.Build;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.google.android.gms.internal.ads.b5;
import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.view.MyAutoComplete;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Mode 0 reloads settings. Mode 1 starts the screen for a result with request code 107. Any other
 * value builds the searchable settings list and wires up the search box.
 */
public final class SettingsInitTask implements Runnable {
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
                AppUtils.startForResult(instance, 107);
                return;
            }
            default: {
                com.android.billingclient.api.k_2 options = new com.android.billingclient.api.k_2(4, false);
                // The static map q is replaced with a new HashMap here. Entries from earlier runs
                // are dropped, and every call below adds to this fresh map.
                b5.p(21, 0, com.android.billingclient.api.k_2.q = new HashMap<>(), "Suggestion type");
                b5.p(22, 0, com.android.billingclient.api.k_2.q, "Word limit");
                b5.p(23, 0, com.android.billingclient.api.k_2.q, "Speech pronunciation");
                // Several calls below share the same first two arguments. For example, both calls
                // here pass 0 and 0, and the four backup calls all pass 39 and 2.
                b5.p(0, 0, com.android.billingclient.api.k_2.q, "Speak meaning automatically after english");
                b5.p(0, 0, com.android.billingclient.api.k_2.q, "Speak meaning automatically");
                b5.p(6, 0, com.android.billingclient.api.k_2.q, "Include meaning from other apps");
                b5.p(18, 0, com.android.billingclient.api.k_2.q, "History list while searching");
                b5.p(19, 0, com.android.billingclient.api.k_2.q, "Voice search top order only");
                b5.p(20, 0, com.android.billingclient.api.k_2.q, "Show TTS warning toast");
                // These two labels come from string resources and follow the device locale. The
                // others are fixed English.
                b5.p(1, 1, com.android.billingclient.api.k_2.q, instance.getString(R.string.keyboard_details));
                b5.p(2, 1, com.android.billingclient.api.k_2.q, "Show search order at right side");
                b5.p(3, 1, com.android.billingclient.api.k_2.q, "Remove animation delay");
                b5.p(4, 1, com.android.billingclient.api.k_2.q, "Show Exit warning dialog");
                b5.p(5, 0, com.android.billingclient.api.k_2.q, instance.getString(R.string.keyboard_checkbox));
                b5.p(7, 1, com.android.billingclient.api.k_2.q, "Fixed search layout");
                b5.p(8, 1, com.android.billingclient.api.k_2.q, "Iconic tab");
                b5.p(9, 1, com.android.billingclient.api.k_2.q, "Search action on bottom floating icon");
                b5.p(10, 1, com.android.billingclient.api.k_2.q, "Always keep screen on");
                b5.p(12, 1, com.android.billingclient.api.k_2.q, "Show copied text");
                b5.p(13, 1, com.android.billingclient.api.k_2.q, "Show word of the day");
                b5.p(14, 1, com.android.billingclient.api.k_2.q, "Show quote of the day");
                b5.p(15, 1, com.android.billingclient.api.k_2.q, "Show mcq of the day");
                b5.p(16, 1, com.android.billingclient.api.k_2.q, "Show history of the day");
                b5.p(11, 1, com.android.billingclient.api.k_2.q, "Initial home screen");
                b5.p(17, 1, com.android.billingclient.api.k_2.q, "Application screen rotation");
                b5.p(24, 1, com.android.billingclient.api.k_2.q, "Parts of speech");
                b5.p(25, 1, com.android.billingclient.api.k_2.q, "Details example");
                b5.p(26, 1, com.android.billingclient.api.k_2.q, "Synonyms");
                b5.p(27, 1, com.android.billingclient.api.k_2.q, "Antonym");
                b5.p(33, 2, com.android.billingclient.api.k_2.q, "Keep running by notification");
                b5.p(34, 2, com.android.billingclient.api.k_2.q, "Show floating icon");
                // This entry is registered only below Android 10 (API 29).
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    b5.p(54, 2, com.android.billingclient.api.k_2.q, "Enable Copy Text");
                }
                b5.p(35, 2, com.android.billingclient.api.k_2.q, "Instant windows");
                b5.p(36, 2, com.android.billingclient.api.k_2.q, "Word of the day");
                b5.p(37, 2, com.android.billingclient.api.k_2.q, "Show disable notification indicator");
                b5.p(38, 2, com.android.billingclient.api.k_2.q, "Show application on notification");
                b5.p(38, 2, com.android.billingclient.api.k_2.q, "Quick launch notification");
                b5.p(39, 2, com.android.billingclient.api.k_2.q, "Allow auto backup");
                b5.p(39, 2, com.android.billingclient.api.k_2.q, "Auto backup on SD Card");
                b5.p(39, 2, com.android.billingclient.api.k_2.q, "Auto backup on Google drive");
                b5.p(39, 2, com.android.billingclient.api.k_2.q, "Auto backup on dropbox");
                b5.p(40, 3, com.android.billingclient.api.k_2.q, "Live wallpaper");
                b5.p(40, 3, com.android.billingclient.api.k_2.q, "Set live wallpaper");
                b5.p(41, 3, com.android.billingclient.api.k_2.q, "Wallpaper word from history");
                b5.p(41, 3, com.android.billingclient.api.k_2.q, "Wallpaper word from favorite");
                b5.p(41, 3, com.android.billingclient.api.k_2.q, "Wallpaper word from Log");
                b5.p(41, 3, com.android.billingclient.api.k_2.q, "Wallpaper time frame");
                b5.p(41, 3, com.android.billingclient.api.k_2.q, "Wallpaper sort order");
                b5.p(44, 3, com.android.billingclient.api.k_2.q, "Wallpaper english meaning");
                b5.p(45, 3, com.android.billingclient.api.k_2.q, "Wallpaper synonym");
                b5.p(46, 3, com.android.billingclient.api.k_2.q, "Wallpaper antonym");
                b5.p(47, 3, com.android.billingclient.api.k_2.q, "Wallpaper background");
                b5.p(48, 3, com.android.billingclient.api.k_2.q, "Wallpaper text size");
                b5.p(49, 3, com.android.billingclient.api.k_2.q, "Wallpaper change on periodic");
                b5.p(50, 3, com.android.billingclient.api.k_2.q, "Wallpaper change on visible");
                b5.p(51, 3, com.android.billingclient.api.k_2.q, "Wallpaper change on swipe");
                b5.p(52, 4, com.android.billingclient.api.k_2.q, "Tab Order");
                b5.p(53, 5, com.android.billingclient.api.k_2.q, "Theme");
                // The suggestion list is cached in d on this object. It is built from q's keys
                // only while d is still null, so a later change to q is not picked up once d is
                // set.
                instance.optionsModel = options;
                instance.autoText = (AutoCompleteTextView) settings.findViewById(R.id.auto_text);
                if (instance.autoText != null) {
                    instance.autoText.setHint("Search setting ....");

                    com.android.billingclient.api.k_2 mappings = instance.optionsModel;
                    ArrayList suggest = mappings.d;
                    if (suggest == null) {
                        // Because the list comes from a HashMap key set, suggestions follow hash
                        // order, not the registration order above.
                        suggest = (mappings.d = new ArrayList<>(com.android.billingclient.api.k_2.q.keySet()));
                    }

                    instance.suggestionAdapter = new ArrayAdapter<>(instance, R.layout.item_suggestion_for_mobtop, suggest);
                    instance.autoText.setAdapter(instance.suggestionAdapter);
                    // Suggestions appear after the first typed character.
                    instance.autoText.setThreshold(1);

                    // Each listener below re-reads autoText from the activity instead of reusing
                    // the reference checked above.
                    AutoCompleteTextView autoText = instance.autoText;
                    if (autoText != null) {
                        autoText.setOnItemClickListener(new SettingsItemClickListener(instance, 0));
                    }

                    autoText = instance.autoText;
                    // The auto_text view must be a MyAutoComplete, or the cast below throws.
                    if (autoText != null) {
                        ((MyAutoComplete) autoText).suggestionListener = new SettingsListener(instance, 3);
                    }

                    autoText = instance.autoText;
                    if (autoText != null) {
                        // Editor mode 0 handles Done, Go, Search and the Enter key for this box.
                        autoText.setOnEditorActionListener(new SearchEditorActionListener(0, instance));
                    }

                    autoText = instance.autoText;
                    if (autoText != null) {
                        autoText.addTextChangedListener(new com.rey.material.widget.e_2(instance, 1));
                    }
                }
            }
        }
    }
}

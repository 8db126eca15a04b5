/*
 * TextWatcher attached to the settings search box; only afterTextChanged acts, and it looks up the
 * search_back view on the activity each time.
 */
package com.rey.material.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.ActivitySettings;

// The settings search box's close icon shows while there is text.
public class SearchCloseWatcher implements TextWatcher {
    final ActivitySettings settings;

    public SearchCloseWatcher(ActivitySettings settings, int variant) {
        this.settings = settings;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        // Runs after every edit, so clearing the text hides the view and typing one char shows it
        // again.
        settings.findViewById(R.id.search_back).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}

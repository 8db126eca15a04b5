/*
 * Handles a tap on a settings search suggestion. It looks up the label now in the search box in
 * SettingsSearchIndex.places, opens the page named by element 1 of the match, and closes the
 * search whether or not a match was found.
 */
package com.solrivo.android.main.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.billingclient.api.SettingsSearchIndex;

public final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    final ActivitySettings settings;

    public SettingsItemClickListener(ActivitySettings settings, int variant) {
        this.settings = settings;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The box holds the picked label by now; position may be -1.
        int[] place = SettingsSearchIndex.places.get(settings.autoText.getText().toString());
        if (place != null) {
            settings.showPage(place[1]);
        }
        settings.onSearchBackClick(null);
    }
}

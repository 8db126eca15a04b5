/*
 * Receives text shared from another app and passes it to the floating window of the running
 * DictionaryService, registering itself as that window's activity. With no service running, it
 * closes at once. onDestroy unlinks itself only if the window still points at this instance, so a
 * newer share screen that took over stays linked.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;
import android.os.Bundle;

import com.solrivo.android.main.service.DictionaryService;

import overlay.FloatingWindow;

// Shared text is looked up in the floating window (when it runs); this screen stays behind it
// until the keyboard is put away (AppUtils.hideKeyboard).
public class ShareActivity extends DBhandlerActivity {

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        String text = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        if (DictionaryService.instance == null) {
            finish();
            return;
        }
        FloatingWindow window = DictionaryService.instance.floatingWindow;
        window.activity = this;
        window.open(text);
    }

    @Override
    protected void onDestroy() {
        if (DictionaryService.instance != null && DictionaryService.instance.floatingWindow.activity == this) {
            DictionaryService.instance.floatingWindow.activity = null;
        }
        super.onDestroy();
    }
}

/*
 * An AutoCompleteTextView that passes key-up events to suggestionListener before the input method
 * sees them.
 */
package com.solrivo.android.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;

import listener.KeyEventListener;

public class MyAutoComplete extends AutoCompleteTextView {
    public KeyEventListener suggestionListener;

    public MyAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is forwarded, so each key press reaches the listener once. The superclass
        // result is always returned, so the listener cannot consume the event.
        if (suggestionListener != null && event.getAction() == KeyEvent.ACTION_UP) {
            suggestionListener.onKeyEvent(event);
        }
        return super.onKeyPreIme(keyCode, event);
    }
}

/*
 * Reacts to typing in QuotesActivity's add/update dialog. Only onTextChanged does any work; the
 * before and after callbacks return without acting in every mode. Mode 0 updates the clear icon of
 * the word field. When the text is blank, it also empties the meaning field and resets both
 * buttons to the bordered style. When the text is not blank, it starts a QuoteLookupTask on a new
 * thread with the text and both buttons. Any other mode only updates the meaning field's clear
 * icon.
 */
package com.solrivo.android.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.AppUtils;

public final class QuoteTextWatcher implements TextWatcher {

    public final QuotesActivity activity;

    /**
     * 0 is used for the field whose clear icon is addUpdateclear_word; any other value is treated
     * as the meaning field.
     */
    public final int mode;

    public QuoteTextWatcher(QuotesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0: {
                return;
            }
            default:
        }
    }

    //"TextWatcher" callback
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        switch (mode) {
            case 0: {
                return;
            }
            default:
        }
    }

    //"TextWatcher" callback
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        switch (mode) {
            case 0: {
                if (s == null) {
                    return;
                }

                QuotesActivity my = activity;
                View view = my.dialogView;
                // Mode 0 does nothing until the activity has a dialog view. Both buttons must also
                // be found in that view before anything changes.
                if (view == null) {
                    return;
                }

                final TextView updateButton = view.findViewById(R.id.tv_update);
                final TextView addButton = my.dialogView.findViewById(R.id.tv_add);

                if (updateButton == null || addButton == null) {
                    return;
                }

                try {
                    // A failure while updating the icon is printed, and the button handling below
                    // still runs.
                    my.updateClearIcon(my.dialogView.findViewById(R.id.addUpdateclear_word), s);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Whitespace-only input such as "   " trims to empty and is treated the same as no
                // input.
                if (s.toString().trim().isEmpty()) {
                    EditText editText = my.dialogView.findViewById(R.id.et_meaning);
                    editText.setText("");
                    // Both buttons get the same drawable and the theme colour from
                    // AppUtils.themeColor(my, 1), so neither looks selected.
                    addButton.setBackground(my.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
                    updateButton.setBackground(my.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
                    addButton.setTextColor(my.getResources().getColor(AppUtils.themeColor(my, 1)));
                    updateButton.setTextColor(my.getResources().getColor(AppUtils.themeColor(my, 1)));
                } else {
                    // The lookup runs off the UI thread and is given this watcher, the text, both
                    // buttons and 3.
                    new Thread(new androidx.appcompat.view.menu.QuoteLookupTask(this, s, addButton, updateButton, 3)).start();
                }
                return;
            }
            default: {
                try {
                    // This branch has no null check on dialogView. A NullPointerException from a
                    // missing view falls into the catch and is printed.
                    activity.updateClearIcon(activity.dialogView.findViewById(R.id.addUpdateclear_meaning), s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}

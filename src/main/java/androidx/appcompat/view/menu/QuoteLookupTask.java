/*
 * Checks off the UI thread whether the text typed into the quote dialog is already a stored quote.
 * The match ignores case and uses the encoded form of the text. Back on the UI thread it switches
 * which of the add and update buttons is active and fills the meaning field with the stored
 * author. The cursor is read and closed on the worker, so only plain values cross to the UI
 * thread.
 */
package androidx.appcompat.view.menu;

import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.QuoteTextWatcher;
import com.solrivo.android.main.activity.QuotesActivity;
import com.solrivo.android.main.utility.AppUtils;

// Off the UI thread: does the typed quote exist? Then Update (it does) or Add becomes the enabled, filled
// button, and an existing quote's author fills the meaning field.
public final class QuoteLookupTask implements Runnable {
    public final QuoteTextWatcher watcher;
    public final CharSequence text;
    public final TextView addView;
    public final TextView updateView;
    public final int code;

    public QuoteLookupTask(QuoteTextWatcher watcher, CharSequence text, TextView addView, TextView updateView, int code) {
        this.watcher = watcher;
        this.text = text;
        this.addView = addView;
        this.updateView = updateView;
        this.code = code;
    }

    @Override
    public void run() {
        final QuotesActivity activity = watcher.activity;
        // The typed text goes through AppUtils.encodeText before the query, so it is compared with
        // quotes stored in that encoded form; upper on both sides makes the match ignore case.
        Cursor cursor = activity.database.rawQuery("select author from quotes where upper(quote) = upper(?)",
                AppUtils.encodeText(text.toString()));
        // Only the first matching row is read, so if several quotes match, the author comes from
        // whichever row the query returns first.
        final boolean exists = cursor.moveToFirst();
        final String author = exists ? cursor.getString(0) : null;
        cursor.close();
        activity.runOnUiThread(() -> {
            // The two calls always leave exactly one button active: the matching one is enabled
            // and the other disabled.
            setButton(exists ? updateView : addView, true);
            setButton(exists ? addView : updateView, false);
            // dialogView is checked because the dialog may be gone by the time this runs; a quote
            // whose author is null leaves the field as it is.
            if (author != null && activity.dialogView != null)
                ((EditText) activity.dialogView.findViewById(R.id.et_meaning)).setText(author);
        });
    }

    private void setButton(TextView button, boolean active) {
        QuotesActivity activity = watcher.activity;
        button.setEnabled(active);
        // An active button takes theme colour entry 0 as its background and an inactive one the
        // bordered drawable; text colour uses theme entry 2 when active and entry 1 when not.
        button.setBackgroundResource(active ? AppUtils.themeColor(activity, 0) : R.drawable.round_button_background_boarder);
        button.setTextColor(activity.getResources().getColor(AppUtils.themeColor(activity, active ? 2 : 1)));
    }
}

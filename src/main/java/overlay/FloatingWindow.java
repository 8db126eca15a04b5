/*
 * Builds one overlay view, adds it to the window manager at construction, and then switches it
 * between a bare icon and an expanded search panel. The constructor hands this window to the
 * input's editor-action and suggestion listeners. open shows the panel and makes the window
 * focusable by replacing its flags. search reads a meaning from the words table into resultView.
 * refresh collapses the panel when the screen tracker reports the user gone. Changes to
 * layoutParams reach the screen only through updateViewLayout, which open and refresh both call.
 */
package overlay;

import android.content.Context;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.DictionaryApplication;
import com.solrivo.android.main.activity.SearchEditorActionListener;
import com.solrivo.android.main.activity.ShareActivity;
import com.solrivo.android.main.activity.TaskDispatcher;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.view.MyAutoComplete;

import screen.ScreenStateTracker;

// An icon and a search panel over other apps; not focusable (262152) unless the panel takes input.
public class FloatingWindow {
    public final ScreenStateTracker screen;
    // The share screen the current lookup came from, if any.
    public ShareActivity activity;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public final View rootView;
    public final View iconView;
    public final View panel;
    public final MyAutoComplete searchInput;
    public final TextView resultView;

    public FloatingWindow(Context context, ScreenStateTracker screen) {
        this.screen = screen;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Inflated with a null parent because the view goes straight to the window manager below,
        // not into a view hierarchy.
        rootView = LayoutInflater.from(context).inflate(R.layout.floating_window, null);
        iconView = rootView.findViewById(R.id.floating_icon);
        panel = rootView.findViewById(R.id.floating_panel);
        searchInput = rootView.findViewById(R.id.floating_input);
        resultView = rootView.findViewById(R.id.floating_result);
        // The editor-action listener and the suggestion listener both get code 2 and this window,
        // so their handlers can act on it.
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(2, this));
        searchInput.suggestionListener = new TaskDispatcher(2, this);
        // Tapping the icon opens the panel empty: with a null word no text is set and no lookup
        // runs.
        iconView.setOnClickListener(v -> open(null));
        // Visibility is decided once, here. The icon is hidden if the app is in the foreground
        // when the window is built, and shown otherwise.
        iconView.setVisibility(DictionaryApplication.appState.isInForeground() ? View.GONE : View.VISIBLE);
        // From API 26 overlays need TYPE_APPLICATION_OVERLAY, because TYPE_PHONE is no longer
        // allowed there.
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // -2 for width and height is WRAP_CONTENT, so the window is only as large as its visible
        // content. TRANSLUCENT allows transparent pixels around it.
        layoutParams = new WindowManager.LayoutParams(-2, -2, type, 262152, PixelFormat.TRANSLUCENT);
        // The overlay appears as soon as the object is built; on API 23 and later this needs the
        // draw-over-other-apps permission.
        windowManager.addView(rootView, layoutParams);
    }

    /**
     * Only stores the flags. The window sees them after the next updateViewLayout call.
     */
    public void updateFlags(int flags) {
        layoutParams.flags = flags;
    }

    public void open(String word) {
        panel.setVisibility(View.VISIBLE);
        // Replaces every flag with FLAG_WATCH_OUTSIDE_TOUCH alone. This drops FLAG_NOT_FOCUSABLE,
        // so the input can take the keyboard.
        updateFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        windowManager.updateViewLayout(rootView, layoutParams);
        searchInput.requestFocus();
        // When a word is given, the box is filled and the lookup runs at once.
        if (word != null) {
            searchInput.setText(word);
            search(word);
        }
    }

    /**
     * Runs the query synchronously on the calling thread and writes either the meaning or a
     * not-found message into resultView.
     */
    public void search(String word) {
        // Trimming means ' sun ' and 'sun' query the same row, and the trimmed form is the one
        // shown in the message.
        word = word.trim();
        // In SQLite, COLLATE NOCASE folds only ASCII letters when matching. try-with-resources
        // closes the cursor even if reading throws.
        try (Cursor c = AppUtils.openDatabase(rootView.getContext()).getReadableDatabase().rawQuery("SELECT meaning FROM words WHERE word = ? COLLATE NOCASE", new String[]{word})) {
            // Only the first matching row is used. For example, word 'sun' with meaning 'araw'
            // shows 'sun: araw'.
            resultView.setText(c.moveToFirst() ? word + ": " + c.getString(0) : "No meaning found for " + word);
        }
    }

    // While the user is away (screen off) the panel folds back.
    public void refresh() {
        // userPresent is set by the tracker's receiver. While it is true, the panel keeps whatever
        // visibility it had.
        if (!screen.userPresent) {
            panel.setVisibility(View.GONE);
        }
        // The layout is reapplied in both cases, which also pushes any flags stored since the last
        // update.
        windowManager.updateViewLayout(rootView, layoutParams);
    }
}

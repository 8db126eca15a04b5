/*
 * Handles the keyboard's action key for three kinds of owner, selected by mode. Mode 0 treats
 * owner as the settings screen and calls onSearchBackClick on Done, Go, Search or Enter, returning
 * false. Mode 1 runs the word-matching search on Done, Go or Search and returns true only then.
 * Any other mode treats owner as a FloatingWindow and searches the typed text, always returning
 * false. owner must be the type its mode expects, or the cast fails.
 */
package com.solrivo.android.main.activity;

import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solrivo.android.main.utility.AppUtils;
import overlay.FloatingWindow;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final int mode;
    public final Object owner;

    public SearchEditorActionListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (mode) {
            case 0:
                try {
                    try {
                        // The key event can be null for action-key presses. If actionId already
                        // matches, the || stops before event is read. If actionId does not match
                        // and event is null, the NullPointerException is caught and printed here.
                        if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_SEARCH) || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                            try {
                                ((ActivitySettings) owner).onSearchBackClick(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable e) {
                    //ignored
                }
                // Returning false lets the system carry out its own handling of the action as
                // well.
                return false;
            case 1:
                if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    ActivityWordMatching.performSearch((ActivityWordMatching) owner);
                    // Returning true consumes the action, so the system does nothing more with it.
                    return true;
                }
                return false;
            default:
                // The cast is outside every try, so an owner of the wrong type throws out of the
                // listener.
                FloatingWindow win = (FloatingWindow) owner;
                if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    try {
                        try {
                            // Order matters: the keyboard is hidden, the window is made non-focusable and
                            // re-laid out, and only then does the search run. If any earlier step
                            // throws, the search is skipped.
                            AppUtils.hideKeyboard(win.searchInput, win.activity);
                            win.updateFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            win.windowManager.updateViewLayout(win.rootView, win.layoutParams);
                            // The search uses the text in searchInput at this moment, not the
                            // TextView passed in.
                            win.search(win.searchInput.getText().toString());
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    } catch (Throwable e) {
                        //ignored
                    }
                }
                return false;
        }
    }
}

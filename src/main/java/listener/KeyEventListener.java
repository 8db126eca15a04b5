/*
 * A callback for key events forwarded from a view, as MyAutoComplete does.
 */
package listener;

import android.view.KeyEvent;

public interface KeyEventListener {
    void onKeyEvent(KeyEvent event);
}

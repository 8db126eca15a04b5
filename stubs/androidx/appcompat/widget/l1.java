// Stand-in for appcompat PopupMenu.OnMenuItemClickListener (obfuscated l1).
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface l1 {
    boolean onMenuItemClick(MenuItem item);
}

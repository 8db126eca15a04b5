/*
 * When run, passes a ListItem's text to AppUtils.applyAction with the owning FavoriteAdapter's
 * context; kind 0 and every other kind take the same path.
 */
package app.ui.adapters;

import com.solrivo.android.main.utility.AppUtils;

import model.ListItem;

public  final class TextActionRunnable implements Runnable {
    public final FavoriteAdapter owner;
    public final ListItem item;
    public final int kind;

    public TextActionRunnable(FavoriteAdapter owner, ListItem item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        // Both branches read item.text when run rather than at construction, so they see the
        // item's current text.
        switch (kind) {
            case 0:
                String text = item.text;

                AppUtils.applyAction(owner.context, text);

                break;
            default:
                text = item.text;

                AppUtils.applyAction(owner.context, text);

                break;
        }

    }

}

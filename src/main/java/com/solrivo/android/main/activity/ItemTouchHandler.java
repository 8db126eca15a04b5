/*
 * Lets list rows be swiped left or right to delete them, but only while the adapter's showActions
 * is on and the row's holder is a BaseViewHolder. Drag directions are 0 and onMove refuses, so
 * rows never reorder. A finished swipe passes the holder's adapter position to the adapter's
 * onDelete.
 */
package com.solrivo.android.main.activity;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.BaseListAdapter;
import holders.BaseViewHolder;

// While the row actions show, a row swiped aside is deleted.
public class ItemTouchHandler extends ItemTouchHelper.SimpleCallback {
    final BaseListAdapter adapter;

    public ItemTouchHandler(BaseListAdapter adapter) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    public int getSwipeDirs(RecyclerView rv, RecyclerView.ViewHolder vh) {
        return adapter.showActions && vh instanceof BaseViewHolder ? super.getSwipeDirs(rv, vh) : 0;
    }

    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) { return false; }

    public void onSwiped(RecyclerView.ViewHolder vh, int dir) { adapter.onDelete(vh.getAdapterPosition()); }
}

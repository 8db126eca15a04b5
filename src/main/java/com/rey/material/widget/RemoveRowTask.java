/*
 * Takes the list index and the adapter position separately and uses each for its own step. Both
 * must still be valid when run executes, since remove throws on an out-of-range index.
 */
package com.rey.material.widget;

import app.ui.adapters.BaseListAdapter;

// Type 1 (the only one): removes listIndex from the adapter, notified at its adapter position.
public final class RemoveRowTask implements Runnable {
    final int listIndex, position;
    final BaseListAdapter adapter;

    public RemoveRowTask(int listIndex, Object adapter, int adapterPos, int type) {
        this.listIndex = listIndex;
        this.adapter = (BaseListAdapter) adapter;
        position = adapterPos;
    }

    public void run() {
        adapter.items.remove(listIndex);
        adapter.notifyItemRemoved(position);
        // Rebinds the rows after the removed one so they pick up their new positions: removing
        // index 2 of 6 leaves 5 items, so 3 rows from the position are marked changed.
        adapter.notifyItemRangeChanged(position, adapter.items.size() - listIndex);
    }
}

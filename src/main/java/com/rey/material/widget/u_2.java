package com.rey.material.widget;

import app.ui.adapters.BaseListAdapter;

// Type 1 (the only one): removes list index s from adapter a, notified at adapter position p.
public final class u_2 implements Runnable {
    final int s, p;
    final BaseListAdapter a;

    public u_2(int listIndex, Object adapter, int adapterPos, int type) {
        s = listIndex;
        a = (BaseListAdapter) adapter;
        p = adapterPos;
    }

    public void run() {
        a.items.remove(s);
        a.notifyItemRemoved(p);
        a.notifyItemRangeChanged(p, a.items.size() - s);
    }
}

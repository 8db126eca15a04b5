/*
 * Orders EntryItems for list sorting by kind: text comparisons ignore case, and id comparisons
 * decide by age.
 */
package com.solrivo.android.main.activity;

import java.util.Comparator;

import model.EntryItem;

// 11 word A-Z, 12 word Z-A, 13 newest first, 14 oldest first (row ids grow with time).
public final class ItemComparator implements Comparator<EntryItem> {
    final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    public int compare(EntryItem a, EntryItem b) {
        switch (kind) {
            case 11: return a.text.compareToIgnoreCase(b.text);
            case 12: return b.text.compareToIgnoreCase(a.text);
            case 13: return Long.compare(b.id, a.id);
            // Any kind other than 11 to 13 falls through to oldest first. With kind 13, ids 3 and
            // 9 compare positive, so 9 comes first.
            default: return Long.compare(a.id, b.id);
        }
    }
}

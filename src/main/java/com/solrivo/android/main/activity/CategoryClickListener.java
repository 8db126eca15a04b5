/*
 * Handles clicks on a CategoryActivity's list in one of two modes fixed by the variant. Variant 0
 * reads a position from the clicked view's tag, fetches that item from the list adapter and opens
 * it through AppUtils.openCategoryItem. Any other variant uses the clicked view's text as the
 * filter of a CategoryListAdapter, applies it and refreshes the activity's list.
 */
package com.solrivo.android.main.activity;

import android.view.View;
import android.widget.TextView;

import app.ui.adapters.BaseListAdapter;
import adapter.CategoryListAdapter;
import adapter.FilterableListAdapter;
import data.CategoryItem;

public final class CategoryClickListener implements View.OnClickListener {

    public final int variant;
    public final CategoryActivity activity;

    public CategoryClickListener(CategoryActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CategoryActivity activity = this.activity;
        switch (this.variant) {
            case 0: {
                if (activity.listAdapter != null && view != null && view.getTag() != null) {
                    CategoryItem item;
                    try {
                        // The tag must be an Integer position; a failed cast or lookup abandons
                        // the click without opening anything.
                        item = activity.listAdapter.getItemAt((Integer) view.getTag());
                    } catch (Exception e) {
                        return;
                    }
                    com.solrivo.android.main.utility.AppUtils.openCategoryItem(activity, item);
                }
                break;
            }
            default: {
                // Other variants assume the view is a TextView; refreshList runs even when the
                // adapter is another type and no filter was set.
                TextView referenceButton = (TextView) view;
                BaseListAdapter baseListAdapter = activity.listAdapter;
                if (baseListAdapter instanceof CategoryListAdapter) {
                    FilterableListAdapter filterAdapter = (CategoryListAdapter) baseListAdapter;
                    filterAdapter.filterText = referenceButton.getText().toString();
                    filterAdapter.applyFilter();
                }
                activity.refreshList();
            }
        }
    }
}

/*
 * Lists word categories from the database, with a row of filter buttons: one labelled "all" and
 * one for each group. onCreate reads every category, ordered by group and then name, into the
 * adapter's allItems, and applyFilter then picks the rows to show using filterText. Filter buttons
 * use CategoryClickListener in mode 1, and openListener uses mode 0 to open a category.
 */
package com.solrivo.android.main.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.AppUtils;

import adapter.CategoryListAdapter;
import app.ui.adapters.BaseListAdapter;
import data.CategoryItem;

// Word categories, a filter button per group; a row opens its flash cards.
public class CategoryActivity extends DBhandlerActivity {
    public BaseListAdapter<CategoryItem> listAdapter;
    public final CategoryClickListener openListener = new CategoryClickListener(this, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        CategoryListAdapter adapter = new CategoryListAdapter(this);
        listAdapter = adapter;
        ViewGroup filters = findViewById(R.id.filters);
        adapter.filterText = getString(R.string.all);
        addFilter(filters, adapter.filterText);
        Cursor c = AppUtils.openDatabase(this).rawQuery("SELECT name, grp FROM categories ORDER BY grp, name");
        // Because rows arrive sorted by group, comparing each row with the previous group adds one
        // button per group. For example, groups A, A, B give buttons A and B.
        String group = null;
        while (c.moveToNext()) {
            CategoryItem item = new CategoryItem();
            item.text = c.getString(0);
            item.group = c.getString(1);
            adapter.allItems.add(item);
            if (!item.group.equals(group)) {
                addFilter(filters, group = item.group);
            }
        }
        c.close();
        // Runs only after every item is loaded, with filterText already set to the "all" label.
        adapter.applyFilter();
        ((RecyclerView) findViewById(R.id.list)).setAdapter(adapter);
    }

    void addFilter(ViewGroup filters, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new CategoryClickListener(this, 1));
        filters.addView(button);
    }

    public void refreshList() {
        // Only redraws after the filter changes; nothing is re-read from the database.
        listAdapter.notifyDataSetChanged();
    }
}

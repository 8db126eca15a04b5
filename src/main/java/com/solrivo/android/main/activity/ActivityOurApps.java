/*
 * Builds the app list from three parallel string arrays, shows it through MultiViewAdapter, and
 * acts as the click listener for every row's download button. The listener is attached on each
 * child attach rather than at bind, so recycled rows always point back here. onClick reads the app
 * index from the button's Integer tag.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;

import app.ui.adapters.MultiViewAdapter;
import model.OurAppItem;

// Other apps: "Open" starts an installed one, "Install Now" opens its store page.
public class ActivityOurApps extends DBhandlerActivity implements View.OnClickListener {
    public ArrayList<OurAppItem> apps = new ArrayList<>();
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.our_apps);
        String[] names = getResources().getStringArray(R.array.our_apps_names);
        String[] descriptions = getResources().getStringArray(R.array.our_apps_descriptions);
        String[] packages = getResources().getStringArray(R.array.our_apps_packages);
        // The loop follows the names array, so the descriptions and packages arrays must be at
        // least as long; every app gets the same icon.
        for (int i = 0; i < names.length; i++) {
            apps.add(new OurAppItem(names[i], descriptions[i], R.drawable.core_app_icon, packages[i]));
        }
        MultiViewAdapter adapter = new MultiViewAdapter(2);
        adapter.items = apps;
        adapter.extra = this;
        list = findViewById(R.id.apps_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            public void onChildViewAttachedToWindow(View view) {
                view.findViewById(R.id.btn_download).setOnClickListener(ActivityOurApps.this);
            }

            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        list.setAdapter(adapter);
    }

    @Override
    public void onClick(View button) {
        String pkg = apps.get((Integer) button.getTag()).packageName;
        // An installed app opens through its launch intent; otherwise the store page opens through
        // the market scheme.
        Intent intent = AppUtils.isAppInstalled(this, pkg) ? getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        try {
            startActivity(intent);
        } catch (Exception e) {
            // If starting fails, e.g. when nothing handles market links, the web store page opens
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}

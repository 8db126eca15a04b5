/*
 * Converts fixed sp sizes into pixels once, at construction: 16 sp for the drawer, 18 for quotes
 * and 17 for groups. With a scaled density of 2, the quote size is 36 px.
 */
package com.solrivo.android.main.utility;

import android.content.Context;

// Text sizes in pixels, from the scaled density.
public class AppSettings {
    public float drawerTextSize;
    public float quoteTextSize;
    public float groupTextSize;

    public AppSettings(Context context) {
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        drawerTextSize = 16 * sp;
        quoteTextSize = 18 * sp;
        groupTextSize = 17 * sp;
    }
}

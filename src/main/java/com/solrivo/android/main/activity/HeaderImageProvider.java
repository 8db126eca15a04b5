/*
 * b() finds the header_image view inside the view held in c, passes it to a new z7.b_2 through
 * a(), and returns that object.
 */
package com.solrivo.android.main.activity;

import android.view.View;

import com.mobtop.android.filipino.R;

public final class HeaderImageProvider extends p2.b_2 {

    @Override // p2.b_2
    public final z7.b_2 b() {
        View headerImage = ((View) this.c).findViewById(R.id.header_image);
        z7.b_2 holder = new z7.b_2();
        holder.a(headerImage);
        return holder;
    }

    public HeaderImageProvider(int variant) {
        super(variant);
    }
}

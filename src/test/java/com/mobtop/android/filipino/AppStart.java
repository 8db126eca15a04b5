/*
 * Launches the main dictionary activity under Robolectric with native graphics and waits until its
 * drawer adapter is set. It then prints the visible text of every view in the window and renders
 * the decor view into target/screen.png. start does the launch and capture, and print walks the
 * view tree depth-first in child order.
 */
package com.mobtop.android.filipino;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrivo.android.main.activity.DictionaryActivity;

import java.io.FileOutputStream;
import java.text.Normalizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// mvn test -Dtest=AppStart: starts the launcher, prints what it shows, writes target/screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        DictionaryActivity a = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        // Polls up to 250 times at 20 ms each, about five seconds, and idles the main looper every
        // round so posted startup work can finish. On timeout nothing fails, and whatever is on
        // screen gets captured.
        for (int i = 0; i < 250 && a.drawerAdapter == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View v = a.getWindow().getDecorView();
        print(v);
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    static void print(View v) {
        // A view that is not VISIBLE is skipped together with its whole subtree, because the
        // recursion below is never reached.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Text wins over hint. An empty field with hint "Search" prints "[Search]", and a
            // field with neither prints nothing. NFD below splits an accented letter into its base
            // letter and a mark, so "é" still leaves "e" after the filter.
            String s = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : "[" + t.getHint() + "]";
            // ASCII only: other characters break surefire's report stream.
            s = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("[^\\x20-\\x7e\\n]", "").trim();
            if (!s.isEmpty()) System.out.println(s);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}

/*
 * Labels a view with the saved wallpaper background choice through GeneralSettingsFragment.label
 * and paints it in the matching BACKGROUNDS colour. One saved index chooses both, so index 1 shows
 * the second name on the second colour.
 */
package fragment;

import android.view.View;

import com.mobtop.android.filipino.R;

// Variant 8: shows the wallpaper background choice (K10).
public final class ViewPostTask implements Runnable {
    final GeneralSettingsFragment fragment;
    final View view;

    public ViewPostTask(int variant, GeneralSettingsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        view.setBackgroundColor(GeneralSettingsFragment.BACKGROUNDS[fragment.label(view, "Wallpaper background", R.array.wlp_backgrounds, "K10")]);
    }
}

/*
 * Shows the saved choices for home screen, wallpaper text size and wallpaper background as "title:
 * option" labels read from preferences. reloadSettings redraws all three labels, while
 * updateDisplay redraws only the text size. The background label is drawn through ViewPostTask,
 * which also colours its view from BACKGROUNDS.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.PreferenceHelper;

// The general, display and wallpaper page.
public class GeneralSettingsFragment extends Fragment {
    /**
     * These colours are indexed by the saved background option, so an index past the last entry
     * would throw.
     */
    public static final int[] BACKGROUNDS = {0xFF000000, 0xFF1A237E, 0xFF1B5E20, 0xFF4E342E};
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.settings_general, container, false);
        reloadSettings();
        return rootView;
    }

    public void reloadSettings() {
        label(rootView.findViewById(R.id.home_screen), "Initial home screen", R.array.home_screens, "K11");
        updateDisplay();
        // run is called directly rather than posted, so the background is drawn synchronously
        // within reloadSettings.
        new ViewPostTask(8, this, rootView.findViewById(R.id.wlp_background)).run();
    }

    public void updateDisplay() {
        label(rootView.findViewById(R.id.wlp_text_size), "Wallpaper text size", R.array.text_sizes, "k39");
    }

    // Shows "title: option" for the option index saved under key, and returns the index.
    int label(View view, String title, int names, String key) {
        // An unset key gives 0, the first option. Example: a saved value of 2 with names A, B, C
        // shows "title: C"; an index past the array throws ArrayIndexOutOfBoundsException.
        int i = PreferenceHelper.getInt(getContext(), key, 0);
        ((TextView) view).setText(title + ": " + getResources().getStringArray(names)[i]);
        return i;
    }
}

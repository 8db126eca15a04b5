/*
 * Builds the backup and reminders page: it hands the reminder_times view to a PreferenceStore and
 * labels the automatic backup schedule from its saved index. reload can be called again to redraw
 * that label after the preference changes.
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

import app.ui.adapters.PreferenceStore;

// The backup and reminders page.
public class SettingsHost extends Fragment {
    public View rootView;
    public PreferenceStore preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.settings_host, container, false);
        preferences = new PreferenceStore(getContext(), rootView.findViewById(R.id.reminder_times));
        reload();
        return rootView;
    }

    public void reload() {
        ((TextView) rootView.findViewById(R.id.auto_backup_schedule)).setText(
                getResources().getStringArray(R.array.backup_schedules)[PreferenceHelper.getInt(getContext(), "b49", 0)]);
    }
}

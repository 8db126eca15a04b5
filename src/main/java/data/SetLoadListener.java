/*
 * Turns a question-set load failure into the sets_failed message in MCQActivity's status text. The
 * update is posted through runOnUiThread so the view is touched on the UI thread; the exception
 * itself is not shown.
 */
package data;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.MCQActivity;

// Reports a failed set load on the screen.
public final class SetLoadListener {
    public final MCQActivity activity;

    public SetLoadListener(MCQActivity activity) {
        this.activity = activity;
    }

    public void onError(Exception e) {
        activity.runOnUiThread(() -> activity.statusText.setText(R.string.sets_failed));
    }
}

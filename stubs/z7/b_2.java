// Stand-in for a view holder (obfuscated z7.b_2).
package z7;

import android.view.View;

public class b_2 {
    public View view;

    public void a(View v) {
        view = v;
    }
}

/*
 * The fields are public and stay null until a caller assigns them.
 */
package app.ui.adapters;

import android.widget.TextView;

// The two lines of a quote row: text and author.
public class ChildViewHolder {
    public TextView textView;
    public TextView subTextView;
}

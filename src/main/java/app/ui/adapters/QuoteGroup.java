/*
 * Plain holder with public fields; nothing here fills or checks them.
 */
package app.ui.adapters;

import java.util.ArrayList;

// A quote group: its label and its children (null until loadChildren).
public class QuoteGroup {
    public String name;
    public ArrayList children;
}

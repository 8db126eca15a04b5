/*
 * Shows quotes from the database as an expandable list whose groups depend on mode: fixed
 * keywords, pages of 50 ids, distinct authors, or a single bookmarks group. loadGroups builds the
 * QuoteGroup list first. loadChildren then fills one group with ItemEntry objects that carry only
 * ids, and getChildView starts a QuoteRowLoader thread for any child whose text is still null. The
 * fields, including a non-null groups list, must be set before loadGroups runs, and a group
 * reports no children until loadChildren has run for it. Ratings are written to memory and the
 * database together.
 */
package app.ui.adapters;

import android.content.Intent;
import android.database.Cursor;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.QuotesActivity;
import com.solrivo.android.main.utility.AppSettings;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PreferenceHelper;

import broadcast.LocalBroadcaster;
import db.DatabaseHelper;
import model.ItemEntry;

import java.util.ArrayList;

public final class QuotesExpandableAdapter extends BaseExpandableListAdapter {
    public QuotesActivity activity;
    public DatabaseHelper database;
    public AppSettings settings;
    public ArrayList groups;
    public LayoutInflater inflater;
    /**
     * 0 gives keyword groups, 1 pages of 50, 2 authors and 3 bookmarks; any other value yields no
     * groups and empty children.
     */
    public int mode = 0;

    public final void loadChildren(int groupPosition) {
        String query;
        QuoteGroup group = (QuoteGroup) groups.get(groupPosition);
        // Mode 1 passes the group position as text and parses it back below; the other modes use
        // the group name.
        if (mode != 1)
            query = group.name;
        else query = groupPosition + "";
        ArrayList list = new ArrayList();
        // Without a database a toast is shown, and the group still gets the empty list, so it
        // expands to nothing.
        if (database == null) {
            AppUtils.showToast(activity, "Please clear data of the application and run again", Toast.LENGTH_LONG);

        } else {
            Cursor cursor = null;
            if (mode == 0) {
                // Matches any quote containing the keyword anywhere, so "love" also matches
                // "beloved".
                cursor = database.rawQuery("select _id from quotes where quote like '%" + query + "%'");
            } else if (mode == 1) {
                int gp = Integer.parseInt(query);
                // Group 2 gives start 100, so the query reads up to 50 ids above 100, which are
                // 101 to 150 when ids are contiguous.
                int start = gp * 50;
                cursor = database.rawQuery("select _id from quotes where _id>" + start + " order by _id asc limit 50");
            } else if (mode == 2) {
                // The "Unknown" group added by loadGroups maps back to quotes with a null or empty
                // author.
                if (query.equalsIgnoreCase("Unknown"))
                    cursor = database.rawQuery("select _id from quotes where author is Null or author=''");
                else
                    cursor = database.rawQuery("select _id from quotes where author='" + AppUtils.escapeSql(query) + "'");
            } else if (mode == 3) {
                cursor = database.rawQuery("select _id from quotes where bookmark=1");
            }

            if (cursor != null && cursor.moveToFirst()) {
                int colId = cursor.getColumnIndex("_id");
                do {
                    int id = cursor.getInt(colId);
                    ItemEntry entry = new ItemEntry();
                    entry.id = id;
                    list.add(entry);
                } while (cursor.moveToNext());
            }

            if (cursor != null)
                cursor.close();
        }
        // Replaces any earlier children, so reloading a group discards texts and ratings already
        // loaded into its entries.
        group.children = list;
    }

    @Override
    public final ItemEntry getChild(int groupPosition, int childPosition) {
        QuoteGroup group = (QuoteGroup) groups.get(groupPosition);
        return (ItemEntry) group.children.get(childPosition);
    }

    /**
     * Joins the quote and its detail with a blank line and an indent, then trims: "Be kind" with
     * detail "Anon" gives "Be kind", a blank line, then "    Anon".
     */
    public final String getChildText(int groupPosition, int childPosition) {
        ItemEntry child = getChild(groupPosition, childPosition);
        String s = child.text;
        if (child.detail != null) {
            s = s + "\n\n    " + child.detail;
        }

        s = s.trim();
        return s;
    }

    public final void loadGroups() {

        // groups is cleared in place, so it must be non-null; the adapter is not notified here.
        groups.clear();
        ArrayList list = new ArrayList();
        if (mode == 0) {
            list.add("dream");
            list.add("life");
            list.add("want");
            list.add("fear");
            list.add("love");
            list.add("achieve");
            list.add("hope");
            list.add("wish");
            list.add("good");
            list.add("real");
            list.add("bad");
            list.add("desire");
            list.add("wise");
            list.add("great");
            list.add("heart");
            list.add("knowledge");

        } else if (mode == 1) {
            Cursor cursor = database.rawQuery("select count(Quote) from quotes");
            int count = cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
            // walk the cursor to its end before closing it
            while (cursor.moveToNext()) {
            }
            cursor.close();
            int i = 0;
            // One label per 50 quotes: a count of 120 gives "1 to 50", "51 to 100" and "101 to
            // 150", and label i matches the page loadChildren reads for position i.
            while (i < count) {
                int start = i + 1;
                i += 50;
                int end = i;
                list.add(start + " to " + end);
            }

        } else if (mode == 2) {
            // distinct yields at most one null and one empty author, so the single removes below
            // clear both.
            Cursor cursor = database.rawQuery("select distinct author from quotes " +
                    "order by author");
            if (cursor != null && cursor.moveToFirst()) {
                int colAuthor = cursor.getColumnIndex("author");
                do {
                    String author = cursor.getString(colAuthor);
                    list.add(author);
                } while (cursor.moveToNext());
            }
            // Null and empty authors are dropped here, and "Unknown" is appended last to stand for
            // missing authors.
            list.remove(null); list.remove("");
            list.add("Unknown");

            if (cursor != null)
                cursor.close();

        } else if (mode == 3) {
            list.add("Favorites");
        }

        for (int i = 0; i < list.size(); i++) {
            String strGroup = (String) list.get(i);
            QuoteGroup group = new QuoteGroup();
            group.name = strGroup;
            groups.add(group);
        }
    }

    public final void setChildRating(int groupPosition, int childPosition, int rating) {
        ItemEntry child = getChild(groupPosition, childPosition);
        child.rating = rating;
        AppUtils.updateRating(child.id, database, rating);

        // When the rated quote's id equals the one stored under "b1", the rating is also stored
        // under "k80" and a local "wordoftheday" broadcast is sent.
        if (child.id == PreferenceHelper.getInt(activity, "b1", -1)) {
            PreferenceHelper.putInt(activity, "k80", rating);
            Intent intent = new Intent("wordoftheday");
            LocalBroadcaster manager = LocalBroadcaster.getInstance(activity);
            manager.sendBroadcast(intent);
        }

    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public final View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemEntry child = (ItemEntry) ((QuoteGroup) groups.get(groupPosition)).children.get(childPosition);
        ChildViewHolder holder;
        if (convertView == null) {
            // Text sizes are applied only when a row is inflated, so a recycled row keeps the
            // sizes read from settings at that time.
            convertView = inflater.inflate(R.layout.quote_child_item, null);
            holder = new ChildViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.text_view_1);
            holder.subTextView = (TextView) convertView.findViewById(R.id.text_view_2);
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.quoteTextSize);
            holder.subTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.drawerTextSize);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        String text = child.text;
        // Null text means the entry was loaded by id only: a QuoteRowLoader thread starts with the
        // positions and entry, and for now the views keep whatever a recycled row showed.
        if (text == null) {
            Thread t = new Thread(new androidx.work.impl.foreground.QuoteRowLoader(this, groupPosition, childPosition, child));
            t.start();

        } else {
            holder.textView.setText(text);
            // The second line is hidden when detail is null or empty, so a recycled row doesn't
            // keep another quote's detail.
            if (child.detail != null && !child.detail.isEmpty()) {
                holder.subTextView.setVisibility(View.VISIBLE);
                holder.subTextView.setText(child.detail);
            } else holder.subTextView.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Groups that loadChildren has not yet filled report zero children.
        return ((QuoteGroup) groups.get(groupPosition)).children == null ?
                0 : ((QuoteGroup) groups.get(groupPosition)).children.size();
    }

    @Override
    public final synchronized Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final synchronized int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final synchronized View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) inflater.inflate(R.layout.quote_group_item, null);
        }

        QuoteGroup group = (QuoteGroup) groups.get(groupPosition);
        // Unlike child rows, the group text size is applied again on every call, and the tag
        // carries the group position.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.groupTextSize);
        view.setText(group.name);
        view.setTag(groupPosition);
        return view;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

/*
 * Backs a RecyclerView in one of three layouts chosen by the constructor's mode: 0 for drawer
 * entries mixed with divider rows, 1 for FAQ question and answer pairs, and any other value for a
 * list of apps with an open-or-install button. items and extra are untyped and read differently in
 * each mode. Callers must set them to the matching types before the list is shown: a list plus
 * AppSettings for mode 0, two String arrays for mode 1, and a list of OurAppItem plus an
 * ActivityOurApps for the rest.
 */
package app.ui.adapters;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.ActivityOurApps;
import com.solrivo.android.main.utility.AppSettings;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;

import model.ItemEntry;
import model.OurAppItem;

public final class MultiViewAdapter extends RecyclerView.Adapter {
    public Object items;
    public Object extra;
    /**
     * Fixed at construction; every override switches on it, so items and extra must never be given
     * another mode's types.
     */
    public final int mode;

    public MultiViewAdapter(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return items == null ? 0 : ((ArrayList) items).size();
            case 1:
                // FAQ rows need both a question and an answer, so the count is the shorter array:
                // 5 questions and 4 answers give 4 rows, which keeps the answer index in bounds.
                return items == null || extra == null ? 0 : Math.min(((String[]) items).length, ((String[]) extra).length);
            default: {
                ArrayList list = (ArrayList) items;
                return list == null ? 0 : list.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (mode) {
            case 0: {
                Object object = ((ArrayList) items).get(position);
                // Entries become view type 0, a normal drawer row; any other object becomes -1,
                // which onCreateViewHolder turns into a divider row.
                if (object instanceof ItemEntry) {
                    return 0;
                } else return -1;
            }
            default:
                return super.getItemViewType(position);
        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                DrawerViewHolder h = (DrawerViewHolder) holder;
                // Divider rows hold no ItemEntry, so the cast throws and the empty catch leaves
                // the row as it was inflated.
                try {
                    ItemEntry drawerItem = (ItemEntry) ((ArrayList) items).get(position);
                    h.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            ((AppSettings) extra).drawerTextSize);
                    h.descriptionView.setText(drawerItem.text);
                    // The entry's detail string is kept as the row tag, the same value findLwpItem
                    // matches on.
                    h.itemView.setTag(drawerItem.detail);
                    h.iconView.setImageResource(drawerItem.id);

                } catch (Exception e) {
                }
            }
            break;
            case 1: {
                FaqViewHolder h = (FaqViewHolder) holder;
                h.questionView.setText(((String[]) items)[position]);
                String answer = ((String[]) extra)[position];
                h.answerView.setText(answer);
            }
            break;
            default: {
                OurAppViewHolder holder2 = (OurAppViewHolder) holder;
                OurAppItem app = (OurAppItem) ((ArrayList) items).get(position);
                holder2.nameView.setText(app.name);
                holder2.descriptionView.setText(app.description);
                TextView buttonView = holder2.buttonView;
                // Reset on every bind, so a recycled button always carries the position of the app
                // it now shows.
                buttonView.setTag(position);
                try {
                    holder2.iconView.setImageResource(app.iconResId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The label depends on whether the app's package is installed, and this is checked
                // each time the row binds.
                if (AppUtils.isAppInstalled((ActivityOurApps) extra, app.packageName)) {
                    buttonView.setText("Open");

                } else buttonView.setText("Install Now");
            }
            break;
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's mode. viewType is the per-row type from getItemViewType.
        switch (mode) {

            case 0: {
                View itemView;
                // Type -1 gets the divider layout and type 0 the drawer item layout; both kinds
                // get a DrawerViewHolder with the same view lookups.
                if (viewType != -1) {
                    if (viewType == 0) {
                        itemView = kotlin.collections.n_2.d(parent, R.layout.drawer_item, parent, false);
                    } else itemView = null;

                } else itemView = kotlin.collections.n_2.d(parent, R.layout.drawer_items_divider, parent, false);

                DrawerViewHolder holder = new DrawerViewHolder(itemView);
                holder.descriptionView = itemView.findViewById(R.id.description);
                holder.iconView = itemView.findViewById(R.id.icon_view);
                return holder;
            }
            case 1: {
                View itemView = kotlin.collections.n_2.d(parent, R.layout.faq_item, parent, false);
                FaqViewHolder holder = new FaqViewHolder(itemView);
                holder.questionView = itemView.findViewById(R.id.question);
                holder.answerView = itemView.findViewById(R.id.answer);
                return holder;
            }
            default: {
                View itemView = kotlin.collections.n_2.d(parent, R.layout.our_apps_item, parent, false);
                OurAppViewHolder holder = new OurAppViewHolder(itemView);
                holder.nameView = itemView.findViewById(R.id.apps_name);
                holder.descriptionView = itemView.findViewById(R.id.apps_short_description);
                holder.buttonView = itemView.findViewById(R.id.btn_download);
                holder.iconView = itemView.findViewById(R.id.icon_view);
                return holder;
            }
        }
    }

    /**
     * Returns the first ItemEntry whose detail equals "onSetLWPClick", skipping non-entry rows, or
     * null if none matches; items must be a list, as in mode 0.
     */
    public ItemEntry findLwpItem() {
        ArrayList<ItemEntry> list = (ArrayList) items;
        for (Object obj : list) {
            if (obj instanceof ItemEntry) {
                ItemEntry entry = (ItemEntry) obj;
                if (entry.detail.equals("onSetLWPClick")) {
                    return entry;
                }
            }
        }
        return null;
    }

}

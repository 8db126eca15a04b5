/*
 * Inner adapter for the list nested in the word page's details row. WordSearchModel creates it,
 * shares its main-thread handler, and calls setWords with the current entry's related names. Each
 * call replaces the list with fresh WordItems and redraws. It then hands the rest of the work to
 * WordUpdateTask: mode 1 on the handler, mode 0 on a new thread.
 */
package app.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.WordItem;

// The properties rows of the word page's details: each word with its flag and image.
public class WordPropertiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Handler handler;
    public final WordSearchModel outerAdapter;
    /**
     * setWords replaces this list rather than editing it; it starts empty, so the count is 0
     * before the first call.
     */
    public List<WordItem> words = new ArrayList<>();

    public WordPropertiesAdapter(Context context, Handler handler, WordSearchModel outerAdapter) {
        this.context = context;
        this.handler = handler;
        this.outerAdapter = outerAdapter;
    }

    // On the UI thread: shows the words at once, then looks up their flags and images on a worker.
    public void setWords(List<String> names) {
        ArrayList<WordItem> list = new ArrayList<>();
        for (String name : names)
            list.add(new WordItem(name));
        // Compared before the swap: going from 3 words to 5 posts mode 1, while going from 3 to 3
        // skips it.
        boolean resized = list.size() != words.size();
        words = list;
        notifyDataSetChanged();
        // A new row count changes the details row's height.
        if (resized)
            handler.post(new WordUpdateTask(this, 1));
        new Thread(new WordUpdateTask(this, 0)).start();
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.word_prop, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WordItem item = words.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.prop_word)).setText(item.word);
        TextView flag = v.findViewById(R.id.prop_flag);
        flag.setText(item.flag);
        // A null flag hides the view; setText(null) still runs first, which clears any text left
        // from a recycled row.
        flag.setVisibility(item.flag == null ? View.GONE : View.VISIBLE);
        ImageView image = v.findViewById(R.id.prop_image);
        image.setVisibility(item.imagePath == null ? View.GONE : View.VISIBLE);
        // A null path also clears the image, so a recycled row shows no old picture; any other
        // path is loaded as a local file URI.
        image.setImageURI(item.imagePath == null ? null : Uri.fromFile(new File(item.imagePath)));
    }
}

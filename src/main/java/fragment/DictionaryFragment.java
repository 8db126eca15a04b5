/*
 * Builds the word page for the word and source given to newInstance, using a WordSearchModel as
 * the list adapter and a PageController for the title. onCreateView must finish before refresh,
 * sendFavorite or the controller run, because they read the views and the model it creates.
 * Lookups, favourite saving and settings reloads each run on a new background thread with the
 * model. Favourite changes are also broadcast locally under "favorite", and this page hears that
 * action itself through a SharedReceiver that is registered in onCreateView and removed in
 * onDestroyView.
 */
package fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.EntryLookupTask;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.constraints.trackers.SharedReceiver;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.TaskDispatcher;
import com.solrivo.android.main.utility.GrammarAssetManager;
import com.solrivo.android.main.utility.PreferenceHelper;

import java.io.File;

import app.ui.adapters.SettingsLoaderTask;
import app.ui.adapters.WordSearchModel;
import broadcast.LocalBroadcaster;
import controllers.PageController;

// The word page, shown in DictionaryActivity's word_page container.
public class DictionaryFragment extends Fragment {
    public RecyclerView resultView;
    public TextView titleView;
    public PageController controller;
    public WordSearchModel model;
    private View grammarView;
    private SharedReceiver receiver;
    private boolean resumed;

    public static DictionaryFragment newInstance(String word, String source) {
        // The arguments bundle keeps word and source when the fragment is recreated. Both are read
        // with requireArguments, which throws for a fragment built without newInstance.
        DictionaryFragment fragment = new DictionaryFragment();
        Bundle args = new Bundle();
        args.putString("word", word);
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View root = inflater.inflate(R.layout.word_page, container, false);
        titleView = root.findViewById(R.id.word_title);
        resultView = root.findViewById(R.id.word_rows);
        controller = new PageController(this);
        model = new WordSearchModel(this, requireArguments().getString("source"));
        resultView.setLayoutManager(new LinearLayoutManager(getContext()));
        resultView.setItemAnimator(null);
        resultView.setAdapter(model);
        // This receiver also hears the "favorite" broadcasts that sendFavorite sends from this
        // same page.
        receiver = new SharedReceiver(6, model);
        LocalBroadcaster.getInstance(requireContext()).registerReceiver(receiver, new IntentFilter("favorite"));
        grammarView = root.findViewById(R.id.word_grammar);
        // A tap starts the shared asset manager's download. The dispatcher passed here is the
        // callback that download stores and later reports to.
        grammarView.setOnClickListener(v ->
                GrammarAssetManager.getInstance().download(requireContext(), new TaskDispatcher(2, this)));
        refresh();
        return root;
    }

    // Looks the word up again and shows its page.
    public void refresh() {
        String word = requireArguments().getString("word");
        // The bare word is shown at once; PageController.refresh may later replace it with the
        // position form.
        titleView.setText(word);
        // Grammar presence is checked again on every refresh, so the button disappears once the
        // grammar path exists on disk.
        boolean grammar = new File(PreferenceHelper.grammarPath(requireContext())).exists();
        grammarView.setVisibility(grammar ? View.GONE : View.VISIBLE);
        new Thread(new EntryLookupTask(model, word)).start();
    }

    public void sendFavorite(boolean favorite) {
        // The broadcast goes out immediately and does not wait for the store thread to finish.
        new Thread(new androidx.browser.browseractions.StoreOrIngestTask(model, favorite)).start();
        LocalBroadcaster.getInstance(requireContext()).sendBroadcast(new Intent("favorite")
                .putExtra("word", model.getCurrentWord()).putExtra("favorite", favorite));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from another screen: the settings may have changed.
        if (resumed)
            new Thread(new SettingsLoaderTask(model, 1)).start();
        resumed = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This matches the register in onCreateView. resultView is cleared afterwards so the
        // destroyed view is not kept; the other view fields stay set.
        LocalBroadcaster.getInstance(requireContext()).unregisterReceiver(receiver);
        resultView = null;
    }
}

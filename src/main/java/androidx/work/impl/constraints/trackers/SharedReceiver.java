/*
 * Routes broadcasts for several unrelated parts of the app through one receiver class. These are a
 * constraint tracker, an activity handling preference restores and word of the day, and a receiver
 * manager that redispatches to registered receivers. The others are screen-state tracking, the
 * floating window's service, favourite updates for the word search model and, by default,
 * split-install session updates. Each instance serves one kind for its whole life.
 */
package androidx.work.impl.constraints.trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.room.f_2;

import com.google.android.gms.internal.ads.vz0;
import com.google.android.play.core.assetpacks.q_2;
import com.solrivo.android.main.DictionaryApplication;
import com.solrivo.android.main.activity.DBhandlerActivity;
import com.solrivo.android.main.service.DictionaryService;
import com.solrivo.android.main.utility.PreferenceHelper;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import screen.ScreenStateTracker;

import model.WordListItem;

import app.ui.adapters.WordSearchModel;

import splitinstall.SessionState;
import splitinstall.SessionStateParser;
import splitinstall.ListenerRegistry;
import splitinstall.TaskRunnerHolder;

import ingest.TaskRunner;

import splitcompat.SplitCompatMode;

/**
 * One receiver type serves several unrelated owners. Since kind is fixed at construction, target
 * must be the type that its case casts to, or onReceive throws ClassCastException.
 */
public final class SharedReceiver extends BroadcastReceiver {
   // Selects which owner in target receives the broadcast.
   public final int kind;
   /**
    * The type target must have depends on kind: 0 BroadcastReceiverConstraintTracker, 1
    * DBhandlerActivity, 2 f_2, 3 ScreenStateTracker, 4 DictionaryService, 5 q_2, 6
    * WordSearchModel, and any other value ListenerRegistry.
    */
   public final Object target;

   public SharedReceiver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public final void onReceive(Context context, Intent intent) {
      switch (this.kind) {
         case 0:
            // A null intent is dropped rather than forwarded to the tracker.
            if (intent != null) {
               ((BroadcastReceiverConstraintTracker)this.target).onBroadcastReceive(context, intent);
            }
            break;
         case 1:
            if (intent != null && intent.getAction() != null) {
               if (intent.getAction().equals("preference_change")) {
                  Toast.makeText(context, "Adjusting restored apps preferene", Toast.LENGTH_LONG).show();
                  DBhandlerActivity activity = (DBhandlerActivity)this.target;
                  // finish is called first, and the same activity is then passed to
                  // AppUtils.restartApp.
                  activity.finish();
                  AppUtils.restartApp(activity);
               } else if (intent.getAction().equals("wordoftheday")) {
                  ((DBhandlerActivity)this.target).handleWordOfTheDay(intent);
               }
            }
            break;
         case 2:
            // manager's d field is treated as a WeakHashMap from receivers to their IntentFilters.
            // Locking on manager orders this dispatch with any other code that locks the same
            // object.
            f_2 manager = (f_2)this.target;
            synchronized(manager) {
               // Matches are gathered first and dispatched afterwards, so a receiver that changes
               // manager.d while handling the intent does not alter the map mid-iteration.
               ArrayList matching = new ArrayList();
               for (Map.Entry entry : (Set<Map.Entry>)((WeakHashMap)manager.d).entrySet()) {
                  // Only the action is tested against each filter; data, type and categories are
                  // not checked here.
                  if (((IntentFilter)entry.getValue()).hasAction(intent.getAction())) {
                     matching.add((BroadcastReceiver)entry.getKey());
                  }
               }

               // The lock is still held here, so every matched receiver runs under manager's
               // monitor.
               int count = matching.size();
               for (int index = 0; index < count; ++index) {
                  ((BroadcastReceiver)matching.get(index)).onReceive(context, intent);
               }
            }
            break;
         case 3:
            // Only these two actions change userPresent; any other action leaves it unchanged.
            if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
               ((ScreenStateTracker)this.target).userPresent = true;
            } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
               ((ScreenStateTracker)this.target).userPresent = false;
            }
            break;
         case 4:
            // Only the presence of the foreground extra is checked, not its value; without it, or
            // without a floating window, nothing changes.
            if (intent != null && intent.hasExtra("foreground") && ((DictionaryService)this.target).floatingWindow != null) {
               // The floating icon shows only while the app is in the background.
               if (!DictionaryApplication.appState.isInForeground()) {
                  ((DictionaryService)this.target).floatingWindow.iconView.setVisibility(View.VISIBLE);
               } else {
                  ((DictionaryService)this.target).floatingWindow.iconView.setVisibility(View.GONE);
               }

               ((DictionaryService)this.target).floatingWindow.refresh();
            }
            break;
         case 5:
            ((q_2)this.target).b(intent);
            break;
         case 6:
            // The word and the new flag come from extras, and only intents carrying favorite are
            // handled.
            if (intent != null && intent.hasExtra("favorite")) {
               String word = intent.getStringExtra("word");
               boolean favorite = intent.getBooleanExtra("favorite", false);
               WordSearchModel model = (WordSearchModel)this.target;

               try {
                  // Two separate updates can happen: the selected entry only gets its flag set,
                  // while the model as a whole is told through updateFavorite.
                  if (model.selectedEntry != null && model.selectedEntry.word.equalsIgnoreCase(word)) {
                     model.selectedEntry.favorite = favorite;
                  }

                  // The stored "k44" word only counts when the first list item has a type of at least 1000.
                  boolean matchesSavedWord = model.items != null && model.items.size() != 0
                        && ((WordListItem)model.items.get(0)).type >= 1000
                        && word.equalsIgnoreCase(PreferenceHelper.getString(model.context, "k44", (String)null));
                  // updateFavorite runs when the saved word matches or the current word matches,
                  // ignoring case either way.
                  if (matchesSavedWord || model.getCurrentWord().equalsIgnoreCase(word)) {
                     model.updateFavorite(favorite);
                  }
               } catch (Exception e) {
                  // Any failure inside this case is only printed, so it never propagates out of
                  // onReceive.
                  e.printStackTrace();
               }
            }
            break;
         default:
            final ListenerRegistry registry = (ListenerRegistry)this.target;
            Bundle bundle = intent.getBundleExtra("session_state");
            // Intents without a session_state bundle are ignored.
            if (bundle != null) {
               // The parsed state is logged before any routing, whatever its status.
               SessionState state = SessionStateParser.parse(bundle);
               registry.logger.info("ListenerRegistryBroadcastReceiver.onReceive: %s", new Object[]{state});
               TaskRunner runner = (TaskRunner)TaskRunnerHolder.current.get();
               // Only status 3 with a current runner goes through ingestion. Every other state, or
               // a missing runner, reaches the listeners directly.
               if (state.status != 3 || runner == null) {
                  registry.notifyListeners(state);
               } else {
                  vz0 task = new vz0(registry, state, intent, context, 9);
                  // Reaching ingestion outside SplitCompat mode throws instead of notifying
                  // anyone.
                  if (SplitCompatMode.instance.get() == null) {
                     throw new IllegalStateException("Ingestion should only be called in SplitCompat mode.");
                  }

                  // state.payload provides the split intents, and task is the callback that
                  // StoreOrIngestTask sets installed on and posts to the main thread; variant 22
                  // selects ingestion.
                  androidx.browser.browseractions.StoreOrIngestTask ingestion = new androidx.browser.browseractions.StoreOrIngestTask(runner, state.payload, task, 22, false);
                  // The work is handed to the runner's executor rather than run inline in
                  // onReceive.
                  runner.executor.execute(ingestion);
               }
            }
            break;
      }

   }
}

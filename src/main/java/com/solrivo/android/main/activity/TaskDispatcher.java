/*
 * Multi-purpose callback object that implements many interfaces and picks its behaviour from an
 * int variant and an untyped target; each method casts target to the type it needs, so an instance
 * only works for the callbacks matching how it was built. Constructors supply the target: a
 * caller's object, a ConcurrentHashMap (16), a CountDownLatch of one (19), a d2 seeded with one
 * string (other codes), a zzblc (8) or a WebView (28). Handlers range from task and latch
 * completion and a one-way TelemetryData send to grammar pack installation, quote and session
 * popup menus, a floating window's back key, and a depth-first word search over a LetterGrid
 * guided by a WordTrie target.
 */
package com.solrivo.android.main.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.speech.tts.TextToSpeech;
import android.util.JsonWriter;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.ads.b40;
import com.google.android.gms.internal.ads.e30;
import com.google.android.gms.internal.ads.jw0;
import com.google.android.gms.internal.ads.pb;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.rf;
import com.google.android.gms.internal.ads.rs;
import com.google.android.gms.internal.ads.ru0;
import com.google.android.gms.internal.ads.uf;
import com.google.android.gms.internal.ads.xe0;
import com.google.android.gms.internal.ads.y7;
import com.google.android.gms.internal.ads.yn0;
import com.google.android.gms.internal.ads.z7_2;
import com.google.android.gms.internal.ads.zzblc;
import com.google.android.gms.internal.ads.zzcas;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.assetpacks.r1;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.GrammarAssetManager;
import com.solrivo.android.main.utility.PreferenceHelper;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import callback.InstallCallback;
import callback.StatusCallback;
import db.DatabaseHelper;
import fragment.DictionaryFragment;
import game.LetterGrid;
import listener.KeyEventListener;
import m3.d2;
import overlay.FloatingWindow;

public final class TaskDispatcher implements InstallCallback, PopupMenu.OnMenuItemClickListener, RemoteCall, StatusCallback, yn0, y7, OnSuccessListener, OnFailureListener, OnCanceledListener, p3.d_2, OnDelegateCreatedListener, KeyEventListener, t5.g_2, ru0 {

    public final int variant;
    /**
     * Cast to a different type by each method; the (int, boolean) constructor leaves it null.
     */
    public Object target;

    public TaskDispatcher(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    public TaskDispatcher(int variant) {
        this.variant = variant;
        switch (variant) {
            default: {
                d2 requestBuilder = new d2();
                this.target = requestBuilder;
                // addNetworkExtras removes this same entry from d again when its bundle has
                // _emulatorLiveAds set to true.
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                break;
            }
            case 16: {
                this.target = new ConcurrentHashMap();
                new AtomicInteger(0);
                break;
            }
            case 19: {
                // With a count of 1, a single call to onCanceled, onFailure or the default onSuccess releases all
                // waiters.
                this.target = new CountDownLatch(1);
                break;
            }
        }
    }

    /**
     * Fixes variant 8 with a zzblc built from context and listener as target.
     */
    public TaskDispatcher(Context context, xe0 listener) {
        this.variant = 8;
        this.target = new zzblc(context, listener);
    }

    public TaskDispatcher(WebView webView) {
        this.variant = 28;
        qs sharedState = rs.a;
        this.target = webView;
        uf.a(webView.getContext());
        rf firstFlag = uf.R8;
        m3.t_2 config = m3.t_2.d;
        config.c.zza(firstFlag);
        config.c.zza(uf.S8);
    }

    private final void ignoreError(Exception e) {
    }

    private final void ignoreFailure(Exception e) {
    }

    @Override
    public final Object a() {
        t5.g_2 provider = (t5.g_2) this.target;
        return provider.a();
    }

    /**
     * Sends the target's TelemetryData, or a none marker, to the service from obj as one-way
     * transaction 1, then calls b(null) on the object in obj2 without waiting for any reply.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        j4.c_2 client = (j4.c_2) obj;
        o5.k_2 completionSource = (o5.k_2) obj2;
        com.google.android.gms.common.api.c_2 api = j4.b_2.k;
        pb service = (j4.a_2) client.getService();
        service.getClass();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.q);
        int flag = y4.b_2.a;
        TelemetryData telemetryData = (TelemetryData) this.target;
        // The leading int tells the reader whether a TelemetryData follows: 0 for none, 1 followed
        // by its parcel form.
        if (telemetryData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            telemetryData.writeToParcel(parcel, 0);
        }
        try {
            // Transaction code 1 is sent with FLAG_ONEWAY, so no reply is expected and the
            // reply parcel is null.
            service.d.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally so the pooled Parcel goes back even if transact throws
            // RemoteException; in that case the exception propagates and b(null) is never called.
            parcel.recycle();
        }
        completionSource.b(null);
    }

    /**
     * Reports the code with the elapsed time, current time minus startTime; with startTime from
     * System.currentTimeMillis, a start of 1000 and a now of 1350 give 350 ms.
     */
    @Override
    public final void b(int code, long startTime) {
        l3.d_2 reporter = (l3.d_2) this.target;
        reporter.v.c(code, System.currentTimeMillis() - startTime);
    }

    /**
     * Same elapsed-time calculation as b, with str as the last argument and null for the two
     * before it.
     */
    @Override
    public final void c(int code, String str, long startTime) {
        l3.d_2 reporter = (l3.d_2) this.target;
        reporter.v.d(code, System.currentTimeMillis() - startTime, null, null, str);
    }

    /**
     * Needs a FloatingWindow target; any exception in the back-key handling is printed and
     * swallowed.
     */
    @Override
    public final void onKeyEvent(KeyEvent keyEvent) {
        FloatingWindow floatingWindow = (FloatingWindow) this.target;
        try {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                ShareActivity shareActivity = floatingWindow.activity;
                com.solrivo.android.main.utility.AppUtils.hideKeyboard(floatingWindow.searchInput, shareActivity);
                floatingWindow.updateFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                // updateViewLayout hands the layoutParams to the WindowManager, since a window
                // already added does not pick up changed params on its own.
                floatingWindow.windowManager.updateViewLayout(floatingWindow.rootView, floatingWindow.layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void e(z7_2 adEvent) {
        ((zzcas) this.target).zzd(adEvent);
    }

    /**
     * Completes the b40 target with a jw0 of the throwable's message, which may be null, and 10,
     * holding the target's monitor so it cannot interleave with zzb.
     */
    @Override
    public final void f(Throwable th) {
        e30 future = (b40) this.target;
        String message = th.getMessage();
        synchronized (future) {
            future.zzq(new jw0(message, 10));
        }
    }

    /**
     * Variants 0 and 1 copy the downloaded grammar asset pack into the app's grammar directory,
     * start a grammar activity by class name and then remove the pack; any other variant schedules
     * a refresh of a DictionaryFragment.
     */
    @Override
    public final void onInstallComplete() {
        int variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            case 0: {
                AppLaunchCallback appLaunchCallback = (AppLaunchCallback) obj;
                try {
                    StringBuilder sb = new StringBuilder();
                    GrammarAssetManager grammarAssetManager = GrammarAssetManager.getInstance();
                    Context context = appLaunchCallback.activity;
                    // The asset pack manager is created lazily from the application context and
                    // cached on the shared GrammarAssetManager instance for later calls.
                    if (grammarAssetManager.assetPackManager == null) {
                        grammarAssetManager.assetPackManager = com.google.android.play.core.assetpacks.b_2.d(context.getApplicationContext());
                    }
                    sb.append(((r1) grammarAssetManager.assetPackManager).c().c);
                    sb.append("/grammar");
                    File file = new File(sb.toString());
                    File file2 = new File(PreferenceHelper.getGrammarDirectory(context));
                    AppUtils.copyDirectory(file, file2);
                    // Launch failure is caught on its own, and a copy IOException skips the
                    // launch; either way the pack removal below still runs.
                    try {
                        Intent intent = new Intent();
                        intent.setClassName("com.mobtop.android.filipino", "com.solrivo.android.module_grmr.grammar.GrammarActivity");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                GrammarAssetManager.getInstance().removePack(appLaunchCallback.activity, "on_demand_grammar");
                return;
            }
            // Same steps as variant 0, differing only in the activity class started.
            case 1: {
                AppLaunchCallback appLaunchCallback2 = (AppLaunchCallback) obj;
                try {
                    StringBuilder sb2 = new StringBuilder();
                    GrammarAssetManager grammarAssetManager2 = GrammarAssetManager.getInstance();
                    Context context2 = appLaunchCallback2.activity;
                    if (grammarAssetManager2.assetPackManager == null) {
                        grammarAssetManager2.assetPackManager = com.google.android.play.core.assetpacks.b_2.d(context2.getApplicationContext());
                    }
                    sb2.append(((r1) grammarAssetManager2.assetPackManager).c().c);
                    sb2.append("/grammar");
                    File file3 = new File(sb2.toString());
                    File file4 = new File(PreferenceHelper.getGrammarDirectory(context2));
                    AppUtils.copyDirectory(file3, file4);
                    try {
                        Intent intent2 = new Intent();
                        intent2.setClassName("com.mobtop.android.filipino", "com.sathi.android.tool.grammar.GrammarAdvanceActivity");
                        context2.startActivity(intent2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                GrammarAssetManager.getInstance().removePack(appLaunchCallback2.activity, "on_demand_grammar");
                return;
            }
            default: {
                DictionaryFragment dictionaryFragment = (DictionaryFragment) obj;
                // Nothing is scheduled when resultView is null or the fragment has no activity;
                // otherwise a GrammarRefreshTask holding this dispatcher runs on the
                // DictionaryActivity root view after 10 ms.
                if (dictionaryFragment.resultView == null || dictionaryFragment.getActivity() == null) {
                    return;
                }
                ((DictionaryActivity) dictionaryFragment.getActivity()).rootView.postDelayed(new com.solrivo.android.main.activity.GrammarRefreshTask(5, this), 10L);
                return;
            }
        }
    }

    @Override
    public final void h(Exception exc) {
        int variant = this.variant;
    }

    /**
     * Writes a params object: below 10000 raw bytes the Base64 text goes under body, otherwise the
     * value p3.c_2.a returns for that text and "MD5" goes under bodydigest, skipped if null;
     * bodylength always gets the raw byte count. E.g. 500 bytes give body and bodylength 500,
     * while 20000 bytes give bodydigest and bodylength 20000.
     */
    @Override
    public final void i(JsonWriter jsonWriter) throws IOException {
        Object lock = p3.e_2.b;
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) this.target;
        int length = body.length;
        String encoded = Base64Utils.encode(body);
        // The threshold is checked on the raw byte count, not the longer Base64 length, so 9999
        // bytes still inline 13332 characters.
        if (length < 10000) {
            jsonWriter.name("body").value(encoded);
        } else {
            String digest = p3.c_2.a(encoded, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value((long) length);
        jsonWriter.endObject();
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Stores bundle in the target's b extras under AdMobAdapter's class name; a bundle with
     * _emulatorLiveAds true also removes the entry the default constructor added to d, while a
     * missing key reads as false and keeps it.
     */
    public final void addNetworkExtras(Bundle bundle) {
        d2 requestBuilder = (d2) this.target;
        requestBuilder.getClass();
        String name = AdMobAdapter.class.getName();
        Bundle extras = requestBuilder.b;
        extras.putBundle(name, bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            requestBuilder.d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Returns every string accepted by the WordTrie target along paths of adjacent cells, starting
     * a search at each cell in row-major order; the LinkedHashSet keeps each word once, in the
     * order first found.
     */
    public final LinkedHashSet findWords(LetterGrid grid) {
        LinkedHashSet words = new LinkedHashSet();
        StringBuilder sb = new StringBuilder(grid.columns * grid.rows);
        for (int row = 0; row < grid.rows; row++) {
            for (int column = 0; column < grid.columns; column++) {
                searchFrom(words, grid, row, column, 0, sb);
            }
        }
        return words;
    }

    // Depth-first search over neighbouring cells; visited cells are tracked as bits in an int.
    public final void searchFrom(LinkedHashSet words, LetterGrid grid, int row, int column, int visited, StringBuilder sb) {
        int columns = grid.columns;
        // One bit per cell index row*columns+column, e.g. row 1, column 2 of a 4-column grid is
        // bit 6; bits stay distinct only for grids of at most 32 cells, since an int shift uses
        // the low five bits of its count.
        int bit = 1 << ((row * columns) + column);
        if ((visited & bit) != 0) {
            return;
        }
        int nextVisited = visited | bit;
        char letter = grid.letters[(row * columns) + column];
        int length = sb.length();
        // A Q cell adds two letters, which is why the end restores the saved length instead of
        // dropping one character.
        if (letter == 'Q') {
            sb.append("qu");
        } else {
            sb.append(Character.toLowerCase(letter));
        }
        // The result is read as flags: bit 0 records the string as a word, and any value above 1
        // extends the path; e.g. 1 records only, 2 extends only, 3 does both, 0 stops here.
        int match = ((com.android.billingclient.api.WordTrie) this.target).lookup(sb);
        if (sb.length() >= 2 && (match & 1) != 0) {
            words.add(sb.toString());
        }
        if (match > 1) {
            // All nine offsets are tried, including 0,0; the current cell returns at once because
            // its bit is already in nextVisited.
            for (int rowOffset = -1; rowOffset <= 1; rowOffset++) {
                int nextRow = row + rowOffset;
                if (nextRow >= 0 && nextRow < grid.rows) {
                    for (int columnOffset = -1; columnOffset <= 1; columnOffset++) {
                        int nextColumn = column + columnOffset;
                        if (nextColumn >= 0 && nextColumn < grid.columns) {
                            searchFrom(words, grid, nextRow, nextColumn, nextVisited, sb);
                        }
                    }
                }
            }
        }
        // Restoring the length lets sibling paths start from the same prefix in the shared buffer.
        sb.setLength(length);
    }

    /**
     * Hands the new delegate to the helper through zac, runs each queued p4.j_2 from zab's
     * collection with the value from zaa, then clears that collection and passes null to zad, so
     * each queued entry runs once.
     */
    @Override
    public final void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper helper = (DeferredLifecycleHelper) this.target;
        DeferredLifecycleHelper.zac(helper, lifecycleDelegate);
        Iterator it = DeferredLifecycleHelper.zab(helper).iterator();
        while (it.hasNext()) {
            p4.j_2 pendingAction = (p4.j_2) it.next();
            pendingAction.zab(DeferredLifecycleHelper.zaa(helper));
        }
        DeferredLifecycleHelper.zab(helper).clear();
        DeferredLifecycleHelper.zad(helper, null);
    }

    /**
     * Always returns false. Variant 3 serves a QuotesActivity menu for the current chapter and
     * position: id 0 shares, 1 copies, 2 adds to favourites, 3 removes, 4 speaks the quote; other
     * variants serve a SessionActivity menu.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            case 3: {
                int itemId = menuItem.getItemId();
                QuotesActivity quotesActivity = (QuotesActivity) obj;
                if (itemId != 0) {
                    if (itemId != 1) {
                        if (itemId != 2) {
                            if (itemId != 3) {
                                if (itemId == 4) {
                                    String quote = quotesActivity.quoteStore.getQuote(quotesActivity.chapter, quotesActivity.position);
                                    TextToSpeech textToSpeech = quotesActivity.textToSpeech;
                                    if (textToSpeech != null) {
                                        // With QUEUE_ADD, speech waits behind any
                                        // utterance already queued.
                                        textToSpeech.speak(quote, TextToSpeech.QUEUE_ADD, quotesActivity.speechParams);
                                    }
                                }
                            } else {
                                quotesActivity.quoteStore.setFavorite(quotesActivity.chapter, quotesActivity.position, 0);
                                AppUtils.showToast(quotesActivity, "Remove from Favorites", Toast.LENGTH_LONG);
                            }
                        } else {
                            quotesActivity.quoteStore.setFavorite(quotesActivity.chapter, quotesActivity.position, 1);
                            AppUtils.showToast(quotesActivity, "Added to Favorites", Toast.LENGTH_LONG);
                        }
                    } else {
                        AppUtils.copyToClipboard(quotesActivity, quotesActivity.quoteStore.getQuote(quotesActivity.chapter, quotesActivity.position));
                    }
                } else {
                    AppUtils.shareText(quotesActivity, quotesActivity.quoteStore.getQuote(quotesActivity.chapter, quotesActivity.position));
                }
                return false;
            }
            default: {
                int itemId = menuItem.getItemId();
                SessionActivity sessionActivity = (SessionActivity) obj;
                // Id 0 deletes from bsession and sets session_id to -1 in wn_history_new, both
                // with a null selection, then reloads the sessions and closes; id 1 only closes;
                // other ids do nothing.
                if (itemId == 0) {
                    DatabaseHelper databaseHelper = sessionActivity.databaseHelper;
                    byte[] bytes = com.solrivo.android.main.utility.AppUtils.BYTE_TABLE;
                    databaseHelper.delete("bsession", null);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("session_id", (Integer) (-1));
                    databaseHelper.update("wn_history_new", contentValues, null);
                    sessionActivity.historyList.reloadSessions();
                    sessionActivity.onCloseSession(null);
                } else if (itemId == 1) {
                    sessionActivity.onCloseSession(null);
                }
                return false;
            }
        }
    }

    /**
     * Variant 18 holds another TaskDispatcher whose own target is an o5.k_2 and calls m() on its
     * field a; every other variant counts down the latch, so it needs a CountDownLatch target such
     * as variant 19's.
     */
    @Override
    public final void onSuccess(Object obj) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 18:
                ((o5.k_2) ((TaskDispatcher) target).target).a.m();
                return;
            default:
                ((CountDownLatch) target).countDown();
                return;
        }
    }

    /**
     * Completes the b40 target with an xe0 built from 28 and the u3.n_2 response, under the same
     * monitor as f.
     */
    @Override
    public final void zzb(Object obj) {
        e30 future = (b40) this.target;
        u3.n_2 response = (u3.n_2) obj;
        synchronized (future) {
            future.zzq(new xe0(28, response));
        }
    }

    public TaskDispatcher(int variant, boolean flag) {
        this.variant = variant;
    }
}

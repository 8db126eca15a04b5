/*
 * Robolectric tests that drive small pieces of bundled libraries and shared helper classes
 * directly, using hand-built inputs and asserting on their visible fields. Many checks go through
 * the multi-purpose TaskDispatcher, SharedHelper, SharedReceiver and BackgroundTask classes; an
 * integer first argument or the constructor's argument shape picks the behaviour under test. The
 * tests share only the application context. Each builds its own databases, trackers, files and
 * listeners, and some advance the main looper so posted work runs before the assertions.
 */
package app.dictionary.misc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.*;
import android.os.*;
import android.util.JsonWriter;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import androidx.work.impl.*;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.SharedReceiver;
import androidx.work.impl.constraints.trackers.StatePushTask;
import androidx.work.impl.model.*;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.errors.MessageException;
import app.ui.adapters.BackgroundTask;
import callbacks.*;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.dynamic.*;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.mlkit_common.zzih;
import com.google.android.gms.internal.play_billing.i_2;
import com.google.android.play.core.assetpacks.*;
import com.mobtop.android.filipino.R;
import com.solrivo.android.main.DictionaryApplication;
import com.solrivo.android.main.activity.*;
import loaders.RetryLoader;

import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/**
 * The Robolectric runner supplies the Android framework classes, their shadows and a main looper
 * that the tests advance by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * The application instance whose cache, files and external files folders the tests write into.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Checks the system-id DAO against a work database, then pushes a battery state from a tracker
     * through a constraint controller.
     */
    @Test
    public void k1_systemIdInfoOnWorkDatabaseAndTrackers() {
        // Runnable::run makes every query run on the test thread. The true flag builds the test
        // database in memory and allows queries on the main thread.
        WorkDatabase_Impl db = (WorkDatabase_Impl) WorkDatabase.create(ctx, Runnable::run, true);
        // The work spec row goes in first because system-id rows reference their work spec id.
        db.workSpecDao().insertWorkSpec(new WorkSpec("w1", "Worker"));
        SharedHelper dao = new SharedHelper(db);
        dao.insertSystemIdInfo(new SystemIdInfo("w1", 7));
        // A stored id reads back as 7, and an unknown id gives null instead of throwing.
        assertEquals(7, dao.getSystemIdInfo("w1").systemId);
        assertNull(dao.getSystemIdInfo("w2"));
        // Deleting by work spec id removes the row, so the same lookup now returns null.
        dao.deleteByWorkSpecId("w1");
        assertNull(dao.getSystemIdInfo("w1"));
        db.close();

        // The tracker's executor also runs inline, so state changes happen during the calls below.
        BatteryNotLowTracker tracker = new BatteryNotLowTracker(ctx, new WorkManagerTaskExecutor(Runnable::run));
        // A null intent goes in first; onReceive must not throw on it.
        new SharedReceiver(0, tracker).onReceive(ctx, null);
        // ACTION_BATTERY_OKAY drives the tracked state to TRUE, which the controller sees below.
        new SharedReceiver(0, tracker).onReceive(ctx, new Intent(Intent.ACTION_BATTERY_OKAY));
        List<String> met = new ArrayList<>();
        // c returns true for any value other than TRUE, so TRUE is the value that makes the
        // constraint met.
        androidx.work.impl.constraints.controllers.b_2 ctl = new androidx.work.impl.constraints.controllers.b_2() {
            public boolean c(Object value) { return !Boolean.TRUE.equals(value); }
        };
        // a holds the work ids this controller reports on; here that is only w1.
        ctl.a.add("w1");
        // Each outcome is recorded as text, so the order and the ids can be compared as one
        // string.
        ctl.d = new ConstraintController.OnConstraintUpdatedCallback() {
            public void onConstraintMet(List<String> ids) { met.add("met " + ids); }
            public void onConstraintNotMet(List<String> ids) { met.add("not met " + ids); }
        };
        // The push task hands the tracker's current state to every controller in the list. The
        // list is a mutable copy.
        new StatePushTask(tracker, new ArrayList<>(Collections.singletonList(ctl))).run();
        // b keeps the last value pushed. With TRUE, c is false, so w1 is reported met exactly
        // once.
        assertEquals(Boolean.TRUE, ctl.b);
        assertEquals("[met [w1]]", met.toString());
    }

    /**
     * Covers task latches and cancellation, a binder call carrying telemetry, replay of deferred
     * lifecycle actions, asset-pack fetcher wiring, and native library extraction from a split
     * APK.
     */
    @Test
    public void k2_tasksTelemetryDelegateProvidersAndSplitExtraction() throws Exception {
        // Each variant-19 dispatcher holds a CountDownLatch in target. Success, failure and cancel
        // must each release it.
        TaskDispatcher[] latches = {new TaskDispatcher(19), new TaskDispatcher(19), new TaskDispatcher(19)};
        o5.k_2 source = new o5.k_2();
        // Registers the first latch on source's task with an inline executor, then finishes the
        // task with a value, which releases that latch.
        source.a.b(Runnable::run, latches[0]).finish("done", false);
        latches[1].onFailure(new Exception());
        latches[2].onCanceled();
        // A count of zero on all three latches shows every outcome released its waiter.
        for (TaskDispatcher t : latches) assertEquals(0, ((CountDownLatch) t.target).getCount());
        o5.k_2 token = new o5.k_2();
        // Success on the outer variant-18 dispatcher reaches the inner one, which cancels token's
        // task.
        new TaskDispatcher(18, new TaskDispatcher(0, token)).onSuccess(null);
        assertTrue(token.a.canceled);

        // seen captures the transaction code, the flags and the first two ints read from the
        // parcel.
        int[] seen = new int[4];
        Binder binder = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws if the descriptor the proxy wrote differs, so the
                // interface token is checked as well.
                data.enforceInterface(new j4.a_2(null).q);
                seen[0] = code;
                seen[1] = flags;
                seen[2] = data.readInt();
                seen[3] = data.readInt();
                return true;
            }
        };
        o5.k_2 sent = new o5.k_2();
        // Sends TelemetryData(5) through a proxy over the binder and completes sent.
        new TaskDispatcher(0, new TelemetryData(5)).accept(new j4.c_2(binder), sent);
        // The expected values are code 1, flags 1 (FLAG_ONEWAY), then the ints 1 and 5. The 5 is
        // the value given to TelemetryData.
        assertArrayEquals(new int[]{1, 1, 1, 5}, seen);
        assertTrue(sent.a.done);

        // Two actions wait in the queue for a delegate. When the delegate is created, both run
        // with it in order and the queue is emptied.
        DeferredLifecycleHelper helper = new DeferredLifecycleHelper();
        List<LifecycleDelegate> ran = new ArrayList<>();
        helper.queue.add((p4.j_2) ran::add);
        helper.queue.add((p4.j_2) ran::add);
        // A proxy whose methods all return null is enough, because only its identity is compared.
        LifecycleDelegate delegate = (LifecycleDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{LifecycleDelegate.class}, (p, m, a) -> null);
        new TaskDispatcher(0, helper).onDelegateCreated(delegate);
        assertTrue(helper.delegate == delegate && ran.get(0) == delegate && ran.get(1) == delegate);
        assertTrue(helper.queue.isEmpty());

        s_2 packs = new s_2();
        m0_2 manager = new m0_2();
        // Built from three providers and a null, the helper yields a fetcher holding exactly the
        // objects those providers wrap.
        u0_2 fetcher = (u0_2) new SharedHelper(new t5.f_2(new c1_2(packs)), new c1_2("x"), new t5.f_2(new c1_2(manager)), null).a();
        assertTrue(fetcher.a == packs && fetcher.b.a() == "x" && fetcher.c == manager);
        s1 remote = new s1(), local = new s1();
        Object[] parts = {new android.support.v4.media.c_2(new androidx.work.impl.a_2(ctx)),
                new t5.f_2(new c1_2(remote)), new t5.f_2(new c1_2(local))};
        // The same inputs choose between remote and local. Without a local_testing folder under
        // external files the remote one is returned; once the folder exists, the local one is.
        assertSame(remote, new SharedHelper(parts[0], parts[1], parts[2], 0).a());
        new File(ctx.getExternalFilesDir(null), "local_testing").mkdirs();
        assertSame(local, new SharedHelper(parts[0], parts[1], parts[2], 0).a());

        // Writes split.apk as a zip with one native library entry three bytes long.
        File dir = ctx.getCacheDir(), apk = new File(dir, "split.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("lib/x86/libfoo.so"));
            zip.write("abc".getBytes());
        }
        HashSet extracted = new HashSet();
        try (ZipFile zip = new ZipFile(apk)) {
            // Extracts the listed entries into native/feature, the split name, and records each
            // written file in extracted.
            new SharedHelper(extracted, new x5.b_2("feature"), new x5.e_2(new File(dir, "native")), 0)
                    .e(zip, new HashSet<>(Collections.singleton("lib/x86/libfoo.so")));
        }
        File so = new File(dir, "native/feature/libfoo.so");
        // The library lands at native/feature/libfoo.so, is 3 bytes long, and is the only file
        // recorded.
        assertTrue(extracted.equals(Collections.singleton(so)) && so.length() == 3);
    }

    /**
     * Checks ad request building, ad listener callbacks, request timing, logging of network
     * request bodies, and the retrying ad loader.
     */
    @Test
    public void k3_adsRequestListenersTimingLogAndRetryLoader() throws Exception {
        String emulator = "B3EEABB8EE11C2BE770B684D95219ECB";
        // Variant 0 with no other argument creates the request builder, which is reachable through
        // target.
        TaskDispatcher request = new TaskDispatcher(0);
        m3.d2 builder = (m3.d2) request.target;
        Bundle extras = new Bundle();
        // Extras without the live-ads flag leave the id in the builder's set d.
        request.addNetworkExtras(extras);
        assertTrue(builder.d.contains(emulator));
        // With _emulatorLiveAds true, the extras are stored under the AdMob adapter class name and
        // the id leaves d.
        extras.putBoolean("_emulatorLiveAds", true);
        request.addNetworkExtras(extras);
        assertSame(extras, builder.b.getBundle(AdMobAdapter.class.getName()));
        assertFalse(builder.d.contains(emulator));
        // A dispatcher built around a WebView reports variant 28.
        assertEquals(28, new TaskDispatcher(new WebView(ctx)).variant);

        b40 failure = new b40(), success = new b40();
        // The failure message passes unchanged into the jw0 value.
        new TaskDispatcher(0, failure).f(new MessageException("no fill"));
        assertEquals("no fill", ((jw0) failure.value).message);
        u3.n_2 response = new u3.n_2();
        new TaskDispatcher(0, success).zzb(response);
        // The response object itself, not a copy, becomes the xe0 payload.
        assertSame(response, ((xe0) success.value).payload);
        l3.d_2 timed = new l3.d_2();
        // b takes a status code and a start time. elapsed is now minus start, so a start 250 ms in
        // the past gives at least 250; the test also requires under 5000.
        new TaskDispatcher(0, timed).b(200, System.currentTimeMillis() - 250);
        assertTrue(timed.v.code == 200 && timed.v.elapsed >= 250 && timed.v.elapsed < 5000);

        // A 3-byte body is written as Base64 text with its length. The 12000-byte body is written
        // as a 32-character digest plus its length, with no body field.
        JSONObject small = writeParams(new byte[]{1, 2, 3}), big = writeParams(new byte[12000]);
        assertEquals(Base64Utils.encode(new byte[]{1, 2, 3}), small.getString("body"));
        assertEquals(3, small.getInt("bodylength"));
        assertTrue(!big.has("body") && big.getString("bodydigest").length() == 32 && big.getInt("bodylength") == 12000);

        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // With background work restricted, the helper leaves both extra and other null.
        shadowOf(am).setBackgroundRestricted(true);
        SharedHelper restricted = new SharedHelper();
        assertTrue(restricted.extra == null && restricted.other == null);
        shadowOf(am).setBackgroundRestricted(false);
        // Restriction is lifted and the created counter raised. The next helper then sets a
        // HelperCallback in other and a RetryLoader in extra.
        DictionaryApplication.appState.created++;
        SharedHelper ads = new SharedHelper();
        assertTrue(ads.other instanceof HelperCallback);
        RetryLoader loader = (RetryLoader) ads.extra;
        // Runs anything the helper posted to the main looper while it was being built.
        shadowOf(Looper.getMainLooper()).idle();
        // Each variant-17 run makes one request, so two runs give two.
        new BackgroundTask(17, loader).run();
        new BackgroundTask(17, loader).run();
        assertEquals(2, loader.requests);
        // With attempts reset to zero, five seconds of main-looper time produce one more request,
        // three in all.
        loader.attempts = 0;
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(3, loader.requests);
    }

    /**
     * Wraps the dispatcher's output in an object and returns its params member, so the assertions
     * read the written fields as JSON. getJSONObject throws if params was not written.
     */
    private JSONObject writeParams(byte[] body) throws Exception {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        new TaskDispatcher(0, body).i(writer);
        writer.endObject().close();
        return new JSONObject(out.toString()).getJSONObject("params");
    }

    /**
     * Exercises a layout helper on a root with two children, a two-point oscillator, and the
     * string forms of SharedHelper variants.
     */
    @Test
    public void k4_measureLayoutOscillatorAndToString() {
        p.f_2 root = new p.f_2();
        root.c0 = 200;
        root.d0 = -1;
        p.e_2 fill = new p.e_2();
        // fill is given MATCH_CONSTRAINT then FIXED; the second child keeps its defaults.
        fill.T = new p.d_2[]{p.d_2.MATCH_CONSTRAINT, p.d_2.FIXED};
        root.t0.add(fill);
        root.t0.add(new p.e_2());
        SharedHelper basic = new SharedHelper(root);
        // Only a child with a MATCH_CONSTRAINT entry is collected, so data holds just fill; the
        // call also sets v0.b.
        basic.collectMatchConstraints(root);
        assertEquals(Collections.singletonList(fill), basic.data);
        assertTrue(root.v0.b);
        // After layout with 3, 120 and 40, root.o() and fill.o() are 120, c0 stays 200, d0 goes
        // from -1 to 0, and w0 becomes 3.
        basic.layout(root, 3, 120, 40);
        assertTrue(root.o() == 120 && root.c0 == 200 && root.d0 == 0 && root.w0 == 3 && fill.o() == 120);
        View view = new View(ctx);
        fill.view = view;
        fill.H(30);
        fill.X = 2f;
        fill.s[0] = 4;
        androidx.constraintlayout.widget.b_2 measurer = new androidx.constraintlayout.widget.b_2();
        // With a view attached and s[0] at 4, measure returns false. The view ends up 120 wide and
        // fill.l() stays 30.
        assertFalse(basic.measure(1, fill, measurer));
        assertTrue(view.getMeasuredWidth() == 120 && fill.l() == 30);
        fill.s[0] = 0;
        // With s[0] back at 0, the same call returns true.
        assertTrue(basic.measure(1, fill, measurer));

        // Periods 1 and 3 sit at positions 0 and 1. At 0.5, interpolate gives 0.75 and wave with 0
        // gives -1.
        SharedHelper osc = new SharedHelper(new float[]{1, 3}, new double[]{0, 1}, new double[]{0, 0}, 10);
        assertEquals(0.75, osc.interpolate(0.5), 1e-9);
        assertEquals(-1.0, osc.wave(0.5, 0), 1e-9);
        // A sample at 0.5 is placed between the two existing ones, as the toString output shows.
        osc.insertSample(0.5, 2f);
        assertEquals("pos =[0.0, 0.5, 1.0] period=[1.0, 2.0, 3.0]", osc.toString());
        SharedHelper named = new SharedHelper("Word", 9);
        // Entries print in insertion order: a value as a=1, an int array in brackets, and a null
        // name with a null value as null.
        named.addEntry(1, "a");
        named.addEntry(new int[]{1, 2}, "b");
        named.addEntry(null, null);
        assertEquals("Word{a=1, b=[1, 2], null}", named.toString());
        // The variant-4 toString prints the string at extra.b.a, so the expected output is Sku{x}.
        SharedHelper billing = new SharedHelper("Sku", 4);
        ((i_2) billing.extra).b = new i_2();
        ((i_2) billing.extra).b.a = "x";
        assertEquals("Sku{x}", billing.toString());
    }

    /**
     * Covers an encoder registry, transport encoder selection, an API-level guard, a hub that
     * dispatches intents by filter, a callback chain, and the header-image lookup.
     */
    @Test
    public void k4_encodersReceiversCallbacksHeader() {
        HashMap encoders = new HashMap();
        // The encoder registered for zzih writes the single byte 7, and encode returns exactly
        // that byte.
        encoders.put(zzih.class, (w6.e_2) (value, c) -> ((e5.u_2) c).out.write(7));
        assertArrayEquals(new byte[]{7}, new SharedHelper(encoders, new HashMap(), null, 0).encode(new zzih()));
        // With no encoder registered for the class, encode throws.
        assertThrows(w6.c_2.class, () -> new SharedHelper(new HashMap(), new HashMap(), null, 0).encode(new zzih()));
        // Only encodings in the transport's supported set are accepted. proto returns an encoder
        // named after the log, and json throws IllegalArgumentException.
        SharedHelper transport = new SharedHelper(Collections.singleton(new t2.b_2("proto")), new w2.i_2(), new w2.q_2(), 0);
        assertEquals("log", transport.createEncoder("log", new t2.b_2("proto"), null).name);
        assertThrows(IllegalArgumentException.class, () -> transport.createEncoder("log", new t2.b_2("json"), null));
        // Under this test's SDK level, the guard throws.
        assertThrows(UnsupportedClassVersionError.class, SharedHelper::checkApiLevelBelow29);

        List<String> got = new ArrayList<>();
        androidx.room.f_2 hub = new androidx.room.f_2();
        BroadcastReceiver first = receiver(got, "first"), second = receiver(got, "second");
        hub.d.put(first, new IntentFilter("A"));
        hub.d.put(second, new IntentFilter("B"));
        // An A intent reaches only the receiver whose filter matches A, so second never records.
        new SharedReceiver(2, hub).onReceive(ctx, new Intent("A"));
        CallbackWrapper wrapper = new CallbackWrapper();
        CallbackHolder holder = new CallbackHolder();
        wrapper.holder = holder;
        holder.target = (CallbackTarget) () -> got.add("invoked");
        // Variant 99 invokes the target reached through wrapper and holder, which adds invoked
        // after first.
        new BackgroundTask(99, wrapper).run();
        assertEquals("[first, invoked]", got.toString());

        FrameLayout host = new FrameLayout(ctx);
        ImageView image = new ImageView(ctx);
        image.setId(R.id.header_image);
        host.addView(image);
        // Given its host in c, the provider finds the header image by id and returns it in view.
        HeaderImageProvider provider = new HeaderImageProvider(0);
        provider.c = host;
        assertSame(image, provider.b().view);
    }

    /**
     * Each receiver records its name on any intent; the hub does the filtering.
     */
    private static BroadcastReceiver receiver(List<String> got, String name) {
        return new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) { got.add(name); }
        };
    }
}

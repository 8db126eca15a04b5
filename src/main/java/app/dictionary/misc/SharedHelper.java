/*
 * A single class with an int kind and three untyped slots (data, extra, other) serves several
 * unrelated roles; each constructor fills the slots for one role, and each method casts them to
 * the types it expects. One role is a Room data-access object for SystemIdInfo rows: get,
 * insert-or-replace and delete. Another is a piecewise-linear curve over sorted positions:
 * insertSample builds it, and interpolate and wave read it. Others are a named linked chain
 * printed by toString, widget measuring for constraint layouts, and several one-line adapters. A
 * caller must use only the methods that match the constructor it used; any other pairing fails
 * with ClassCastException or NullPointerException.
 */
package app.dictionary.misc;

import android.app.AlertDialog;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.SystemIdInfo;

import com.google.android.gms.internal.ads.eg;
import com.google.android.gms.internal.mlkit_common.zzih;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.assetpacks.c1_2;
import com.google.android.play.core.assetpacks.m0_2;
import com.google.android.play.core.assetpacks.s1;
import com.google.android.play.core.assetpacks.s_2;
import com.google.android.play.core.assetpacks.u0_2;
import com.google.common.reflect.c0_2;
import com.solrivo.android.main.DictionaryApplication;
import com.solrivo.android.main.activity.DBhandlerActivity;
import com.solrivo.android.main.activity.DialogDismissListener;
import com.solrivo.android.main.activity.TaskDispatcher;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.GrammarAssetManager;

import e5.j7;
import e5.t_2;
import e5.u_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.zip.ZipFile;

import o5.j_2;

import t5.g_2;

import w2.i_2;
import w2.q_2;

import z5.n_2;
import z5.o_2;

public final class SharedHelper implements androidx.core.view.inputmethod.e_2, androidx.work.impl.model.f_2, g_2, m8.a_2, eg, x5.c_2, o_2 {
    public static SharedHelper instance;
    /**
     * Set once by each constructor; a() and toString() choose their branch from it, and every
     * other method ignores it.
     */
    public final int kind;
    /**
     * Untyped slot whose content depends on the constructor, e.g. the database, the curve values,
     * the chain's label or the widget list.
     */
    public Object data;
    /**
     * Second untyped slot, e.g. the insertion adapter, the sorted curve positions or the chain's
     * head node.
     */
    public Object extra;
    /**
     * Third untyped slot, e.g. the delete statement, the curve's per-segment offsets, the chain's
     * tail node or the layout container.
     */
    public Object other;

    public SharedHelper(int i) {
        this.kind = i;
    }

    /**
     * Guard for callers that must run only below API 29; on 29 or newer it throws an Error rather
     * than an Exception.
     */
    public static void checkApiLevelBelow29() {
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    @Override
    public void requestPermission() {
    }

    /**
     * Requires the WorkDatabase_Impl constructor. Only the first matching row is read, and null is
     * returned when no row matches.
     */
    public SystemIdInfo getSystemIdInfo(String id) {
        androidx.room.RoomSQLiteQuery q = androidx.room.RoomSQLiteQuery.acquire("SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?", 1);
        // A null id binds SQL NULL; because NULL never equals anything under "=", no row matches
        // and the result is null.
        if (id == null) {
            q.bindNull(1);
        } else {
            q.bindString(1, id);
        }
        WorkDatabase_Impl db = (WorkDatabase_Impl) this.data;
        db.assertNotSuspendingTransaction();
        android.database.Cursor c = androidx.room.util.DBUtil.query(db, q, false, null);
        try {
            int col0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "work_spec_id");
            int col1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "system_id");
            SystemIdInfo result = null;
            if (c.moveToFirst()) {
                String wsid = c.getString(col0);
                int sid = c.getInt(col1);
                result = new SystemIdInfo(wsid, sid);
            }
            return result;
        } finally {
            // Runs even when a column is missing and getColumnIndexOrThrow throws, so the cursor
            // is closed and the pooled query is released on every path.
            c.close();
            q.release();
        }
    }

    public void insertSystemIdInfo(SystemIdInfo spec) {
        WorkDatabase_Impl db = (WorkDatabase_Impl) this.data;
        db.assertNotSuspendingTransaction();
        // The adapter's statement is INSERT OR REPLACE, so a row with the same work_spec_id is
        // overwritten rather than duplicated.
        db.beginTransaction();
        try {
            ((EntityInsertionAdapter<SystemIdInfo>) this.extra).insert(spec);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteByWorkSpecId(String id) {
        WorkDatabase_Impl db = (WorkDatabase_Impl) this.data;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement obj = (SharedSQLiteStatement) this.other;
        // The shared statement is reused across calls; it is acquired before binding and handed
        // back in the finally block so the next call can use it.
        SupportSQLiteStatement stmt = obj.acquire();
        if (id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, id);
        }
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            obj.release(stmt);
        }
    }

    @Override
    public Object a() {
        // Kind 5 is set by the four-provider constructor; every other kind takes the default
        // branch and expects a c_2 holder in data plus two t5.f_2 providers.
        switch (this.kind) {
            case 5:
                t5.f_2 dataProvider = (t5.f_2) this.data;
                s_2 source = (s_2) dataProvider.a();
                TaskDispatcher taskProvider = new TaskDispatcher(27, (c1_2) this.extra);
                t5.f_2 taskHolder = new t5.f_2(taskProvider);
                t5.f_2 otherProvider = (t5.f_2) this.other;
                m0_2 manager = (m0_2) otherProvider.a();
                u0_2 fetcher = new u0_2(source, taskHolder, manager);
                return fetcher;
            default:
                Object ctx = ((android.support.v4.media.c_2) this.data).d;
                android.content.Context appCtx = ((androidx.work.impl.a_2) ctx).c;
                TaskDispatcher firstDispatcher = new TaskDispatcher(27, (t5.f_2) this.extra);
                t5.f_2 fas = new t5.f_2(firstDispatcher);
                TaskDispatcher secondDispatcher = new TaskDispatcher(27, (t5.f_2) this.other);
                t5.f_2 gps = new t5.f_2(secondDispatcher);
                s1 factory;
                // When a_2.b returns null for the application context, the factory comes from the
                // extra provider; otherwise it comes from the other provider.
                if (androidx.work.impl.a_2.b(appCtx) == null) {
                    factory = (s1) fas.a();
                } else {
                    factory = (s1) gps.a();
                }
                j7.a(factory);
                return factory;
        }
    }

    /**
     * Kind 0. If AppUtils reports the context as restricted, the constructor returns with all
     * three slots still null.
     */
    public SharedHelper() {
        this.kind = 0;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (AppUtils.isRestricted(DictionaryApplication.instance.getAppContext())) {
            return;
        }
        if (this.extra == null) {
            this.extra = AppUtils.createLoader(DictionaryApplication.instance.getAppContext());
        }
        if (this.data == null) {
            this.other = new HelperCallback(1, this);
        }
    }

    /**
     * Example: if interpolate gives 0.25 and phase is 0, the result is sin(0.25 × 2π) = 1.
     */
    public double wave(double phaseX, double phase) {
        double offset = interpolate(phaseX);
        // One unit of offset plus phase is one full cycle; the result lies in [-1, 1].
        return Math.sin((offset + phase) * (2 * Math.PI));
    }

    @Override
    public void b() {
        // Needs other to hold a DBhandlerActivity and extra a String; that String is the only item
        // in the request.
        DBhandlerActivity context = ((DBhandlerActivity) this.other);
        AlertDialog dialog = AppUtils.showProgressDialog(context, "Downloading....", "Please wait", true);
        // The dismiss listener is stored on the activity and also registered with the install
        // manager, both before the request starts.
        context.installManager.d(context.dialogListener = new DialogDismissListener(this, dialog));
        y5.b_2 manager = context.installManager;

        final GrammarAssetManager taskManager = new GrammarAssetManager();
        ((ArrayList) taskManager.items).add(((String) this.extra));
        final j_2 task = manager.a(new a8.b_2(taskManager));

        final GrammarAssetManager listener = new GrammarAssetManager(this, dialog);
        ((o5.s_2) task).b(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public void m() {
        // Reports the user declining the install as an error to the callback held in data.
        RuntimeException exception = new RuntimeException("selected not to install the feature");
        listener.ErrorCallback callback = ((listener.ErrorCallback) this.data);
        callback.onError(exception);
    }

    // Integral of the piecewise-linear curve from the start up to x.
    public double interpolate(double x) {
        // x is clamped to [0, 1]. After clamping it must lie at or after extra[0], or the segment
        // index below becomes -1.
        if (x < 0.0) {
            x = 0.0;
        } else if (x > 1.0) {

            x = 1.0;
        }
        int index = Arrays.binarySearch(((double[]) this.extra), x);
        double v = 0;
        // An exact hit on a stored position after the first returns 1, and an exact hit on the
        // first position returns 0, without evaluating the curve.
        if (index > 0) {
            return 1;
        } else if (index == 0) {
            return 0;

        }

        // A miss returns -(insertionPoint) - 1, so this yields insertionPoint - 1, the left end of
        // the segment that holds x.
        index = -index - 2;

        float y1 = ((float[]) this.data)[index];
        float y2 = ((float[]) this.data)[index + 1];
        // Slope of the segment. Example: extra {0, 0.5, 1}, data {0, 1, 0}, other all zeros, x =
        // 0.25 gives index 0 and m = 2.
        double m = (y2 - y1) / (((double[]) this.extra)[index + 1] - ((double[]) this.extra)[index]);

        double start = m * ((double[]) this.extra)[index];
        // Constant part of the line (y1 - m·x0) over [x0, x] plus the segment's stored offset from
        // other. In the example this adds 0.
        v += ((x - ((double[]) this.extra)[index]) * (y1 - start)) + (((double[]) other)[index]);

        // Linear part, m·(x² − x0²)/2. In the example this adds 2·0.0625/2 = 0.0625, the area
        // under y = 2x from 0 to 0.25.
        v += m * (x * x - ((double[]) this.extra)[index] * ((double[]) this.extra)[index]) / 2;

        return v;
    }

    public void insertSample(double position, float value) {
        // data and extra must be the same length, and extra must be sorted ascending for
        // binarySearch to be valid.
        int oldN = ((float[]) this.data).length;
        int n = oldN + 1;
        int index = Arrays.binarySearch(((double[]) this.extra), position);
        if (index < 0) {
            // Converts a miss into the insertion point. Example: extra {0, 1} with position 0.5
            // gives -2, so index is 1.
            index = -index - 1;
        }
        this.extra = Arrays.copyOf(((double[]) this.extra), n);
        this.data = Arrays.copyOf(((float[]) this.data), n);
        // The offsets interpolate adds are replaced by zeros of the new length, so any offsets
        // stored before are lost.
        this.other = new double[n];
        // copyOf leaves a spare 0 at the end of extra and data; this shifts positions and values
        // from index upward by one so the new position keeps the array sorted. On a duplicate, the
        // new position goes before the equal one.
        System.arraycopy(((double[]) this.extra), index, ((double[]) this.extra), index + 1, n - index - 1);
        System.arraycopy(((float[]) this.data), index, ((float[]) this.data), index + 1, n - index - 1);
        ((double[]) this.extra)[index] = position;
        ((float[]) this.data)[index] = value;
    }

    @Override
    public Object zza_2() {
        // Each of the three slots must hold an o_2; each is wrapped by n_2.a, and the three
        // wrappers are passed in that order to y5.o_2.
        n_2 x = n_2.a(((o_2) this.data));
        n_2 y = n_2.a(((o_2) this.extra));
        n_2 z = n_2.a(((o_2) this.other));
        return new y5.o_2(x, y, z);
    }

    @Override
    public void e(ZipFile file, HashSet output) throws IOException {
        // Entries are gathered in a fresh set first and merged into the set held in data only
        // after c returns.
        HashSet local = new HashSet<>();
        x5.b_2 source = (x5.b_2) this.extra;
        c0_2 collector = new c0_2(local, source, file, 15);
        ((x5.e_2) this.other).c(source, output, collector);

        (((HashSet) this.data)).addAll(local);
    }

    public w2.p_2 createEncoder(String name, t2.b_2 encoding, t2.d_2 extras) {
        java.util.Set currentEncodings = ((java.util.Set) this.data);
        // Throws for any encoding that is not in the set held in data; the exception message lists
        // the supported ones.
        if (!currentEncodings.contains(encoding)) {
            throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, currentEncodings));
        }
        i_2 interpreter = (i_2) this.extra;

        q_2 transformerFactory0 = (q_2) this.other;
        return new w2.p_2(interpreter, name, encoding, extras, transformerFactory0);
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.extra;
    }

    @Override
    public Uri getLinkUri() {
        return (Uri) this.other;
    }

    @Override
    public Object getInputContentInfo() {
        return null;
    }

    @Override
    public Uri getContentUri() {
        // The content URI is kept in data, the description in extra and the link URI in other, as
        // set by the three-slot constructor.
        return (Uri) this.data;
    }

    @Override
    public String toString() {
        String str;
        str = "";
        switch (this.kind) {
            case 10:
                // Kind 10 prints the sorted curve positions from extra and the values from data.
                double[] x = ((double[]) this.extra);
                float[] y = ((float[]) this.data);
                return "pos =" + java.util.Arrays.toString(x) + " period=" + java.util.Arrays.toString(y);
            case 9:
                StringBuilder builder = new StringBuilder(32);
                builder.append(((String) this.data));
                builder.append('{');
                // extra is a head node that is never printed itself; the walk starts at its
                // successor r.
                c0_2 holder = (c0_2) ((c0_2) this.extra).r;
                while (holder != null) {
                    Object value = holder.d;
                    // The separator is empty before the first entry and ", " after it. Example
                    // result: Foo{a=1, [1, 2]}.
                    builder.append(str);
                    String name = (String) holder.q;
                    if (name != null) {
                        builder.append(name);
                        builder.append('=');
                    }

                    if (value != null && value.getClass().isArray()) {
                        // Wrapping the value in an Object[] lets deepToString handle arrays of any
                        // type, including primitive arrays; the outer brackets are then cut, so
                        // int[]{1, 2} prints as [1, 2].
                        String text = java.util.Arrays.deepToString(new Object[]{value});
                        builder.append(text, 1, text.length() - 1);
                    } else {
                        builder.append(value);
                    }
                    holder = (c0_2) holder.r;
                    str = ", ";
                }
                builder.append('}');
                return builder.toString();
            case 4:
                builder = new StringBuilder(32);
                builder.append(((String) this.data));
                builder.append('{');
                // Kind 4 walks an i_2 chain in the same way, with no names.
                com.google.android.gms.internal.play_billing.i_2 node = ((com.google.android.gms.internal.play_billing.i_2) this.extra).b;
                while (node != null) {
                    Object value = node.a;
                    builder.append(str);

                    if (value != null && value.getClass().isArray()) {
                        String text = java.util.Arrays.deepToString(new Object[]{value});
                        builder.append(text, 1, text.length() - 1);
                    } else {
                        builder.append(value);
                    }
                    node = node.b;
                    str = ", ";
                }
                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public byte[] encode(zzih object) {
        java.io.ByteArrayOutputStream byteArrayOutputStream = new java.io.ByteArrayOutputStream();
        try {

            u_2 objectEncoderContext = new u_2(byteArrayOutputStream, ((HashMap) this.data), ((HashMap) this.extra), ((t_2) this.other));

            // Looks up the encoder for zzih in the map held in data; if there is none, it throws
            // w6.c_2.
            w6.b_2 encoder = (w6.e_2) ((HashMap) this.data).get(zzih.class);

            if (encoder != null) {
                encoder.a(object, objectEncoderContext);
            } else {
                throw new w6.c_2("No encoder for " + zzih.class);
            }
        } catch (java.io.IOException ignored) {

        }
        // IOException is caught, so the bytes written up to that point are returned.
        return byteArrayOutputStream.toByteArray();
    }

    public void layout(p.f_2 container, int optimizedLevel, int x, int y) {
        // c0 and d0 are saved and set to 0 around the K and H calls, then restored, with negative
        // saved values stored as 0.
        int savedC0 = container.c0;
        int savedD0 = container.d0;
        container.c0 = 0;
        container.d0 = 0;
        container.K(x);
        container.H(y);
        if (savedC0 < 0) {
            container.c0 = 0;
        } else {
            container.c0 = savedC0;
        }
        if (savedD0 < 0) {
            container.d0 = 0;
        } else {
            container.d0 = savedD0;
        }
        // The widget held in other gets w0 set to optimizedLevel before Q is called.
        p.f_2 layoutWidget = ((p.f_2) this.other);
        layoutWidget.w0 = optimizedLevel;
        layoutWidget.Q();
    }

    public boolean measure(int measure, p.e_2 widget, q.c_2 measurer) {
        p.d_2 measureTypeHorizontal = widget.T[0];
        p.d_2 measureTypeVertical = widget.T[1];
        p.d_2 measureTypeHorizontalFinal = p.d_2.MATCH_CONSTRAINT;
        p.d_2 measureTypeVerticalFinal = p.d_2.MATCH_CONSTRAINT;

        // One q.b_2 from the kind-12 constructor is reused for every call, which is why i and j
        // are reset on each call.
        q.b_2 measure_local = ((q.b_2) this.extra);

        measure_local.a = measureTypeHorizontal;
        measure_local.b = measureTypeVertical;

        measure_local.c = widget.o();
        measure_local.d = widget.l();
        measure_local.i = false;
        measure_local.j = measure;

        boolean matchWidthContraint = (measure_local.a == measureTypeHorizontalFinal);
        boolean matchHeightConstraint = (measure_local.b == measureTypeVerticalFinal);
        boolean matchDimensionRatioWidth = (matchWidthContraint && widget.X > 0.0F);
        boolean matchDimensionRatioHeight = (matchHeightConstraint && widget.X > 0.0F);

        // A MATCH_CONSTRAINT dimension is sent as FIXED when X is positive and that dimension's s
        // entry is 4.
        if (matchDimensionRatioWidth && widget.s[0] == 4) {
            measure_local.a = p.d_2.FIXED;
        }
        if (matchDimensionRatioHeight && widget.s[1] == 4) {
            measure_local.b = p.d_2.FIXED;
        }
        ((androidx.constraintlayout.widget.b_2) measurer).b(widget, measure_local);
        // The measurer writes the new size into e and f, and the other results into g and h; these
        // are copied back onto the widget.
        widget.K(measure_local.e);
        widget.H(measure_local.f);
        widget.D = measure_local.h;
        widget.E(measure_local.g);
        measure_local.j = 0;

        return measure_local.i;
    }

    public void collectMatchConstraints(p.f_2 container) {
        ((java.util.ArrayList) this.data).clear();
        p.d_2 cs = p.d_2.MATCH_CONSTRAINT;
        int count = container.t0.size();
        int i = 0;
        while (i < count) {
            p.e_2 widget = ((p.e_2) container.t0.get(i));
            p.d_2 horizontal = widget.T[0];
            p.d_2 vertical = widget.T[1];

            // A child is kept if either of its dimensions is MATCH_CONSTRAINT.
            if (horizontal == cs || vertical == cs) {
                ((java.util.ArrayList) this.data).add(widget);
            }
            i = i + 1;
        }
        container.v0.b = true;
    }

    /**
     * Appends after the tail in other and makes the new node the tail. The head in extra does not
     * change, so toString prints entries in insertion order.
     */
    public void addEntry(Object scope, String name) {
        c0_2 entry = new c0_2(9, false);
        ((c0_2) this.other).r = entry;
        this.other = entry;
        entry.d = scope;
        entry.q = name;
    }

    /**
     * Kind 3: data holds the database, extra the insertion adapter and other the delete statement,
     * as the three SystemIdInfo methods expect.
     */
    public SharedHelper(WorkDatabase_Impl db) {
        this.kind = 3;
        this.data = db;
        this.extra = new EntityInsertionAdapter<SystemIdInfo>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SystemIdInfo info) {
                // A null workSpecId binds NULL; systemId is always bound as a long.
                if (info.workSpecId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, info.workSpecId);
                }
                stmt.bindLong(2, info.systemId);
            }
        };
        this.other = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            }
        };
    }

    /**
     * Note the order differs from the four-argument constructor: other comes first.
     */
    public SharedHelper(Object other, Object data, Object extra, int v, boolean flag) {
        this.kind = v;
        this.other = other;
        this.data = data;
        this.extra = extra;
    }

    public SharedHelper(Object helper, Object other, Object other1, int v) {
        this.kind = v;
        this.data = helper;
        this.extra = other;
        this.other = other1;
    }

    public SharedHelper(t5.f_2 dataProvider, c1_2 packSource, t5.f_2 otherProvider, t5.f_2 extraProvider) {
        this.kind = 5;
        this.data = dataProvider;
        this.extra = packSource;
        this.other = otherProvider;
    }

    /**
     * Kind 9 starts a c0_2 chain and any other kind starts an i_2 chain; head and tail begin as
     * the same node, and data holds the label.
     */
    public SharedHelper(String cls, int kind) {
        this.kind = kind;

        switch (kind) {
            case 9:
                this.other = new c0_2(9, false);
                this.extra = this.other;
                this.data = cls;
                break;
            default:
                this.other = new com.google.android.gms.internal.play_billing.i_2();
                this.extra = this.other;
                this.data = cls;
                break;
        }
    }

    /**
     * Kind 12: an empty list for collectMatchConstraints, one reusable q.b_2 for measure, and the
     * container in other for layout.
     */
    public SharedHelper(p.f_2 container) {
        this.kind = 12;
        this.data = new ArrayList<>();
        this.extra = new q.b_2();
        this.other = container;
    }
}

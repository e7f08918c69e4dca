/*
 * Multi-purpose callback implementing many single-method interfaces, holding a kind plus two
 * untyped arguments that each method casts to the types it needs. The parallel track builders a
 * and d turn a format group into per-track entries and use the viewport size to mark which formats
 * fit under a pixel cap. apply loads a batch of events from SQLite across priorities and joins
 * their metadata with one extra query. execute deletes events or records per-key counts, and b
 * builds a name/value result or runs a component factory inside a trace section. The remaining
 * methods pass arg1 and arg2 to a single call.
 */
package app.dispatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Trace;

import androidx.fragment.app.y1_2;

import bb.f0_2;

import com.google.firebase.FirebaseCommonRegistrar;
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.evaluable.StoredValueProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import n2.j;

import yads.af;
import yads.dw1;
import yads.kb0;
import yads.nf1;
import yads.q20;
import yads.t31;
import yads.u31;
import yads.x31;
import yads.xv1;
import yads.ye;

import z6.z1_2;

public final class TaskDispatcher
        implements nf1,
        t31,
        dw1,
        lb.d_2,
        cc.a_2,
        n2.m_2,
        p9.i_2,
        StoredValueProvider,
        w7.b_2,
        v7.g_2,
        n0.c_2 {

    public final int kind;

    /**
     * arg1 and arg2 are cast per method, and per kind within a method, so they must match the
     * method that will be called or that method throws ClassCastException.
     */
    public final Object arg1;

    public final Object arg2;

    public TaskDispatcher(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Kind 6 marks each entry by whether its format fits under a viewport-derived pixel cap; any
     * other kind builds plain entries carrying a String label. Both read minWidths[index] for each
     * of the group.a formats, so minWidths needs at least that many elements.
     */
    @Override
    public bb.y0 a(int i, r1.s0_2 group, int[] minWidths) {
        switch (kind) {
            case 6:
                j parameters = (j) arg1;
                // arg2 is an int array read at the group position i, so it needs more than i
                // elements.
                int flags = ((int[]) arg2)[i];
                int viewportWidth = parameters.e;
                int viewportHeight = parameters.f;

                // When true, a format whose portrait or landscape shape differs from the
                // viewport's is matched against the viewport with width and height swapped.
                boolean orientationMayChange = parameters.g;
                // Smallest pixel count of a format that covers at least 98% of the fitted viewport size.
                int maxPixels = Integer.MAX_VALUE;
                // Integer.MAX_VALUE in either viewport dimension means no bound, so maxPixels
                // stays MAX_VALUE and every track is later marked as fitting.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    for (int index = 0; index < group.a; index++) {
                        r1.q_2 format = group.d[index];
                        int width = format.s;
                        int height = format.t;
                        // Formats with an unknown or non-positive size play no part in finding the
                        // cap.
                        if (width > 0 && height > 0) {
                            // Example: a 1920x1080 format with a 1080x1920 viewport and
                            // orientationMayChange set gets a target of 1920x1080.
                            int targetWidth = orientationMayChange && (width > height) != (viewportWidth > viewportHeight) ? viewportHeight : viewportWidth;
                            int targetHeight = orientationMayChange && (width > height) != (viewportWidth > viewportHeight) ? viewportWidth : viewportHeight;
                            // Comparing width*targetHeight with height*targetWidth compares aspect
                            // ratios without division; the side that fills first keeps its target,
                            // and u1.r_2.e derives the other from the matching product. For
                            // 1920x1080 into 1280x720 both products are 1382400, so x stays 1280
                            // and y is u1.r_2.e(1382400, 1920).
                            int widthProduct = width * targetHeight;
                            int heightProduct = height * targetWidth;
                            Point point = widthProduct >= heightProduct
                                    ? new Point(targetWidth, u1.r_2.e(heightProduct, width))
                                    : new Point(u1.r_2.e(widthProduct, height), targetHeight);
                            // The candidate area is the format's own width times height, not the
                            // fitted point's.
                            int pixels = format.s * height;
                            // For a fitted point of 1280x720 the 98% bound admits formats at least
                            // 1254 wide and 705 high, since the casts truncate 1254.4 and 705.6.
                            if (format.s >= (int) (point.x * 0.98f) && format.t >= (int) (point.y * 0.98f) && pixels < maxPixels) {
                                maxPixels = pixels;
                            }
                        }
                    }
                }

                f0_2 tracks = bb.i0_2.n();
                for (int index = 0; index < group.a; index++) {
                    r1.q_2 trackFormat = group.d[index];
                    int trackWidth = trackFormat.s;
                    int trackHeight = trackFormat.t;
                    // A -1 dimension means unknown; such a track counts as fitting only when no
                    // cap was found.
                    int trackPixels = trackWidth != -1 && trackHeight != -1 ? trackWidth * trackHeight : -1;
                    tracks.a(new n2.o_2(i, group, index, parameters, minWidths[index], flags, maxPixels == Integer.MAX_VALUE || (trackPixels != -1 && trackPixels <= maxPixels)));
                }
                return tracks.f();
            default:
                // Any kind other than 6 expects a String label in arg2 and passes it unchanged to
                // each n2.l_2 entry, with no viewport filtering.
                j simpleParameters = (j) arg1;
                String label = (String) arg2;
                f0_2 simpleTracks = bb.i0_2.n();
                for (int index = 0; index < group.a; index++) {
                    simpleTracks.a(new n2.l_2(i, group, index, simpleParameters, minWidths[index], label));
                }
                return simpleTracks.f();
        }
    }

    @Override
    public Object apply(Object obj) {
        // Ignores kind: arg1 is the event store, arg2 the query context and obj the open database.
        // Events for the context's own priority load first, then the other priorities top the list
        // up in enum order until config.b events are held.
        v7.i_2 store = (v7.i_2) arg1;
        o7.i_2 context = (o7.i_2) arg2;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        v7.a_2 config = store.e;
        ArrayList events = store.k(database, context, config.b);
        for (l7.d_2 priority : l7.d_2.values()) {
            // The context's own priority was already queried with the full limit, so it is skipped
            // here.
            if (priority != context.c) {
                int limit = config.b;
                // Example: with a limit of 200 and 150 events held, the next priority is asked for
                // 50; once nothing remains the loop stops for all later priorities.
                int remaining = limit - events.size();
                if (remaining <= 0) {
                    break;
                }
                // The new context copies a and b from the original and differs only in priority.
                eh.c_2 builder = o7.i_2.a();
                builder.J(context.a);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                builder.e = priority;
                builder.d = context.b;
                events.addAll(store.k(database, builder.o(), remaining));
            }
        }
        HashMap metadataByEvent = new HashMap();
        // Ids are joined into one IN clause, e.g. events 4, 9 and 12 give event_id IN (4,9,12);
        // with no events the list is empty and matches no rows.
        final StringBuilder sb = new StringBuilder();
        sb.append("event_id IN (");
        for (int i2 = 0; i2 < events.size(); i2++) {
            sb.append(((v7.b_2) events.get(i2)).a);
            if (i2 < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = database.query(
                "event_metadata", new String[]{
                        "event_id",
                        "name",
                        "value"
                },
                sb.toString(),
                null,
                null,
                null,
                null
        );
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Pairs are grouped per event id in a Set, so identical name/value pairs repeated
                // for one event collapse to one.
                Set set = (Set) metadataByEvent.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    metadataByEvent.put(eventId, set);
                }
                set.add(new v7.h_2(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // An event with metadata is replaced at the same list position by a rebuilt copy carrying
        // the extra pairs, so the returned order matches the load order.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            v7.b_2 event = (v7.b_2) listIterator.next();
            long id = event.a;
            if (metadataByEvent.containsKey(id)) {
                z1_2 eventBuilder = event.c.c();
                for (v7.h_2 metadata : (Set<v7.h_2>) metadataByEvent.get(id)) {
                    eventBuilder.n(metadata.a, metadata.b);
                }
                listIterator.set(
                        new v7.b_2(
                                id, event.b, eventBuilder.r()
                        )
                );
            }
        }
        return events;
    }

    @Override
    public Object b(z1_2 container) {
        // Kind 3 builds a kc.a_2 from the name in arg1 and a value read from the platform; any
        // other kind runs component.f.b inside a trace section named by arg1.
        switch (kind) {
            case 3:
                String name = (String) arg1;
                d9.u0_2 extractor = (d9.u0_2) arg2;
                Context context = (Context) container.a(Context.class);
                String value;
                // extractor.b picks the value: 12 gives targetSdkVersion, 13 gives minSdkVersion
                // (that field exists only from API 24), 14 gives a device type, and anything else
                // gives the installer package name through FirebaseCommonRegistrar.a. Each falls
                // back to an empty string, not null.
                switch (extractor.b) {
                    case 12:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    case 13:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        value = applicationInfo2 != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo2.minSdkVersion) : "";
                        break;
                    case 14:
                        PackageManager packageManager = context.getPackageManager();
                        // The checks run in this order, so a device reporting both television and
                        // watch features is labelled tv.
                        if (packageManager.hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (Build.VERSION.SDK_INT >= 26 && packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        } else {
                            value = "";
                        }
                        break;
                    default:
                        // getInstallerPackageName returns null when no installer is recorded,
                        // which gives an empty value.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        value = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                }
                return new kc.a_2(name, value);
            default:
                String sectionName = (String) arg1;
                lb.b_2 component = (lb.b_2) arg2;
                try {
                    // The finally ends the section even when component.f.b throws, which keeps
                    // begin and end paired on this thread.
                    android.os.Trace.beginSection(sectionName);
                    return component.f.b(container);
                } finally {
                    android.os.Trace.endSection();
                }
        }
    }

    /**
     * Ignores kind and delivers the same value to arg1 and then arg2; if the first call throws,
     * the second never runs.
     */
    @Override
    public void c(cc.b_2 value) {
        cc.a_2 first = (cc.a_2) arg1;
        cc.a_2 second = (cc.a_2) arg2;
        first.c(value);
        second.c(value);
    }

    /**
     * Same selection as a, applied to the other format types: group.b formats from group.e, with
     * width r, height s, viewport j and k and orientation flag l. Kind 8 takes the capped path and
     * any other kind takes the labelled one.
     */
    @Override
    public bb.y0 d(int i, d9.c1_2 group, int[] minWidths) {
        switch (kind) {
            case 8:
                p9.f_2 parameters = (p9.f_2) arg1;
                int flags = ((int[]) arg2)[i];
                int viewportWidth = parameters.j;
                int viewportHeight = parameters.k;

                boolean orientationMayChange = parameters.l;
                // Smallest pixel count of a format that covers at least 98% of the fitted viewport size.
                int maxPixels = Integer.MAX_VALUE;
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    for (int index = 0; index < group.b; index++) {
                        z7.y_2 format = group.e[index];
                        int width = format.r;
                        int height = format.s;
                        if (width > 0 && height > 0) {
                            int targetWidth = orientationMayChange && (width > height) != (viewportWidth > viewportHeight) ? viewportHeight : viewportWidth;
                            int targetHeight = orientationMayChange && (width > height) != (viewportWidth > viewportHeight) ? viewportWidth : viewportHeight;
                            int widthProduct = width * targetHeight;
                            int heightProduct = height * targetWidth;
                            Point point = widthProduct >= heightProduct
                                    ? new Point(targetWidth, t9.b0_2.f(heightProduct, width))
                                    : new Point(t9.b0_2.f(widthProduct, height), targetHeight);
                            int pixels = format.r * height;
                            // Example: a fitted point of 1920x1080 admits formats at least 1881
                            // wide and 1058 high.
                            if (format.r >= (int) (point.x * 0.98f) && format.s >= (int) (point.y * 0.98f) && pixels < maxPixels) {
                                maxPixels = pixels;
                            }
                        }
                    }
                }

                f0_2 tracks = bb.i0_2.n();
                for (int index = 0; index < group.b; index++) {
                    z7.y_2 trackFormat = group.e[index];
                    int trackWidth = trackFormat.r;
                    int trackHeight = trackFormat.s;
                    int trackPixels = trackWidth != -1 && trackHeight != -1 ? trackWidth * trackHeight : -1;
                    tracks.a(new p9.k(i, group, index, parameters, minWidths[index], flags, maxPixels == Integer.MAX_VALUE || (trackPixels != -1 && trackPixels <= maxPixels)));
                }
                return tracks.f();
            default:
                p9.f_2 simpleParameters = (p9.f_2) arg1;
                String label = (String) arg2;
                f0_2 simpleTracks = bb.i0_2.n();
                for (int index = 0; index < group.b; index++) {
                    simpleTracks.a(new p9.h_2(i, group, index, simpleParameters, minWidths[index], label));
                }
                return simpleTracks.f();
        }
    }

    /**
     * Ignores kind; arg1 must be a u31 and arg2 an x31.
     */
    public void e(Bitmap bitmap) {
        x31.a((u31) arg1, (x31) arg2, bitmap);
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 11:
                // Kind 11 deletes the events whose ids are in arg2, using the store in owner.c,
                // which must also be a v7.i_2 to supply the database.
                o5.j owner = (o5.j) arg1;
                Iterable ids = (Iterable) arg2;
                v7.d_2 eventStore = (v7.d_2) owner.c;
                // The DELETE is built and run only when ids has at least one element; an empty
                // iterable returns without touching the database.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + v7.i_2.n(ids);
                    SQLiteDatabase database = ((v7.i_2) eventStore).d();
                    database.compileStatement(sql).execute();
                }
                return null;
            default:
                // Any other kind expects arg2 to be a HashMap from String key to Integer count and
                // records each entry through l with r7.c_2.INVALID_PAYLOD.
                o5.j runner = (o5.j) arg1;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) arg2).entrySet()) {
                    v7.c_2 metrics = (v7.c_2) runner.i;
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    ((v7.i_2) metrics).l(count, r7.c_2.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    /**
     * Ignores kind; passes arg1 as an xv1, arg2 as a String, and str to xv1.a.
     */
    public void f(String str) {
        xv1.a((xv1) arg1, (String) arg2, str);
    }

    public Object g(String str) {
        return ExpressionsRuntimeProvider.a((ExpressionsRuntimeProvider) arg1, (ErrorCollector) arg2, str);
    }

    /**
     * Ignores kind; arg1 must be a yads.ye, arg2 a q20 and obj an af.
     */
    @Override
    public void invoke(Object obj) {
        kb0.a((yads.ye) arg1, (q20) arg2, (af) obj);
    }

    /**
     * Cancels arg1 before running the callback in arg2; if cancel throws, the callback does not
     * run.
     */
    @Override
    public void onCancel() {
        x4.x_2 pending = (x4.x_2) arg1;
        y1_2 callback = (y1_2) arg2;
        pending.cancel();
        callback.run();
    }
}

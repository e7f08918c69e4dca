/*
 * Implements many single-method callback interfaces at once, so one instance holding a target and
 * a mode can be handed wherever any of them is expected. Each method casts the target to the type
 * it needs and forwards; accept, apply and invoke also branch on mode, while the rest ignore it.
 * The larger paths are d(), which posts a JSON body and maps the HTTP reply to a status result,
 * f(), which turns input-method content into a clip payload for a view, and the last a() overload,
 * which builds one entry per group position.
 */
package app.dispatch;

import android.app.usage.UsageStatsManager;
import android.content.ClipData;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import bb.f0_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.pro.best.active.group.app.MainActivity;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.internal.widget.indicator.PagerIndicatorView;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.J5;
import io.appmetrica.analytics.impl.d2_2;
import io.appmetrica.analytics.impl.v2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import n2.j;

import r8.w_2;

import yads.as;
import yads.bc2;
import yads.cw0;
import yads.f73;
import yads.ig0;
import yads.iz;
import yads.jk1;
import yads.km;
import yads.kz;
import yads.ne2;
import yads.nf1;
import yads.nx0;
import yads.pj3;
import yads.pk0;
import yads.q20;
import yads.qh3;
import yads.qp;
import yads.rv2;
import yads.ta0;
import yads.tx0;
import yads.u31;
import yads.us1;
import yads.uu0;
import yads.vh3;
import yads.wk1;
import yads.xk1;
import yads.xn0;
import yads.xy0;
import yads.yj2;
import yads.zc0;
import yads.zf3;

public final class ResultDispatcher implements 
        ta0,
        kz,
        qp,
        xy0,
        u31, 
        qh3, 
        wk1, 
        nf1,
        as, 
        iz, 
        bc2, 
        ActivationBarrierCallback, 
        FunctionWithThrowable, 
        OnCompleteListener, 
        ab.e_2, 
        DivPagerView.OnItemsUpdatedCallback, 
        n2.m_2, 
        u1.c_2, 
        PermissionRequestErrorListener,
        r8.v_2
{

    // Selects which wrapped call a callback method forwards to.
    public final int mode;

    /**
     * Receiver for every callback; the type it must have depends on the method and mode used, and
     * a mismatch throws ClassCastException when the callback runs, not at construction.
     */
    public final Object target;

    public ResultDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Mode is not consulted: the result is whatever xk1.a returns for the target as nx0 and the
     * argument as jk1.
     */
    @Override
    public final int a(Object obj) {
        return xk1.a((nx0) this.target, (jk1) obj);
    }

    /**
     * Mode 13 passes the stored Exception and the argument to zc0.a, mode 24 records a cue sample,
     * and every other mode hands the argument to an f0_2 target.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 13:
                zc0.a((Exception) this.target, (pk0) obj);
                return;
            case 24:
                p3.h_2 sink = (p3.h_2) this.target;
                p3.a_2 cues = (p3.a_2) obj;
                // The sample is built from all three fields of the cue entry and appended to
                // sink.c before any threshold check, so it is kept even when it is not forwarded.
                p3.g_2 sample = new p3.g_2(cues.b, mh.a_2.r(cues.a, cues.c));
                sink.c.add(sample);
                // Forwarding needs no threshold set or cues.b at or past it; with sink.j = 5000, a
                // sample at 4999 is only stored, while one at 5000 also goes to sink.a.
                long threshold = sink.j;
                // -9223372036854775807L marks an unset time
                if (threshold == -9223372036854775807L || cues.b >= threshold) {
                    sink.a(sample);
                    return;
                }
                return;
            default:
                ((f0_2) this.target).a((p3.a_2) obj);
                return;
        }
    }

    /**
     * Mode 3 delegates to a tx0 target and mode 16 to v2.c with a usage-stats manager; mode 19 and
     * any other mode return the argument unchanged.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 3:
                return ((tx0) this.target).a((f73) obj);
            case 16:
                return v2.c((d2_2) this.target, (UsageStatsManager) obj);
            case 19:
                m3.k owner = (m3.k) this.target;
                m3.r_2 result = (m3.r_2) obj;
                // getClass() does not affect the result but dereferences the owner, so a null
                // target throws NullPointerException instead of passing the argument through; the
                // default branch does the same with its holder.
                owner.getClass();
                return result;
            default:
                n8.h_2 holder = (n8.h_2) this.target;
                n8.n_2 item = (n8.n_2) obj;
                holder.getClass();
                return item;
        }
    }

    /**
     * Returns 1 when the candidate's name equals subject.m or the string w_2.b gives for the
     * subject, and candidate.c(subject, false) also holds, else 0. The name is compared first, so
     * c is skipped on a mismatch, and a null name throws NullPointerException.
     */
    @Override
    public final int b(Object obj) {
        z7.y_2 subject = (z7.y_2) this.target;
        r8.l_2 candidate = (r8.l_2) obj;
        String name = candidate.b;
        return (name.equals(subject.m) || name.equals(w_2.b(subject))) && candidate.c(subject, false) ? 1 : 0;
    }

    @Override
    public final void e() {
        rv2.a((km) this.target);
    }

    public final void c(Display display) {
        ((vh3) this.target).a(display);
    }

    // Posts the gzip-compressed JSON body and maps the HTTP response to a result.
    public final d9.v0_2 d(com.velvovik.adapters.exchange.rendering.sdk.b_2 request) throws IOException {
        // The target supplies the read timeout (g) and the encoder (a_5); the request supplies the
        // URL (d), an optional key header (c) and the body (e).
        m7.b_2 backend = (m7.b_2) this.target;
        URL url = (URL) request.d;
        String requestTag = a.a_2.j("CctTransportBackend");
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms. Redirects are not followed automatically, so
        // 301, 302 and 307 reach the caller below together with their Location header.
        httpURLConnection.setConnectTimeout(30000);
        int readTimeout = backend.g;
        httpURLConnection.setReadTimeout(readTimeout);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        Object body = request.e;
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.c;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Flushing jsonWriter.b pushes buffered text down before try-with-resources closes the
        // gzip stream, which writes its trailer, and then the connection's output stream.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            i.u_2 encoder = backend.a_5;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            sb.d_2 config = (sb.d_2) encoder.b;
            sb.e_2 jsonWriter = new sb.e_2(writer, config.a, config.b, config.c, config.d);
            jsonWriter.f((n7.i_2) body);
            jsonWriter.h();
            jsonWriter.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            a.a_2.h("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new d9.v0_2(500, null, 0L);
        } catch (qb.b_2 | IOException e2) {
            a.a_2.h("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new d9.v0_2(400, null, 0L);
        }
        // From here on an IOException, for example from getResponseCode() or from reading the
        // body, propagates to the caller instead of being mapped.
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = a.a_2.j("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        a.a_2.g("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        a.a_2.g("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new d9.v0_2(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        // Any other non-200 code, such as 404 or 503, is returned with no URL and 0 as the last
        // value.
        if (responseCode != 200) {
            return new d9.v0_2(responseCode, null, 0L);
        }
        // The reply is decompressed only when it declares Content-Encoding gzip; otherwise the raw
        // stream is parsed.
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream) : inputStream) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(responseStream));
            long waitMillis = n7.m_2.a(bufferedReader).a;
            return new d9.v0_2(responseCode, null, waitMillis);
        }
    }

    /**
     * Returns true when r0.t0_2.k gives null for the target view and the built payload, and
     * returns false early if the content's permission call throws.
     */
    public final boolean f(mb.g_2 content, int flags, Bundle bundle) {
        o.x_2 view = (o.x_2) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 25, flag bit 1 makes the content's c() run first. For example, flags 3 takes
        // this path and flags 2 skips it.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((t0.f_2) content.c).c();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((t0.f_2) content.c).a();
            // The incoming bundle is copied, not changed, before the content-info parcelable is
            // added; a null bundle is replaced by a new one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        t0.f_2 info = (t0.f_2) content.c;
        ClipData data = new ClipData(info.getDescription(), new ClipData.Item(info.b()));
        r0.c_2 builder;
        // API 31 and above use one builder type, and older releases use a compat builder whose
        // fields are set directly; both get the same clip and the value 2.
        if (sdkInt >= 31) {
            builder = new i.u_2(data, 2);
        } else {
            r0.d_2 compatBuilder = new r0.d_2();
            builder = compatBuilder;
            compatBuilder.c = data;
            compatBuilder.d = 2;
        }
        builder.e(info.d());
        builder.setExtras(bundle);
        return r0.t0_2.k(view, builder.build()) == null;
    }

    public final void g() {
        PagerIndicatorView.a((PagerIndicatorView) this.target);
    }

    /**
     * Mode 7 calls the target's own a(). Modes 8, 9, 10 and the default pass the target, cast to a
     * different type in each, to the static xn0.a along with the ne2 argument.
     */
    @Override
    public final void invoke(Object obj) {
        Object receiver;
        switch (this.mode) {
            case 7:
                receiver = this.target;
                ((xn0) receiver).a((ne2) obj);
                return;
            case 8:
                receiver = this.target;
                xn0.a((us1) receiver, (ne2) obj);
                return;
            case 9:
                receiver = this.target;
                xn0.a((ig0) receiver, (ne2) obj);
                return;
            case 10:
                receiver = this.target;
                xn0.a((q20) receiver, (ne2) obj);
                return;
            default:
                receiver = this.target;
                xn0.a((pj3) receiver, (ne2) obj);
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        TasksKt.b((CompletableDeferred) this.target, task);
    }

    @Override
    public final void onError(DexterError dexterError) {
        // Shows a short, fixed toast on the application context; nothing from the error is
        // displayed.
        MainActivity mainActivity = (MainActivity) this.target;
        int i = MainActivity.i;
        Toast.makeText(mainActivity.getApplicationContext(), "Error occurred! ", 0).show();
    }

    @Override
    public final void onWaitFinished() {
        J5.a((J5) this.target);
    }

    @Override
    public final long a(long value) {
        return ((cw0) this.target).a(value);
    }

    @Override
    public final void a() {
        zf3.a((zf3) this.target);
    }

    @Override
    public final void a(long first, long second, long third) {
        ((yj2) this.target).a(first, second, third);
    }

    @Override
    public final void a(Drawable drawable) {
        uu0.a((uu0) this.target, drawable);
    }

    /**
     * Adds one n2.g_2 per position from 0 to group.a - 1, each sharing the index, group and owner
     * and taking that position's supports entry. For example, group.a = 3 adds positions 0, 1 and
     * 2 using supports[0..2], and group.a = 0 adds none. A supports array shorter than group.a
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final bb.y0 a(int groupIndex, r1.s0_2 group, int[] supports) {
        int position = 0;
        j owner = (j) this.target;
        f0_2 builder = bb.i0_2.n();
        while (position < group.a) {
            builder.a(new n2.g_2(groupIndex, group, position, owner, supports[position]));
            position++;
        }
        return builder.f();
    }
}

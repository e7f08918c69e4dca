/*
 * One class implements many unrelated helper interfaces, and each constructor stores a kind value
 * naming the role the instance was made for. Subtitle support works on a Format's MIME type in
 * three matching steps: isTextMimeType filters, getCaptionType sorts a type into group 1 or 2, and
 * createDecoder builds the matching decoder. Other members wrap the platform codec list,
 * wall-clock time, an HTTP hop-by-hop header check, copying a response without its h part, and
 * rewrapping registrar components. Many callback overrides have empty bodies.
 */
package media.codec;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.TransactionSupport;

import bb.Defaults;
import bb.Registry;
import bb.Settings;

import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.PgsDecoder;
import com.google.firebase.components.ComponentRegistrar;

import ic.NavArgs;

import app.dispatch.ComponentTransform;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import lb.Component;

import li.ResponseBuilder;
import li.Response2;

import n4.CodecHelper;

import n6.BannerAdHolder;
import n6.LoadSupport;
import n6.ReadSupport;
import n6.TrackSupport;

import p3.Marker;
import p3.SubtitleDecoder;

import q2.ParserSupport;

import r0.ViewSupport;

import r1.Format;

import r8.ScrollSupport;

import r9.CueParser;

import s2.DefaultTrackOutput;
import s2.ExtractorHost;
import s2.ExtractorSupport;
import s2.Mp4Parser;
import s2.SeekMap;
import s2.TrackOutput;

import t4.DataSource;
import t4.SessionSupport;

import u4.ContextDataSource;

import w3.Tx3gDecoder;

import x0.ProviderSupport;

import x7.ConfigSupport;

import y5.ApiSupport;

import i.LoadingDialog;

public final class MediaSupport implements CodecHelper, LoadSupport, ReadSupport, TrackSupport, Marker, ParserSupport, ViewSupport, ScrollSupport, ExtractorSupport, ExtractorHost, SessionSupport, ProviderSupport, ConfigSupport, ApiSupport {
    public final int kind;

    public MediaSupport(int i) {
        this.kind = i;
    }

    public MediaSupport(LoadingDialog provider, TransactionSupport client) {
        this.kind = 6;
    }

    public static final Response2 stripResponseBody(Response2 response2) {
        // A null response, or one whose h field is null, is returned as it is and no builder is
        // made.
        if (response2 == null || response2.h == null) {
            return response2;
        }
        // Rebuilds the response through its builder with the builder's g field cleared, so the
        // result differs from the input only there.
        ResponseBuilder builder = response2.l();
        builder.g = null;
        return builder.a();
    }

    public static boolean isEndToEndHeader(String str) {
        // Case-insensitive match against the eight hop-by-hop header names: any of them gives
        // false, and any other name, such as Content-Type, gives true; a null name matches none,
        // so it also gives true.
        return (StringsKt.equals("Connection", str, true) || StringsKt.equals("Keep-Alive", str, true) || StringsKt.equals("Proxy-Authenticate", str, true) || StringsKt.equals("Proxy-Authorization", str, true) || StringsKt.equals("TE", str, true) || StringsKt.equals("Trailers", str, true) || StringsKt.equals("Transfer-Encoding", str, true) || StringsKt.equals("Upgrade", str, true)) ? false : true;
    }

    public MediaSupport() {
        this.kind = 29;
        // Reads static state so that these classes get initialized.
        Settings settings = Defaults.c;
        Registry registry = Registry.f;
    }

    public int mapLevel(int i) {
        // Only 7 maps to 6; every other input, including 6 itself, maps to 3.
        return i == 7 ? 6 : 3;
    }

    @Override
    public boolean secureDecodersExplicit() {
        return false;
    }

    @Override
    public boolean isSecurePlaybackSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // True only for the exact pair secure-playback and video/avc, compared case-sensitively;
        // the answer depends on the two strings alone.
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    /**
     * This override and the other empty ones below do nothing, so calls made through those
     * interfaces have no effect.
     */
    @Override
    public void onEvent(int i, Object obj) {
    }

    @Override
    public void prepare() {
    }

    @Override
    public void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public void onFormatChanged(SeekMap seekMap) {
    }

    @Override
    public void endTracks() {
    }

    @Override
    public void release() {
    }

    private final void reset(Object obj) {
    }

    @Override
    public boolean requiresSecureDecoder(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Never reports that a secure decoder is required, whatever the MIME type.
        return false;
    }

    @Override
    public DataSource createDataSource(NavArgs builder) {
        // The data source is built from the NavArgs fields c, d, e and b, with c, d and e cast to
        // Context, String and LoadingDialog; a field of another type makes the cast throw
        // ClassCastException.
        return new ContextDataSource((Context) builder.c, (String) builder.d, (LoadingDialog) builder.e, builder.b);
    }

    @Override
    public TrackOutput track(int i, int i2) {
        // Each call returns a fresh DefaultTrackOutput, whatever the two int arguments are.
        return new DefaultTrackOutput();
    }

    @Override
    public boolean isTextMimeType(Format format) {
        String str = format.m;
        // Eight subtitle MIME types are accepted; Objects.equals keeps a null MIME type from
        // throwing, so it simply yields false.
        return Objects.equals(str, "text/x-ssa") || Objects.equals(str, "text/vtt") || Objects.equals(str, "application/x-mp4-vtt") || Objects.equals(str, "application/x-subrip") || Objects.equals(str, "application/x-quicktime-tx3g") || Objects.equals(str, "application/pgs") || Objects.equals(str, "application/dvbsubs") || Objects.equals(str, "application/ttml+xml");
    }

    @Override
    public int getCaptionType(Format format) {
        String str = format.m;
        // The null check is needed because switching on a null String throws NullPointerException;
        // here a null type reaches the IllegalArgumentException below instead.
        if (str != null) {
            switch (str) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-quicktime-tx3g":
                case "application/x-mp4-vtt":
                    // These four types give 2, while for example text/vtt gives 1 below.
                    return 2;
                case "application/x-subrip":
                case "application/ttml+xml":
                case "text/vtt":
                case "text/x-ssa":
                    return 1;
                default:
                    break;
            }
        }
        // String.valueOf turns a null type into the text null in the message.
        throw new IllegalArgumentException("Unsupported MIME type: ".concat(String.valueOf(str)));
    }

    @Override
    public SubtitleDecoder createDecoder(Format format) {
        String str = format.m;
        // The byte-array list in format.p goes only to the DVB, tx3g and SSA decoders.
        List<byte[]> list = format.p;
        if (str != null) {
            // The same eight types as isTextMimeType are handled, so any format that passed that
            // check gets a decoder here.
            switch (str) {
                case "application/dvbsubs":
                    return new r3.DvbSubtitleDecoder(list);
                case "application/pgs":
                    return new PgsDecoder(7);
                case "application/x-subrip":
                    return new u3.SrtDecoder();
                case "application/ttml+xml":
                    return new v3.TtmlDecoder();
                case "text/vtt":
                    return new CueParser(6);
                case "application/x-quicktime-tx3g":
                    return new Tx3gDecoder(list);
                case "text/x-ssa":
                    return new t3.SsaDecoder(list);
                case "application/x-mp4-vtt":
                    return new Mp4Parser(1);
                default:
                    break;
            }
        }
        throw new IllegalArgumentException("Unsupported MIME type: ".concat(String.valueOf(str)));
    }

    @Override
    public void onScrollProgress(int i, int i2, int i3, int i4) {
    }

    @Override
    public void onScrollLimit(int i, int i2, int i3, boolean z) {
    }

    @Override
    public void onLoad(BannerAdHolder ad) {
    }

    @Override
    public void start(BannerAdHolder ad) {
        // Unlike onLoad, start forwards to the ad's onStart.
        ad.onStart();
    }

    @Override
    public void flush() {
    }

    @Override
    public void attachActivity(FragmentActivity fragmentActivity) {
    }

    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        // The new list keeps registrar order, and components whose a field is null are added
        // unchanged.
        ArrayList arrayList = new ArrayList();
        for (Component component : componentRegistrar.getComponents()) {
            String str = component.a;
            if (str != null) {
                ComponentTransform componentTransform = new ComponentTransform(5, str, component);
                // A named component is replaced by a copy with the same a, b, c, d, e and g
                // values, but with a ComponentTransform holding the name and the original
                // component as its sixth constructor argument.
                component = new Component(str, component.b, component.c, component.d, component.e, componentTransform, component.g);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public long passThrough(long j) {
        // Identity mapping: the argument comes back unchanged, so 1500 gives 1500.
        return j;
    }

    @Override
    public long now() {
        // Wall-clock milliseconds since the epoch, so the value can jump when the system clock is
        // changed.
        return System.currentTimeMillis();
    }

    @Override
    public int getCodecCount() {
        // Thin wrapper over the platform codec list; valid indices for getCodecInfoAt run from 0
        // to this count minus one.
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int i) {
        // An index outside that range makes the platform call throw IllegalArgumentException.
        return MediaCodecList.getCodecInfoAt(i);
    }
}

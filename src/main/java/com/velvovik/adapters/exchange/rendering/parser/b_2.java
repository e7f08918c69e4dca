package com.velvovik.adapters.exchange.rendering.parser;

import com.velvovik.adapters.exchange.rendering.video.i_2;
import com.velvovik.adapters.exchange.rendering.video.vast.a_2;
import com.velvovik.adapters.exchange.rendering.video.vast.h_2;
import com.velvovik.adapters.exchange.rendering.video.vast.n_2;
import java.util.ArrayList;

/**
 * A VAST parser's results: its ads (e.c), impressions (d) and clicks (c), and the URLs and models
 * read from them; the read steps (b, h, f) fail with the renderer's exception on invalid VAST.
 */
public class b_2 {
    public final Ads e = new Ads();
    public final ArrayList d = new ArrayList();
    public final ArrayList c = new ArrayList();
    /** The next document of a wrapper chain (net/fendabex/Http1Codec). */
    public b_2 a_5;

    public b_2() {
    }

    /** A parser of the document; it reads no ads of its own (the renderer's VAST loads through tasks.VastRequestTask). */
    public b_2(String xml) throws com.velvovik.adapters.exchange.api.exceptions.b_2 {
    }

    /** The ads read. */
    public static final class Ads {
        public final ArrayList c = new ArrayList();
    }
    public void b(b_2 parser) throws com.velvovik.adapters.exchange.api.exceptions.b_2 {
    }
    public void h(b_2 parser) throws com.velvovik.adapters.exchange.api.exceptions.b_2 {
    }
    public void f(b_2 parser) throws com.velvovik.adapters.exchange.api.exceptions.b_2 {
    }
    public String c(b_2 parser) {
        return null;
    }
    public String k(b_2 parser) {
        return null;
    }
    public String j(b_2 parser) {
        return null;
    }
    public Object i(b_2 parser) {
        return null;
    }
    public Object g() {
        return null;
    }
    public Object a() {
        return null;
    }
    public ArrayList p(i_2 event) {
        return new ArrayList();
    }
    public static a_2 m(b_2 parser) {
        return new a_2();
    }
    public static h_2 n(n_2 creative) {
        return null;
    }
    /** The kind of the companion's resource: 3 static image, 2 HTML, 1 iframe, 0 none. */
    public static int o(h_2 companion) {
        if (companion.e != null) return 3;
        if (companion.f != null) return 2;
        return companion.g != null ? 1 : 0;
    }
}

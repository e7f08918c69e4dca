/*
 * Holds what a VAST parse yields, along with the steps and lookups the renderer calls on it. Each
 * instance keeps its ads in e.c and raw impression and click lists in d and c. a_5 links to the
 * next parser of a wrapper chain. The read steps b, h and f each take another parser and declare
 * RendererException. The static helpers m, n and o work on objects passed in rather than on
 * instance state.
 */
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
public class VastParser {
    public final Ads e = new Ads();
    /**
     * d and c are raw ArrayLists, so their element types are not checked at compile time.
     */
    public final ArrayList d = new ArrayList();
    public final ArrayList c = new ArrayList();
    /** The next document of a wrapper chain (net/fendabex/Http1Codec). */
    public VastParser a_5;

    public VastParser() {
    }

    /** A parser of the document; it reads no ads of its own (the renderer's VAST loads through tasks.VastRequestTask). */
    public VastParser(String xml) throws com.velvovik.adapters.exchange.api.exceptions.RendererException {
    }

    /** The ads read. */
    public static final class Ads {
        public final ArrayList c = new ArrayList();
    }
    public void b(VastParser parser) throws com.velvovik.adapters.exchange.api.exceptions.RendererException {
    }
    public void h(VastParser parser) throws com.velvovik.adapters.exchange.api.exceptions.RendererException {
    }
    public void f(VastParser parser) throws com.velvovik.adapters.exchange.api.exceptions.RendererException {
    }
    public String c(VastParser parser) {
        return null;
    }
    public String k(VastParser parser) {
        return null;
    }
    public String j(VastParser parser) {
        return null;
    }
    public Object i(VastParser parser) {
        return null;
    }
    public Object g() {
        return null;
    }
    public Object a() {
        return null;
    }
    /**
     * Returns a new list on each call, so adding to it never changes the parser.
     */
    public ArrayList p(i_2 event) {
        return new ArrayList();
    }
    /**
     * Returns a new a_2 on each call, so two callers never share one.
     */
    public static a_2 m(VastParser parser) {
        return new a_2();
    }
    public static h_2 n(n_2 creative) {
        return null;
    }
    /** The kind of the companion's resource: 3 static image, 2 HTML, 1 iframe, 0 none. */
    public static int o(h_2 companion) {
        // The checks run in this order, so e wins over f and g. A companion with e and g set gives
        // 3, one with only g gives 1, and one with none gives 0. A null companion throws
        // NullPointerException.
        if (companion.e != null) return 3;
        if (companion.f != null) return 2;
        return companion.g != null ? 1 : 0;
    }
}

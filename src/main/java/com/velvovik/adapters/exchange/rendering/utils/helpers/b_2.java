/*
 * Static URL checks plus a singleton instance, a. d accepts only strings that begin with a
 * lowercase http or https scheme, and b puts such a URL into a new list, or returns an empty list
 * otherwise.
 */
package com.velvovik.adapters.exchange.rendering.utils.helpers;

import java.util.ArrayList;

/** URL helpers of the exchange renderer: the usable URLs of a string (b) and whether one is a web URL (d). */
public class b_2 {
    public static final b_2 a = new b_2();

    /** Whether the URL is null or blank (net/fendabex/Http1Codec). */
    public static boolean i(String url) {
        // trim removes surrounding whitespace, so a string of only spaces counts as blank.
        return url == null || url.trim().isEmpty();
    }

    public static ArrayList<String> b(String url) {
        ArrayList<String> urls = new ArrayList<>();
        // A URL whose scheme is written in uppercase fails this case-sensitive check, so it yields
        // an empty list.
        if (d(url)) urls.add(url);
        return urls;
    }
    public static boolean d(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}

// Stand-in for an obfuscated InMobi string helper that ironSource's ad-quality code calls: appends a text to a
// builder and returns the whole.
package com.inmobi.media;

public final class yp {
    private yp() {}

    public static String j(String text, StringBuilder builder) {
        builder.append(text);
        return builder.toString();
    }
}

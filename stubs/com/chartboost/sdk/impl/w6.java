// Stand-in for an obfuscated Chartboost SDK internal: its cache files' order, oldest first (SortComparator kind 0).
package com.chartboost.sdk.impl;

import java.io.File;

public class w6 {
    public static int a(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}

// Stand-in for an obfuscated Chartboost SDK internal: the file filter of its cache (app/callbacks/FileAcceptFilter); it keeps plain files.
package com.chartboost.sdk.impl;

import java.io.File;

public class q6_2$f {
    public static boolean a(File file) {
        return file.isFile();
    }
}

// Stand-in for Vungle's FilePreferences (renamed member), named by app/dispatch/RunnableDispatcher2.
package com.vungle.ads.internal.persistence;

import java.util.HashMap;

public class FilePreferences {
    public static void a(FilePreferences preferences, HashMap values) {
    }
}

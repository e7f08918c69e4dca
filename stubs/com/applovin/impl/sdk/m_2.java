// Stand-in for the AppLovin SDK's internal app-info holder: j is the package name the SDK reports.
package com.applovin.impl.sdk;

public final class m_2 {
    private static String j;

    private m_2() {
    }

    /** A reader of one settings table (app/handlers/CallbackAdapter kinds 16-18). */
    public interface d_2 {
        String a(android.content.ContentResolver resolver, String key);
    }
}

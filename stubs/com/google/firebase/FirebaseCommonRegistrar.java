// Stand-in for Firebase's FirebaseCommonRegistrar (renamed member), named by app/dispatch/TaskDispatcher.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    /** The value with the characters a user-agent entry can't hold replaced. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}

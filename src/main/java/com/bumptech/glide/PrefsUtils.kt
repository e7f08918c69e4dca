/*
 * Clears stored remote-configuration entries for one key from preferences.
 */
package com.bumptech.glide

import android.content.SharedPreferences

/** Preference helpers of the SDK. (SDK helper, not part of Glide.) */
object PrefsUtils {
    /** Drops the cached remote configuration of the key, so it is fetched again. */
    @JvmStatic
    fun resetRemoteKeys(editor: SharedPreferences.Editor, preferences: SharedPreferences, key: String) {
        for (name in preferences.all.keys) {
            // Removals take effect only when the caller applies or commits the editor.
            if (name.startsWith("adsremote") && name.endsWith(key)) editor.remove(name)
        }
    }
}

// Stand-in for multiplatform-settings' Android SharedPreferencesSettings (its served JVM artifact has
// none), which supabase-kt's session store uses (app/util2/AdLog.createDefaultSettings).
package settings

import android.content.SharedPreferences

class SharedPreferencesSettings(val delegate: SharedPreferences)

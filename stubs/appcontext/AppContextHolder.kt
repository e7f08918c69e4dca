// Stand-in for a renamed supabase-kt internal: the application context it keeps for its Android settings.
package appcontext

import android.content.Context

object AppContextHolder {
    @JvmField
    var context: Context? = null
}

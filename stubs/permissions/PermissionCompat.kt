// Stand-in for a renamed androidx helper (net/fendabex/Http1Codec's permission row), handed on to ContextCompat.
package permissions

import android.content.Context
import androidx.core.content.ContextCompat

object PermissionCompat {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}

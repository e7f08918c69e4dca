package com.bumptech.glide

/** Keys of per-CAS-id preferences. (SDK helper, not part of Glide.) */
object CasIdUtils {
    /** The suffix of the preference keys of one CAS id: the id without characters keys avoid. */
    @JvmStatic
    fun asCasKey(casId: String): String = casId.filter { it.isLetterOrDigit() || it == '.' || it == '_' }
}

/*
 * Keeps ad extras in a map keyed by lower-cased names, with all access guarded by one lock. Reads
 * call initParameters while the map is null, so subclasses can fill it on first use, and typed
 * getters convert the raw values.
 */
package com.velvovik.internal.content

import com.velvovik.mediation.core.AdExtras
import java.util.HashMap

abstract class ExtrasStore(

    var parameters: HashMap<String, Any>?
) : AdExtras {
    val lock = Any()

    // Called to fill the parameters lazily while none are set.
    open fun initParameters() {
    }

    /**
     * "Foo" and "foo" read the same entry; a map still null after initParameters reads as absent.
     */
    override fun getParameter(key: String): Any? {
        synchronized(lock) {
            if (parameters == null) {
                initParameters()
            }
            return parameters?.get(key.lowercase())
        }
    }

    override fun keys(): Set<String> {
        synchronized(lock) {
            if (parameters == null) {
                initParameters()
            }
            return parameters?.keys ?: emptySet()
        }
    }

    /**
     * A null value removes the key without initializing; any other value triggers initParameters
     * first and creates a map if one is still missing.
     */
    fun setParameter(value: Any?, key: String) {
        val sKey = key.lowercase()
        synchronized(lock) {
            if (value == null) {
                parameters?.remove(sKey)
            } else {
                if (parameters == null) {
                    initParameters()
                }
                (parameters ?: HashMap<String, Any>().also {
                    parameters = it
                })[sKey] = value
            }
        }
    }

    /**
     * A Double 2.7 gives 2 and the string "3.9" gives 3; unparsable strings and other types give
     * ifNone.
     */
    fun getIntParameter(ifNone: Int, key: String): Int {
        return when (val value = getParameter(key)) {
            is Int -> value
            is Number -> value.toInt()
            is String -> try {
                value.toDouble().toInt()
            } catch (e: NumberFormatException) {
                ifNone
            }
            else -> ifNone
        }
    }

    fun getBooleanParameter(key: String): Boolean {
        // Missing or negative values count as true, so only 0 yields false.
        return getIntParameter(-1, key).let { it < 0 || it != 0 }
    }

    fun getOptionalBoolean(key: String): Boolean? {
        // Missing or negative values give null here.
        return getIntParameter(-1, key).let { if (it < 0) null else it != 0 }
    }

    fun getStringParameter(key: String): String? {
        return getParameter(key)?.toString()
    }
}

/*
 * Exposes named parameters and their key set for an ad or a request.
 */
package com.velvovik.mediation.core

/** Key-value settings; keys match case-insensitively. */
interface AdExtras {
    fun getParameter(key: String): Any?

    fun keys(): Set<String>
}

// Stand-in for a renamed ktor internal (app/util2/AdLog.parseMediaType): a content type and its parameters.
package contenttype

import io.ktor.http.HeaderValueParam

class MediaType(val type: String, val subtype: String, val params: List<HeaderValueParam>) {
    override fun toString(): String = "$type/$subtype"

    companion object {
        @JvmField
        val WILDCARD = MediaType("*", "*", emptyList())
    }
}

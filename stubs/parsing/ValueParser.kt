// Stand-in for a renamed ktor internal (app/util2/AdLog.parseMediaType): splits a header value into
// its elements, handed on to ktor-http's parseHeaderValue.
package parsing

import io.ktor.http.HeaderValueParam
import io.ktor.http.parseHeaderValue

object ValueParser {
    /** One element: its value and its parameters. */
    class Element(@JvmField val range: String, @JvmField val params: List<HeaderValueParam>)

    @JvmStatic
    fun parse(value: String): List<Element> = parseHeaderValue(value).map { Element(it.value, it.params) }
}

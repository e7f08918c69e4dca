// Stand-in for a renamed ktor internal (app/util2/AdLog.forEachHeaderEntry): names mapped to lists of values.
package multimap

typealias MultiMap = Map<*, *>

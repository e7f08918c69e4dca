/*
 * Wrappers that build maps from other maps: removing a key, adding pairs, copying into a sorted
 * map and attaching a default value. Each returns a new map or a view and leaves the input map
 * unchanged.
 */
@file:JvmName("MapsKt")
@file:JvmMultifileClass

package kotlin.collections

import java.util.SortedMap
import yads.kz2

fun <V> a(key: String, map: Map<String, V>): Map<String, V> {
    return map.minus(key)
}

fun <K, V> b(pairs: ArrayList<Pair<K, V>>, map: Map<K, V>): Map<K, V> {
    return map.plus(pairs)
}

fun <K, V> c(map: LinkedHashMap<K, V>, comparator: Comparator<in K>): SortedMap<K, V> {
    return map.toSortedMap(comparator)
}

fun <K, V> d(map: LinkedHashMap<K, V>, defaultValue: kz2): Map<K, V> {
    // viewed as a read-only map so the read-only withDefault is chosen
    return (map as Map<K, V>).withDefault(defaultValue)
}

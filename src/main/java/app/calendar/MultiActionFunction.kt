/*
 * Bundles three callbacks that each capture up to four values, chosen by kind. Kind 0 records a
 * string in a preference store as values spread over several set keys, kept in line with a count
 * key and a last-value key from LruSetCache. Kind 1 adds a navigation entry and flags that it ran.
 * The remaining kind swaps the fragment shown in the main activity. The four captured fields are
 * cast per branch, so the constructor arguments must match the kind.
 */
package app.calendar

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.pro.best.active.group.app.ChatHomeFragment
import com.pro.best.active.group.app.GroupsFragment
import com.pro.best.active.group.app.MainActivity
import com.pro.best.active.group.app.MoreFragment
import com.pro.best.active.group.app.R

import keys.PrefKeys

import kotlin.jvm.internal.Ref

import navigation.BackStackEntry
import navigation.NavDestination

import navruntime.Navigator

import prefs.PrefKey
import prefs.PrefStore

import ui.PrefValues

class MultiActionFunction(
    // Selects the action that invoke runs.
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val cache = first as LruSetCache
                val value = second as String
                val keyName = third as String
                val key = fourth as PrefKey
                val store = o as PrefStore
                // When value equals the last stored value it is not counted again. It is only
                // moved to key if a set under another key name holds it now.
                if ((PrefValues.getOrDefault(store, LruSetCache.lastValueKey, "") as String) == value) {
                    val currentKey = cache.findKey(store, value)
                    if (currentKey != null && currentKey.name != keyName) {
                        // The move calls removeValue for value, then adds value to a copy of key's
                        // set and writes that copy back. Holding the lock on cache keeps both
                        // steps together against other code synchronized on cache.
                        synchronized(cache) {
                            cache.removeValue(store, value)
                            val values = HashSet<Any?>(PrefValues.getOrDefault(store, key, HashSet<Any?>()) as Collection<*>)
                            values.add(value)
                            store.set(key, values)
                        }
                    }
                } else {
                    val countKey = LruSetCache.countKey
                    // A new value is counted, and a store without the count key counts as zero.
                    var count = PrefValues.getOrDefault(store, countKey, 0L) as Long
                    // When the 30th entry arrives, the smallest stored value is dropped first.
                    if (count + 1L == 30L) {
                        synchronized(cache) {
                            // The count is read again inside the lock, and the new count is
                            // derived from this value.
                            val storedCount = PrefValues.getOrDefault(store, countKey, 0L) as Long
                            var oldestKeyName = ""
                            var oldestSet: Set<*> = HashSet<Any?>()
                            var oldest: String? = null
                            for (entry in store.asMap().entries) {
                                val entryValue = entry.value
                                if (entryValue is Set<*>) {
                                    for (item in entryValue) {
                                        val candidate = item as String
                                        // Values are compared as strings, so the lexicographically
                                        // smallest one is chosen. On a tie, the first one met
                                        // stays chosen.
                                        if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = entry.key.name
                                        oldest = candidate
                                        oldestSet = entryValue
                                    }
                                }
                            }
                            val remaining = HashSet<Any?>(oldestSet)
                            remaining.remove(oldest)
                            val oldestKey = PrefKeys.stringSetKey(oldestKeyName)
                            store.set(oldestKey, remaining)
                            // Example: a stored count of 29 drops one value to reach 28, and the
                            // put below raises it back to 29. Eviction runs only when the count
                            // read before the lock is exactly 29.
                            count = storedCount - 1L
                            store.put(LruSetCache.countKey, count)
                        }
                    }
                    // A fresh copy of key's set gets the value and is written back. Then the count
                    // rises by one and value becomes the last value.
                    val values = HashSet<Any?>(PrefValues.getOrDefault(store, key, HashSet<Any?>()) as Collection<*>)
                    values.add(value)
                    store.set(key, values)
                    store.put(LruSetCache.countKey, count + 1L)
                    store.put(LruSetCache.lastValueKey, value)
                }
                return null
            }
            1 -> {
                val booleanRef = first as Ref.BooleanRef
                val navigator = second as Navigator
                val navDestination = third as NavDestination
                val args = fourth as Bundle?
                val entry = o as BackStackEntry
                // The flag is set before the entry is added, so whoever holds the ref can tell
                // this callback ran.
                booleanRef.element = true
                navigator.addEntry(navDestination, args, entry, emptyList())
                return Unit
            }
            else -> {
                var fragment: Fragment? = first as ChatHomeFragment?
                val groupsFragment = second as GroupsFragment?
                val moreFragment = third as MoreFragment?
                val activity: FragmentActivity = fourth as MainActivity
                val intValue = o as Int
                // Index 0 keeps the chat home fragment, 1 picks groups and 2 picks more. Any other
                // index gives null.
                if (intValue != 0) {
                    fragment = if (intValue != 1) (if (intValue != 2) null else moreFragment) else groupsFragment
                }
                // A null choice, including a null captured fragment, skips the transaction, so the
                // shown fragment stays.
                if (fragment != null) {
                    val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    // replace swaps out whatever sits in the nav host container for the chosen
                    // fragment. commit schedules the transaction rather than running it at once.
                    transaction.replace(R.id.nav_host_fragment, fragment, null)
                    transaction.commit()
                }
                return Unit
            }
        }
    }
}

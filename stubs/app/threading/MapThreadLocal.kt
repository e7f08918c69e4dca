// Stand-in for a renamed logging internal (named by app/wrapper/MultiPurposeHolder, type 19): the per-thread context map.
package app.threading

class MapThreadLocal : ThreadLocal<Any?>()

// Stand-in for a renamed logging internal (named by app/wrapper/MultiPurposeHolder): a per-thread context map (an MDC adapter).
package app.contextmap

interface ContextMapAdapter {
    fun clear()

    fun setContextMap(map: Map<*, *>)

    fun copyContextMap(): Map<*, *>?
}

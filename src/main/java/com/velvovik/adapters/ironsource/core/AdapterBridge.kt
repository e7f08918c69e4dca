/*
 * Single setter whose argument may be null.
 */
package com.velvovik.adapters.ironsource.core

/** A LevelPlay custom format adapter that keeps the translator of its current load. */
interface AdapterBridge {
    fun setTranslator(translator: IronSourceTranslator?)
}

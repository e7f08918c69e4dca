/*
 * One mutable, nullable property that the routing code reads and writes.
 */
package com.velvovik.adapters.google.core

/** A Google load callback that carries the bridge of its load while the load is routed through CASBridge. */
interface GoogleAdInfoHolder {
    var bridge: GadLoadBridge?
}

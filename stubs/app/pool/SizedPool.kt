// Stand-in for a renamed androidx internal (named by app/wrapper/MultiPurposeHolder, type 21): a pool of up to maxSize objects (the served Pools').
package app.pool

import androidx.core.util.Pools

class SizedPool(maxSize: Int) : Pools.SynchronizedPool<Any>(maxSize)

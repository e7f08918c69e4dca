// Stand-ins for renamed Guava/androidx AbstractFuture internals that app/util2/AdLog's abstract members
// (the future's compare-and-set helper) name: the future, a listener node and a waiter node.
package concurrent

open class UnitConfig

open class ListenerNode

open class WaiterNode

// Stand-in for a renamed library registry, named by app/media/DefinitionApplier: t keeps the lists it is given.
package a0

object a_2 {
    @JvmField
    val applied = mutableListOf<List<*>>()

    @JvmStatic
    fun t(list: List<*>) {
        applied.add(list)
    }
}

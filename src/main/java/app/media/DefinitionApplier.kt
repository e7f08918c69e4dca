/*
 * A definition is passed through builder.a, and the list that comes back is handed to a0.a_2.t.
 */
package app.media

class DefinitionApplier {

    @JvmField
    val builder = wh.a_2()

    fun applyDefinition(definition: CodecAdapterFactory) {
        val list = builder.a(definition)
        a0.a_2.t(list)
    }
}

// Stand-in for a renamed library builder, named by app/media/DefinitionApplier: a turns a definition into a list.
package wh

class a_2 {
    fun a(definition: Any?): List<Any?> = listOf(definition)
}

/*
 * Checks that an ObjectEncoderContext keys fields by FieldDescriptor equality. The encode helper
 * adds an event's four fields to a map-backed context, and the test looks each one up with a newly
 * built descriptor. The two time descriptors differ only by their tag property, so they stay
 * separate fields, and a bare time descriptor matches neither. Adding an equal descriptor a second
 * time must throw DescriptorException.
 */
package data.encoding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FieldEncodingTest {
    /** A minimal context (nothing in the tree implements one): fields by descriptor, each at most once. */
    private class MapContext : ObjectEncoderContext {
        /**
         * The map keeps insertion order. A field added with a null value is still a key, which is
         * why the duplicate check uses containsKey rather than get.
         */
        val fields = LinkedHashMap<FieldDescriptor, Any?>()

        override fun add(field: FieldDescriptor, value: Any?): ObjectEncoderContext = apply {
            if (fields.containsKey(field)) throw DescriptorException("duplicate $field")
            fields[field] = value
        }

        /**
         * Int and Long values are boxed and passed to the Any? overload, so the duplicate check
         * covers every add.
         */
        override fun add(field: FieldDescriptor, value: Int) = add(field, value as Any?)

        override fun add(field: FieldDescriptor, value: Long) = add(field, value as Any?)
    }

    private data class Event(val name: String, val count: Int, val time: Long, val code: Long)

    /** The caller's view: an encoder that adds each field by its descriptor. */
    private fun encode(event: Event, context: ObjectEncoderContext) {
        context.add(FieldDescriptor.forName("name"), event.name)
            .add(FieldDescriptor.forName("count"), event.count)
            .add(FieldDescriptor("time", mapOf("tag" to 1)), event.time)
            .add(FieldDescriptor("time", mapOf("tag" to 2)), event.code)
    }

    @Test
    fun fieldsAreFoundByEqualDescriptorsOfTheSameNameAndProperties() {
        val context = MapContext()
        encode(Event("open", 3, 100L, 7L), context)

        // Building with forName and building with an empty property map must give equal
        // descriptors, or this lookup would return null.
        assertEquals("open", context.fields[FieldDescriptor("name", emptyMap<Any, Any>())])
        assertEquals(3, context.fields[FieldDescriptor.forName("count")])
        assertEquals(100L, context.fields[FieldDescriptor("time", mapOf("tag" to 1))])
        assertEquals(7L, context.fields[FieldDescriptor("time", mapOf("tag" to 2))])
        assertNull(context.fields[FieldDescriptor.forName("time")])

        // An equal descriptor is the same field: unchecked, and its text lists only the property values.
        val error = runCatching { context.add(FieldDescriptor("time", mapOf("tag" to 1)), 5) }.exceptionOrNull()
        assertEquals("duplicate FieldDescriptor{name=time, properties=[1]}", (error as DescriptorException).message)
    }
}

/*
 * Builds compact JSON text in a StringBuilder and keeps one state code per open array or object on
 * a stack. Before each value, the innermost scope decides whether a comma is needed. begin and end
 * push and pop scopes around nested content, so every open must be matched by a close in the same
 * order. Writing {"a":[1,2]} goes like this: { pushes 3; name turns 3 into 4; [ turns 4 into 5 and
 * pushes 1; value 1 turns 1 into 2 with no comma; value 2 finds 2 and writes a comma first; ] and
 * } pop.
 */
package com.velvovik.internal

import org.json.JSONObject

/**
 * Streams compact JSON into [buffer]. Scopes follow the stack codes of the callers: 1 empty array,
 * 2 non-empty array, 3 empty object, 4 name written, 5 non-empty object.
 */
class JsonWriter {
    @JvmField
    val buffer = StringBuilder()
    private val stack = ArrayList<Int>()

    /**
     * With no scope open, a top-level value needs no separator. States 3 and 5 write nothing here
     * because name places the object commas.
     */
    private fun beforeValue() {
        val last = stack.size - 1
        if (last < 0) return
        when (stack[last]) {
            1 -> stack[last] = 2
            2 -> buffer.append(',')
            4 -> stack[last] = 5
        }
    }

    fun begin(empty: Int, open: String): JsonWriter {
        beforeValue()
        stack.add(empty)
        buffer.append(open)
        return this
    }

    fun end(empty: Int, nonEmpty: Int, close: String): JsonWriter {
        stack.removeAt(stack.size - 1)
        buffer.append(close)
        return this
    }

    fun open(empty: Int, open: String) = begin(empty, open)

    fun close(empty: Int, nonEmpty: Int, close: String) = end(empty, nonEmpty, close)

    /**
     * Must be called inside an open scope; with an empty stack, stack[-1] throws.
     */
    fun name(name: String): JsonWriter {
        val last = stack.size - 1
        if (stack[last] == 5) buffer.append(',')
        stack[last] = 4
        buffer.append(JSONObject.quote(name)).append(':')
        return this
    }

    fun value(value: String?): JsonWriter {
        beforeValue()
        buffer.append(if (value == null) "null" else JSONObject.quote(value))
        return this
    }

    fun value(value: Number): JsonWriter {
        beforeValue()
        // A whole double such as 3.0 is written as 3.
        buffer.append(JSONObject.numberToString(value))
        return this
    }

    fun value(value: Boolean): JsonWriter {
        beforeValue()
        buffer.append(value)
        return this
    }

    fun writeIntArray(name: String, values: IntArray): JsonWriter {
        name(name)
        openArray { values.forEach { value(it) } }
        return this
    }

    inline fun openObject(body: JsonWriter.() -> Unit): JsonWriter {
        begin(3, "{")
        body()
        return end(3, 5, "}")
    }

    inline fun openArray(body: JsonWriter.() -> Unit): JsonWriter {
        begin(1, "[")
        body()
        return end(1, 2, "]")
    }

    override fun toString(): String = buffer.toString()
}

// Stand-in for ktor's renamed OutgoingContent.NoContent that lh/EmptyContent extends: the content
// length is the renamed a(), handed on to the served io.ktor.http.content.OutgoingContent.
package qh

import io.ktor.http.content.OutgoingContent

abstract class Content : OutgoingContent.NoContent() {
    abstract fun a(): Long?

    override val contentLength: Long?
        get() = a()
}

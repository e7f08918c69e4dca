// Stand-ins for the HTTP client's outgoing body types (Ktor internals) named by GroupJoinCoroutine:
// a body that writes itself into a channel.
package app.content

import io.ktor.utils.io.ByteWriteChannel

open class OutgoingContent

class ChannelWriterContent(private val body: suspend (ByteWriteChannel) -> Unit) : OutgoingContent() {
    suspend fun writer(channel: ByteWriteChannel) = body(channel)
}

// Stand-ins for renamed library interfaces: a clock (c_2, named by app/media/CodecAdapterFactory) and a cache-key
// updater (ProviderSupport, named by media/codec/MediaSupport).
package x0

import java.security.MessageDigest

interface c_2 {
    fun g(): Long
}

interface ProviderSupport {
    fun updateDigest(value: ByteArray?, option: Any?, digest: MessageDigest?)
}

// Stand-in for a renamed Ktor writer scope (its channel in field b), named by GroupJoinCoroutine.
package io.ktor.utils.io

class s0_2(@JvmField val b: ByteWriteChannel)

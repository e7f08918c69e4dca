// Stand-in for a renamed WorkManager internal: the future it hands out, the served ListenableFuture.
package androidx.work

typealias m_2 = com.google.common.util.concurrent.ListenableFuture<*>

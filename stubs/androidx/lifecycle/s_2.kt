// Stand-in for a renamed suspend lambda wrapping a preferences transform (kind 2), named by GroupJoinCoroutine.
package androidx.lifecycle

class s_2(val transform: (Any?) -> Any?, val completion: Any?, val kind: Int)

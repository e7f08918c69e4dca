// Stand-in for a renamed Glide internal (named by app/wrapper/MultiPurposeHolder, type 8): headers by name (a).
package com.bumptech.glide

class h_2 {
    @JvmField
    val a = HashMap<String, Any?>()
}

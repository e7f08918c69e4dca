// Stand-in for a renamed library internal (named by app/wrapper/MultiPurposeHolder, type 7): a helper holding a context.
package app.contextual

import android.content.Context

class ContextHelper(@JvmField val context: Context?, @Suppress("unused") kind: Int)

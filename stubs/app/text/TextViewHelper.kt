// Stand-in for a renamed androidx internal (named by app/wrapper/MultiPurposeHolder, type 25): a helper of a text view.
package app.text

import android.widget.TextView

class TextViewHelper(@JvmField val view: TextView)

// Stand-in for a renamed emoji2 internal: a spannable that holds emoji spans.
package p0;

public interface FancySpannable extends android.text.Spannable {
}

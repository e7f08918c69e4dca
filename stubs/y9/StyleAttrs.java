// Stand-in for a renamed Material internal: the attributes of a calendar item style (insets, colours, stroke, shape).
package y9;

public class StyleAttrs {
    public static final int[] ATTRS = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.color, android.R.attr.id, android.R.attr.icon, android.R.attr.textColor, android.R.attr.width, android.R.attr.tint};
}

// Stand-in for a renamed emoji2 internal: the span that marks an emoji in text.
package f1;

public class SpanMarker {
}

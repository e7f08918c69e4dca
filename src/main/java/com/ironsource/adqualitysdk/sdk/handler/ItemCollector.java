/*
 * Runs a list of BaseRule items in order and reports a key for each item that has one. process
 * takes the key from a NamedItem directly or from an ItemHolder through getItem. It reports the
 * key to the ActionSink as a one-element list, then lets the rule apply itself with the same sink
 * and context. toString joins the items with a decoded separator, and the string constants come
 * from the table-lookup decode.
 */
package com.ironsource.adqualitysdk.sdk.handler;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.media.yp;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ItemCollector extends BaseProcessor {
    /**
     * Stored as given rather than copied. process requires it to be non-null, whereas toString
     * handles null separately.
     */
    private List<BaseRule> items;
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * Subtracted from every table entry that decode looks up.
     */
    private static int charOffset = 98;
    private static char[] charTable = {};
    /**
     * Together with decodeChars, selects which of the three input forms decode reads: bytes first,
     * then chars, then ints.
     */
    private static boolean decodeBytes = true;
    private static boolean decodeChars = true;

    public ItemCollector(List<BaseRule> list) {
        this.items = list;
    }

    @Override
    public final String toString() {
        if (this.items != null) {
            StringBuilder builder = new StringBuilder()
                    .append(decode(null, 127 - ExpandableListView.getPackedPositionType(0L), null, "").intern())
                    .append(TextUtils.join(decode(null, Gravity.getAbsoluteGravity(0, 0) + 127, null, "").intern(), this.items));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The shift is 128 minus the sign of getGlobalActionKeyTimeout. That gives 127 for a
            // positive timeout, 128 for zero and 129 for a negative one.
            String result = yp.j(decode(null, 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), null, ""), builder);
            int i = flowCounter + 67;
            flowState = i % 128;
            if (i % 2 == 0) {
                int trap = 48 / 0;
            }
            return result;
        }
        // With a null list, the result is one decoded constant instead of a joined list.
        String empty = decode(null, View.getDefaultSize(0, 0) + 127, null, "").intern();
        int i = flowCounter + 3;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return empty;
    }

    // Decodes an obfuscated string by reverse lookup in the character table
    private static String decode(String chars, int shift, int[] codes, String bytesSource) {
        try {
            byte[] bytes = (byte[]) (bytesSource != null ? bytesSource.getBytes("") : bytesSource);
            char[] charArray = (char[]) (chars != null ? chars.toCharArray() : chars);
            synchronized (TableDecoderState.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (decodeBytes) {
                    TableDecoderState.length = bytes.length;
                    char[] decoded = new char[TableDecoderState.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        // Input is read from the end: output char i comes from input index
                        // length−1−i. For a 3-byte input, output 0 uses byte 2, looked up at byte
                        // + shift and then lowered by charOffset.
                        decoded[TableDecoderState.index] = (char) (table[(bytes[((TableDecoderState.length - 1) - TableDecoderState.index)] + shift)] - offset);
                        TableDecoderState.index++;
                    }
                    return new String(decoded);
                } else if (decodeChars) {
                    TableDecoderState.length = charArray.length;
                    char[] decoded = new char[TableDecoderState.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        decoded[TableDecoderState.index] = (char) (table[(charArray[((TableDecoderState.length - 1) - TableDecoderState.index)] - shift)] - offset);
                        TableDecoderState.index++;
                    }
                    return new String(decoded);
                } else {
                    TableDecoderState.length = codes.length;
                    char[] decoded = new char[TableDecoderState.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        decoded[TableDecoderState.index] = (char) (table[(codes[((TableDecoderState.length - 1) - TableDecoderState.index)] - shift)] - offset);
                        TableDecoderState.index++;
                    }
                    return new String(decoded);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked exception from getBytes, leaves through rethrow
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProcessor
    public final ProcessResult process(ActionSink actionSink, Context2 context2) {
        Iterator<BaseRule> it = this.items.iterator();
        flowState = (flowCounter + 89) % 128;
        while (it.hasNext()) {
            flowCounter = (flowState + 73) % 128;
            BaseRule next = it.next();
            NamedItem namedItem = null;
            // A NamedItem is its own key source and an ItemHolder supplies one through getItem.
            // Any other rule reports nothing but is still applied.
            if (next instanceof NamedItem) {
                namedItem = (NamedItem) next;
                flowCounter = (flowState + 63) % 128;
            } else if (next instanceof ItemHolder) {
                int i = flowCounter + 93;
                flowState = i % 128;
                int i2 = i % 2;
                namedItem = ((ItemHolder) next).getItem();
                if (i2 == 0) {
                    int i3 = 42 / 0;
                }
            }
            if (namedItem != null) {
                // Reporting comes before apply, so the sink sees the key before the rule's own
                // effects.
                actionSink.report(Arrays.asList(namedItem.getKey()));
            }
            next.apply(actionSink, context2);
        }
        // The result always carries null, whatever the rules did.
        return new ProcessResult(null);
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave a method that declares none. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

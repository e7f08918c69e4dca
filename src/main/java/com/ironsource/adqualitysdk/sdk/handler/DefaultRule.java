/*
 * Provides one shared DefaultRule: its evaluate returns a new ProcessResult(null) and never reads
 * the sink or context. The static block fills the decode tables and then creates the instance.
 * toString decodes a short label from those tables, with the cursor held in XorCipherState under
 * its lock.
 */
package com.ironsource.adqualitysdk.sdk.handler;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class DefaultRule extends BaseRule {
    // Encoded character data read by decode.
    private static char[] encodedChars;
    // Control-flow state, updated on most calls.
    private static int flowState;
    private static long keyMultiplier;
    private static DefaultRule instance;
    private static int flowCounter;

    static {
        flowCounter = 1;
        initTables();
        instance = new DefaultRule();
        flowCounter = (flowState + 95) % 128;
    }

    public DefaultRule() {
        super(Tag.of("", -1));
    }

    /**
     * Public, so it can be called again; each call writes the same array contents and multiplier
     * back.
     */
    public static void initTables() {
        encodedChars = new char[]{'n', '\u45b2', '\u8be2', '\ud139'};
        keyMultiplier = 3150062757256644039L;
    }

    /**
     * Returns the instance built in the static initializer; being synchronized, it serializes
     * callers on the class lock.
     */
    public static synchronized DefaultRule getInstance() {
        int counter = DefaultRule.flowCounter;
        DefaultRule result = instance;
        int next = counter + 81;
        flowState = next % 128;
        if (next % 2 == 0) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * getTrimmedLength("") is 0, so decoding starts at offset 0. A positive scroll friction makes
     * the length 4, which reads all four encodedChars.
     */
    @Override
    public final String toString() {
        flowCounter = (flowState + 85) % 128;
        int trimmedLength = TextUtils.getTrimmedLength("");
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        String s = decode(trimmedLength, (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3).intern();
        flowCounter = (flowState + 13) % 128;
        return s;
    }

    @Override
    public final ProcessResult evaluate(ActionSink sink, Context2 context) {
        ProcessResult result = new ProcessResult(null);
        int next = flowState + 39;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 77 / 0;
        }
        return result;
    }

    // XORs each encoded character with its position times the multiplier and the mask.
    private static String decode(int offset, char mask, int length) {
        synchronized (XorCipherState.lock) {
            char[] output = new char[length];
            XorCipherState.index = 0;
            while (true) {
                int position = XorCipherState.index;
                if (position >= length) {
                    return new String(output);
                }
                output[position] = (char) (int) (encodedChars[offset + position] ^ position * keyMultiplier ^ mask);
                position++;
                XorCipherState.index = position;
            }
        }
    }
}

/*
 * A rule holding a string value, which goes through StringEncoder.encode before TypedRule stores
 * it. toString puts a decoded label in front of the inherited text, then passes the builder and a
 * second decoded string to yp.j. Both strings come from decode, which keeps its running position
 * in StreamCipherState under its lock.
 */
package com.ironsource.adqualitysdk.sdk.handler;

import android.view.View;
import android.view.ViewConfiguration;

import com.inmobi.media.yp;

public final class StringRule extends TypedRule<String> {
    private static char keyChar;
    // Control-flow state, updated on most calls.
    private static int flowCounter = 1;
    private static int keyInt = 570137165;
    private static int flowState;
    private static long keyLong;

    public StringRule(String value, Tag tag) {
        super(StringEncoder.encode(value), tag);
    }

    // Decodes a string with a rolling four-character key state.
    private static String decode(String encoded, char seed, String keyState, int keyOffset, String keyBase) {
        // keyBase and keyState must be non-null and at least four characters long, because clone()
        // and the indexes mod 4 rely on them.
        char[] base = (char[]) (keyBase != null ? keyBase.toCharArray() : keyBase);
        char[] state = (char[]) (keyState != null ? keyState.toCharArray() : keyState);
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (StreamCipherState.lock) {
            char[] keys = (char[]) base.clone();
            char[] carries = (char[]) state.clone();
            // The seed changes only the first key, and keyOffset is added to carries[2], which is
            // the carry read at position 0.
            keys[0] = (char) (seed ^ keys[0]);
            carries[2] += (char) keyOffset;
            int length = input.length;
            char[] output = new char[length];
            StreamCipherState.index = 0;
            while (true) {
                int position = StreamCipherState.index;
                if (position >= length) {
                    return new String(output);
                }
                // Example at position 0: the key comes from keys[0] and carries[2], and slot 3
                // then gets that key and a new carry from r8.r_2.a. So each step feeds the next
                // through the four rotating slots.
                int carryIndex = (position + 2) % 4;
                int slot = (position + 3) % 4;
                int product = keys[position % 4] * 32718;
                char carry = carries[carryIndex];
                char next = (char) ((product + carry) % 65535);
                StreamCipherState.lastKey = next;
                carries[slot] = (char) r8.r_2.a(keys[slot], 32718, carry, 65535);
                keys[slot] = next;
                int current = StreamCipherState.index;
                // The output character is the running key XORed with the input character and the
                // three static key fields.
                output[current] = (char) (int) (next ^ input[current] ^ keyLong ^ keyInt ^ keyChar);
                StreamCipherState.index = current + 1;
            }
        }
    }

    /**
     * The two decode calls take the same encoded text and key strings, and their seed and offset
     * come from platform calls on constant inputs. Only the label is interned.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder()
                .append(decode("\u48d1", (char) (32723 - (ViewConfiguration.getPressedStateDuration() >> 16)), "\0\0\0\0",
                1029546106 - android.os.Process.getGidForName(""), "\u7bfb\u5da0\ud33d\uc97f").intern())
                .append(super.toString());
        String s = yp.j(decode("\u48d1", (char) (View.MeasureSpec.getMode(0) + 32723), "\0\0\0\0",
                1029546107 - View.combineMeasuredStates(0, 0), "\u7bfb\u5da0\ud33d\uc97f"), builder);
        flowState = (flowCounter + 95) % 128;
        return s;
    }
}

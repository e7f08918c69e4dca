/*
 * Supplies a provider keyed to IronSourceAdQuality.class whose name and version come from a
 * 16-round Feistel decoder over int arrays. decode takes two ints per block, splits each into high
 * and low 16-bit halves, runs the rounds with keys cloned from keySchedule, and writes four chars
 * back. createProvider wraps the result of getName in a ClassNameProvider. The static flowCounter
 * and flowState fields are stepped modulo 128, and their parity chooses between two length
 * expressions.
 */
package com.ironsource.adqualitysdk.sdk.handler;

import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class IronSourceProbe extends BaseProvider {
    /**
     * Round keys for decode, which reads entries 0 through 17, so the schedule must hold at least
     * 18 ints. Each call clones the array, so whatever prepareKeys does to its copy leaves this
     * field untouched.
     */
    private static int[] keySchedule = {};
    private static int flowCounter;
    private static int flowState = 1;

    // Decodes an obfuscated string with a 16-round block cipher
    private static String decode(int[] codes, int length) {
        synchronized (BlockDecoderState.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so for example 4 ints fill an 8-char buffer.
            char[] decoded = new char[codes.length << 1];
            int[] keys = (int[]) keySchedule.clone();
            BlockDecoderState.index = 0;
            while (true) {
                int position = BlockDecoderState.index;
                if (position >= codes.length) {
                    // Keeps only the first length decoded chars.
                    return new String(decoded, 0, length);
                }
                int first = codes[position];
                char high = block[0] = (char) (first >> 16);
                char low = block[1] = (char) first;
                // A block spans two ints, so codes must have even length.
                char nextHigh = block[2] = (char) (codes[position + 1] >> 16);
                position++;
                char nextLow = block[3] = (char) codes[position];
                // The two chars are unsigned, so high shifted left 16 plus low rebuilds the
                // original 32-bit int exactly.
                BlockDecoderState.left = (high << 16) + low;
                BlockDecoderState.right = (nextHigh << 16) + nextLow;
                BlockDecoderState.prepareKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with its round key, feeds the result to feistel, XORs
                    // that with right, and then swaps the halves.
                    int mixed = BlockDecoderState.feistel(BlockDecoderState.left ^= keys[round]) ^ BlockDecoderState.right;
                    int previous = BlockDecoderState.left;
                    BlockDecoderState.left = mixed;
                    BlockDecoderState.right = previous;
                }
                // Undoes the last round's swap, then whitens the right half with keys[16] and the
                // left half with keys[17].
                int swapped = BlockDecoderState.left;
                int newLeft = BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = swapped;
                int finalRight = swapped ^ keys[16];
                BlockDecoderState.right = finalRight;
                int finalLeft = newLeft ^ keys[17];
                BlockDecoderState.left = finalLeft;
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                BlockDecoderState.prepareKeys(keys);
                int offset = BlockDecoderState.index;
                // index advances two ints per block, and each int becomes two chars, so block n
                // lands at chars 4n to 4n+3.
                decoded[offset << 1] = block[0];
                decoded[(offset << 1) + 1] = block[1];
                decoded[(offset << 1) + 2] = block[2];
                decoded[(offset << 1) + 3] = block[3];
                BlockDecoderState.index = offset + 2;
            }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final String getName() {
        int i = flowCounter + 39;
        flowState = i % 128;
        // The parity of flowCounter + 39 chooses which length expression reaches decode.
        return (i % 2 == 0
                ? decode(new int[]{}, 54 >>> ViewConfiguration.getTapTimeout() / 102)
                : decode(new int[]{}, 14 - (ViewConfiguration.getTapTimeout() >> 16))).intern();
    }

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final String getVersion() {
        int i = flowState + 13;
        flowCounter = i % 128;
        int i2 = i % 2;
        String version = (i2 != 0
                ? decode(new int[]{}, 114 >> (ViewConfiguration.getLongPressTimeout() << 93))
                : decode(new int[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 51)).intern();
        flowState = (flowCounter + 33) % 128;
        return version;
    }

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final Class getTargetClass() {
        flowState = (flowCounter + 117) % 128;
        return IronSourceAdQuality.class;
    }

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final Provider createProvider() {
        ClassNameProvider classNameProvider = new ClassNameProvider(getName());
        int i = flowCounter + 79;
        flowState = i % 128;
        if (i % 2 == 0) {
            int trap = 65 / 0;
        }
        return classNameProvider;
    }
}

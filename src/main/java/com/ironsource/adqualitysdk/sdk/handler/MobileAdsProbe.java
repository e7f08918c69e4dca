/*
 * Supplies a provider keyed to MobileAds.class whose name and version strings come from the same
 * 16-round block decoder that IronSourceProbe uses, driven by this class's own keySchedule.
 * createProvider first calls isAdsSdkPresent. On true it wraps the result of getName in a
 * StringProvider.ExtendedStringProvider, and otherwise in a plain StringProvider. Each method
 * advances the static flowCounter and flowState fields modulo 128, and their parity gates some
 * branches.
 */
package com.ironsource.adqualitysdk.sdk.handler;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MobileAds;

public final class MobileAdsProbe extends BaseProvider {
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * Round keys for decode, which reads entries 0 to 17, so at least 18 ints are needed. Each
     * call clones the array before using it.
     */
    private static int[] keySchedule = {};

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final String getName() {
        flowCounter = (flowState + 29) % 128;
        String name = decode(new int[]{}, 4 - android.os.Process.getGidForName("")).intern();
        int i = flowState + 13;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 89 / 0;
        }
        return name;
    }

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final Class getTargetClass() {
        int i = flowState;
        int i2 = i + 51;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int trap = 32 / 0;
        }
        i += 69;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return MobileAds.class;
    }

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final Provider createProvider() {
        flowState = (flowCounter + 101) % 128;
        // isAdsSdkPresent also rewrites flowState and flowCounter, so counters read after this
        // line depend on that call.
        if (isAdsSdkPresent()) {
            StringProvider.ExtendedStringProvider extendedStringProvider = new StringProvider.ExtendedStringProvider(getName());
            flowCounter = (flowState + 121) % 128;
            return extendedStringProvider;
        }
        return new StringProvider(getName());
    }

    /**
     * Returns true when Prode.isPresent() reports true, or when it reports false but Class.forName
     * succeeds on the decoded class name. Any Throwable from these calls is caught and yields
     * false.
     */
    private static boolean isAdsSdkPresent() {
        int i = flowCounter + 45;
        flowState = i % 128;
        int i2 = i % 2;
        try {
            if (i2 == 0) {
                Prode.isPresent();
                throw null;
            }
            if (!Prode.isPresent()) {
                // Single-argument Class.forName loads and initialises the class. A missing class
                // throws ClassNotFoundException, which the catch turns into false.
                Class.forName(decode(new int[]{}, Drawable.resolveOpacity(0, 0) + 38).intern());
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
        // Reached only when Prode.isPresent() returned true.
        flowCounter = (flowState + 61) % 128;
        return true;
    }

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final String getVersion() {
        flowCounter = (flowState + 49) % 128;
        String version = decode(new int[]{}, Drawable.resolveOpacity(0, 0) + 36).intern();
        flowState = (flowCounter + 19) % 128;
        return version;
    }

    // Decodes an obfuscated string with a 16-round block cipher
    private static String decode(int[] codes, int length) {
        synchronized (BlockDecoderState.lock) {
            char[] block = new char[4];
            // Two chars per int, so n ints give 2n chars before length trims them.
            char[] decoded = new char[codes.length << 1];
            int[] keys = (int[]) keySchedule.clone();
            BlockDecoderState.index = 0;
            while (true) {
                int position = BlockDecoderState.index;
                if (position >= codes.length) {
                    return new String(decoded, 0, length);
                }
                int first = codes[position];
                char high = block[0] = (char) (first >> 16);
                char low = block[1] = (char) first;
                // codes is read two ints per block, so its length must be even.
                char nextHigh = block[2] = (char) (codes[position + 1] >> 16);
                position++;
                char nextLow = block[3] = (char) codes[position];
                BlockDecoderState.left = (high << 16) + low;
                BlockDecoderState.right = (nextHigh << 16) + nextLow;
                // The per-call copy goes to prepareKeys before the rounds and again after them,
                // and that same copy carries over to the next block.
                BlockDecoderState.prepareKeys(keys);
                for (int round = 0; round < 16; round++) {
                    int mixed = BlockDecoderState.feistel(BlockDecoderState.left ^= keys[round]) ^ BlockDecoderState.right;
                    int previous = BlockDecoderState.left;
                    BlockDecoderState.left = mixed;
                    BlockDecoderState.right = previous;
                }
                int swapped = BlockDecoderState.left;
                int newLeft = BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = swapped;
                // After the final swap is undone, keys[16] masks the right half and keys[17] the
                // left.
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
                // Block n starts at index 2n in codes and at index 4n in decoded.
                decoded[offset << 1] = block[0];
                decoded[(offset << 1) + 1] = block[1];
                decoded[(offset << 1) + 2] = block[2];
                decoded[(offset << 1) + 3] = block[3];
                BlockDecoderState.index = offset + 2;
            }
        }
    }
}

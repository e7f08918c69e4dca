/*
 * Supplies a provider keyed to IronSourceAdQuality.class whose name and version strings come from
 * a pair-wise TEA-style decoder driven by the four static char keys. createProvider calls getName
 * and wraps the result in a FallbackClassProvider. The static flowCounter and flowState fields are
 * updated with modulo-128 arithmetic as the methods run. Their parity picks which length
 * expression getName and getVersion pass to decode.
 */
package com.ironsource.adqualitysdk.sdk.handler;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class IronSourceFallbackProbe extends BaseProvider {
    private static int flowState = 1;
    /**
     * key0 through key3 form the cipher key at 16 bits each. key2 and key3 feed the update of the
     * second char of a pair, while key0 and key1 feed the update of the first.
     */
    private static char key0 = '\u9bff';
    private static char key1 = '\ud342';
    private static int flowCounter;
    private static char key2 = '\u4718';
    private static char key3 = '\u3806';

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final String getName() {
        int i = flowCounter + 3;
        flowState = i % 128;
        // The length argument depends on the parity of flowCounter + 3, so two calls can request
        // different lengths from decode.
        String intern = decode("", i % 2 == 0 ? MotionEvent.axisFromString("") * 41 : 10 - MotionEvent.axisFromString("")).intern();
        int i2 = flowState + 99;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int trap = 99 / 0;
        }
        return intern;
    }

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final Provider createProvider() {
        FallbackClassProvider fallbackClassProvider = new FallbackClassProvider(getName());
        flowState = (flowCounter + 83) % 128;
        return fallbackClassProvider;
    }

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final String getVersion() {
        int i = flowCounter + 3;
        flowState = i % 128;
        String intern = decode("", i % 2 == 0 ? 100 >>> ViewConfiguration.getJumpTapTimeout() % 67 : 51 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        flowState = (flowCounter + 31) % 128;
        return intern;
    }

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final Class getTargetClass() {
        int counter = flowCounter;
        int i = counter + 27;
        flowState = i % 128;
        if (i % 2 == 0) {
            int trap = 78 / 0;
        }
        counter += 113;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return IronSourceAdQuality.class;
    }

    // Decodes an obfuscated string with 16 rounds of TEA decryption per char pair
    private static String decode(String encoded, int length) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (TeaDecoderState.lock) {
            char[] decoded = new char[chars.length];
            TeaDecoderState.index = 0;
            char[] pair = new char[2];
            while (true) {
                int position = TeaDecoderState.index;
                if (position >= chars.length) {
                    // Only the first length chars are kept. A length above the input length makes
                    // the String constructor throw IndexOutOfBoundsException.
                    return new String(decoded, 0, length);
                }
                pair[0] = chars[position];
                position++;
                // Each step consumes two chars, so the input must have an even length.
                pair[1] = chars[position];
                // sum starts at 58224 and falls by 40503 after each round, so round k uses 58224 −
                // 40503·k. Within a round the second char is recovered before the first, because
                // the first char's update needs the new second char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // The arithmetic runs in int, and only the assignment back to char cuts the
                    // result to 16 bits.
                    char updated = (char) (second - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                    pair[1] = updated;
                    int mixed = updated + sum ^ (updated << 4) + key0;
                    pair[0] = (char) (first - ((updated >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                int target = TeaDecoderState.index;
                decoded[target] = pair[0];
                decoded[target + 1] = pair[1];
                TeaDecoderState.index = target + 2;
            }
        }
    }
}

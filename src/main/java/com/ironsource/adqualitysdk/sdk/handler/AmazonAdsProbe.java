/*
 * Describes a provider whose target class is DTBAdRequest. getName and getVersion build their
 * strings through the private decode routine, and createProvider wraps the decoded name in a
 * ClassProvider. Every public method rewrites the static flowCounter and flowState fields, each
 * new value taken modulo 128. Their contents therefore depend on the order in which callers invoke
 * the methods, and several branches test their parity.
 */
package com.ironsource.adqualitysdk.sdk.handler;

import android.text.TextUtils;

import com.amazon.device.ads.DTBAdRequest;

public final class AmazonAdsProbe extends BaseProvider {
    /**
     * Seed handed to XorDecoderState.prepare and mixed into every decoded character, so changing
     * it alters each string decode returns.
     */
    private static long cipherSeed = -5223121619429292363L;
    private static int flowCounter;
    private static int flowState = 1;

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final String getName() {
        flowCounter = (flowState + 17) % 128;
        String name = decode("", -android.os.Process.getGidForName("")).intern();
        flowState = (flowCounter + 119) % 128;
        return name;
    }

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final Provider createProvider() {
        ClassProvider classProvider = new ClassProvider(getName());
        int i = flowState + 35;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return classProvider;
    }

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final String getVersion() {
        flowState = (flowCounter + 75) % 128;
        String version = decode("", -TextUtils.lastIndexOf("", '0', 0)).intern();
        int i = flowCounter + 69;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return version;
    }

    @Override // com.ironsource.adqualitysdk.sdk.handler.BaseProvider
    public final Class getTargetClass() {
        int i = flowCounter;
        int i2 = i + 107;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            Class<DTBAdRequest> cls = DTBAdRequest.class;
            throw null;
        }
        Class<DTBAdRequest> cls2 = DTBAdRequest.class;
        i += 25;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return cls2;
    }

    // Decodes an obfuscated string with a seeded XOR stream; the first four chars are the header
    private static String decode(String encoded, int key) {
        // A null input stays null here and is passed straight into prepare.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (XorDecoderState.lock) {
            char[] prepare = XorDecoderState.prepare(cipherSeed, chars, key);
            // Decoding starts at index 4 because the first four chars act as a repeating key, with
            // position % 4 picking one of them for each later char.
            XorDecoderState.index = 4;
            while (true) {
                int position = XorDecoderState.index;
                if (position >= prepare.length) {
                    // The header chars are dropped, so a prepared array of length n yields n − 4
                    // characters.
                    return new String(prepare, 4, prepare.length - 4);
                }
                int distance = XorDecoderState.offset = position - 4;
                // Each char is XORed with a header char and with its distance from the header
                // times the seed, then cut to 16 bits. For example, position 9 has distance 5 and
                // uses header char prepare[1].
                prepare[position] = (char) (int) (prepare[position] ^ prepare[position % 4] ^ distance * cipherSeed);
                position++;
                XorDecoderState.index = position;
            }
        }
    }
}

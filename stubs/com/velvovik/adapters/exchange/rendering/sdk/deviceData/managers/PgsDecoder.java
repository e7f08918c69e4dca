// Stand-in for the bundled media player's PGS subtitle decoder, which the obfuscating build placed in this package;
// named by media/codec/MediaSupport.createDecoder: it decodes nothing.
package com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers;

public class PgsDecoder implements p3.SubtitleDecoder {
    public final int kind;

    public PgsDecoder(int kind) {
        this.kind = kind;
    }
}

// Stand-in for Vungle's Sdk protos: only the SDK error's reason type is named (mbridge b_2 opcode 4).
package com.vungle.ads.internal.protos;

public class Sdk {
    /** An SDK error. */
    public static final class SDKError {
        /** Why it happened. */
        public enum Reason { UNKNOWN_ERROR }
    }
}

// Stand-in for an obfuscated Mintegral dynamic-view data wrapper that the SDK's own merged task (b_2) passes on.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public final class d_2 {
}

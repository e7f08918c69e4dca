// Stand-in for Vungle's network Response, named by mbridge b_2 opcode 6.
package com.vungle.ads.internal.network;

public class Response {
}

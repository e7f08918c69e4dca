// Stand-in for Vungle's DefaultAdLoader, named by mbridge b_2 opcode 6.
package com.vungle.ads.internal.load;

public class DefaultAdLoader {
}

// Stand-in for Vungle's Placement, named by mbridge b_2 opcode 6.
package com.vungle.ads.internal.model;

public class Placement {
}

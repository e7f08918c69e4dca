// Stand-in for Mintegral's Frame: a group of native campaigns (the project reads nothing from it).
package com.mbridge.msdk.out;

public final class Frame {
}

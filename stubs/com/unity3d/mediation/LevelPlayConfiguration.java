// Stand-in for LevelPlay's LevelPlayConfiguration: what a successful init tells (nothing the project reads).
package com.unity3d.mediation;

public final class LevelPlayConfiguration {
}

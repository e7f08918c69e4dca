// Stand-in for ironSource ads' InitListener (the SDK's init callback) that ActionRunnable case 24 hands to L9.
package com.unity3d.ironsourceads;

public interface InitListener {
}

// Stand-in for the obfuscated merged-lambda class that R8 left in ironSource's package; kind 7, the
// one app/backgesture's BackCallbackHelper creates, is the platform back callback that hands the
// invoked back gesture to its BackProgressCallback.
package com.ironsource.sdk.controller;

import android.window.OnBackInvokedCallback;

import app.backgesture.BackProgressCallback;

public final class w_2 implements OnBackInvokedCallback {
  private final Object target;

  public w_2(Object target, int kind) {
    if (kind != 7) throw new IllegalArgumentException("Unknown kind " + kind);
    this.target = target;
  }

  @Override
  public void onBackInvoked() {
    ((BackProgressCallback) target).handleBackInvoked();
  }
}

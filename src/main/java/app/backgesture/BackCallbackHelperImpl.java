/*
 * A helper variant that registers a BackCallbackAdapter, so progress events also reach the
 * callback.
 */
package app.backgesture;

import android.window.OnBackInvokedCallback;

public final class BackCallbackHelperImpl extends BackCallbackHelper {

  @Override
  public final OnBackInvokedCallback createCallback(BackProgressCallback progressCallback) {
    return new BackCallbackAdapter(this, progressCallback);
  }
}

/*
 * Bridges the platform's animated back callbacks to a BackProgressCallback and wraps each
 * BackEvent in a BackEventData. Start, progress and cancel events are dropped while the owning
 * helper holds no registered callback.
 */
package app.backgesture;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import backevent.BackEventData;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
  public final BackCallbackHelperImpl helper;
  public final BackProgressCallback callback;

  public BackCallbackAdapter(BackCallbackHelperImpl helper, BackProgressCallback callback) {
    this.helper = helper;
    this.callback = callback;
  }

  public final void onBackStarted(BackEvent backEvent) {
    // The helper clears its field on unregister, so events arriving after that are ignored.
    if (this.helper.callback == null) {
      return;
    }
    this.callback.startBackProgress(new BackEventData(backEvent));
  }

  /**
   * Invocation is forwarded without the registration check.
   */
  public final void onBackInvoked() {
    this.callback.handleBackInvoked();
  }

  public final void onBackCancelled() {
    if (this.helper.callback == null) {
      return;
    }
    this.callback.cancelBackProgress();
  }

  public final void onBackProgressed(BackEvent backEvent) {
    if (this.helper.callback == null) {
      return;
    }
    this.callback.updateBackProgress(new BackEventData(backEvent));
  }
}

/*
 * Registers a single OnBackInvokedCallback with the dispatcher found from a view, and removes it
 * again. The stored field doubles as the registered-or-not flag. Subclasses override
 * createCallback to choose the object that wraps the BackProgressCallback.
 */
package app.backgesture;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;

import com.ironsource.sdk.controller.w_2;

import java.util.Objects;

public class BackCallbackHelper {

  public OnBackInvokedCallback callback;

  public OnBackInvokedCallback createCallback(BackProgressCallback progressCallback) {
    Objects.requireNonNull(progressCallback);
    return new w_2(progressCallback, 7);
  }

  public void register(@NonNull BackProgressCallback callback, @NonNull View view, boolean onBackAnimationCallback) {
    // A second register call while a callback is held does nothing, so each helper keeps at most
    // one registration.
    if (this.callback != null) {
      return;
    }

    OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
    if (dispatcher == null) {
      return;
    }

    // Overlay priority puts this callback ahead of default-priority ones.
    int priority = onBackAnimationCallback ? OnBackInvokedDispatcher.PRIORITY_OVERLAY
        : OnBackInvokedDispatcher.PRIORITY_DEFAULT;
    this.callback = createCallback(callback);
    dispatcher.registerOnBackInvokedCallback(priority, this.callback);
  }

  public void unregister(@NonNull View view) {
    if (callback == null) {
      return;
    }
    OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
    if (dispatcher == null) {
      return;
    }
    dispatcher.unregisterOnBackInvokedCallback(callback);
    this.callback = null;
  }
}

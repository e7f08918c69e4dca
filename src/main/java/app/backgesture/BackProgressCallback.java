/*
 * Receives back-gesture events forwarded by BackCallbackAdapter: start, progress updates, cancel
 * and the final invoke.
 */
package app.backgesture;

import backevent.BackEventData;

public interface BackProgressCallback {

  void startBackProgress(BackEventData backEvent);

  void updateBackProgress(BackEventData backEvent);

  void cancelBackProgress();

  void handleBackInvoked();
}

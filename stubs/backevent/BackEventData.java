// Stand-in for the renamed androidx BackEventCompat that app/backgesture wraps each platform back
// event in: it hands the event on to the served androidx.activity.BackEventCompat.
package backevent;

import android.window.BackEvent;

import androidx.activity.BackEventCompat;

public final class BackEventData {
  public final BackEventCompat event;

  public BackEventData(BackEvent backEvent) {
    this.event = new BackEventCompat(backEvent);
  }
}

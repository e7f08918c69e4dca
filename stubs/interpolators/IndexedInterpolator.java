// Stand-in for a renamed, merged interpolator class of the AndroidX/Material motion code; kind 1,
// the one app/backgesture names, is the fast-out-slow-in curve (the served androidx interpolator).
package interpolators;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class IndexedInterpolator implements Interpolator {
  private final Interpolator curve;

  public IndexedInterpolator(int kind) {
    if (kind != 1) throw new IllegalArgumentException("Unknown interpolator kind " + kind);
    this.curve = new FastOutSlowInInterpolator();
  }

  @Override
  public float getInterpolation(float input) {
    return curve.getInterpolation(input);
  }
}

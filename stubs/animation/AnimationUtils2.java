// Stand-in for Material's renamed AnimationUtils that app/backgesture calls: hands on to the served
// com.google.android.material.animation.AnimationUtils.
package animation;

import com.google.android.material.animation.AnimationUtils;

public final class AnimationUtils2 {
  private AnimationUtils2() {}

  public static float lerp(float startValue, float endValue, float fraction) {
    return AnimationUtils.lerp(startValue, endValue, fraction);
  }
}

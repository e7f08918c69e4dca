/*
 * Shared base for the back-gesture container animations. It holds the target view, one path
 * interpolator that subclasses apply to raw gesture progress, and three motion durations resolved
 * once from the view's context at construction.
 */
package app.backgesture;

import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.pro.best.active.group.app.R;

import backevent.BackEventData;

public abstract class BackAnimationBase {
  public final View view;
  /**
   * A curve from (0,0) to (1,1) with control points (0.1, 0.1) and (0, 1): it rises quickly and
   * eases flat into 1.
   */
  public final PathInterpolator interpolator = new PathInterpolator(0.1F, 0.1F, 0.0F, 1.0F);
  public final int durationMedium;
  public final int durationShort;
  public final int durationExtraShort;
  public BackEventData progress;

  public BackAnimationBase(View view) {
    this.view = view;

    // Motion durations from the theme, with fallbacks in milliseconds
    Context context = view.getContext();
    durationMedium = com.bumptech.glide.f_2.E(context, R.attr.motionDurationMedium2, 300);
    durationShort = com.bumptech.glide.f_2.E(context, R.attr.motionDurationShort3, 150);
    durationExtraShort = com.bumptech.glide.f_2.E(context, R.attr.motionDurationShort2, 100);
  }
}

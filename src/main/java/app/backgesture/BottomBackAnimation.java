/*
 * Shrinks a bottom-anchored container as a back gesture progresses and animates it back to full
 * size. updateProgress eases the raw progress, turns fixed pixel distances into scale fractions of
 * the current size, and keeps the bottom edge in place. createResetAnimator returns the scales to
 * 1.
 */
package app.backgesture;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.pro.best.active.group.app.R;

import animation.AnimationUtils2;
import interpolators.IndexedInterpolator;

public final class BottomBackAnimation extends BackAnimationBase {

  /**
   * The number of pixels the width and height lose at full progress.
   */
  public final float maxScaleXDistance;
  public final float maxScaleYDistance;

  public BottomBackAnimation(View view) {
    super(view);

    Resources resources = view.getResources();
    maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
    maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
  }

  public final void updateProgress(float progress) {
    progress = interpolator.getInterpolation(progress);
    float width = view.getWidth();
    float height = view.getHeight();
    // Before layout the size is 0. This guard also keeps the divisions below from producing
    // infinity.
    if (width <= 0 || height <= 0) {
      return;
    }
    // For example, a 40 px distance on a 400 px wide view gives 0.1, so full progress scales X to
    // 0.9.
    float xProgressed = maxScaleXDistance / width;
    float yProgressed = maxScaleYDistance / height;

    float scaleXProgressed = AnimationUtils2.lerp(0f, xProgressed, progress);
    float scaleYProgressed = AnimationUtils2.lerp(0f, yProgressed, progress);
    float scaleX = 1 - scaleXProgressed;
    float scaleY = 1 - scaleYProgressed;
    if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
      return;
    }
    view.setScaleX(scaleX);
    // With the pivot on the bottom edge, the container shrinks toward that edge.
    view.setPivotY(height);
    view.setScaleY(scaleY);

    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View childView = viewGroup.getChildAt(i);
        // Keep children at their original height while the container shrinks
        childView.setPivotY(-childView.getTop());
        // Scaling a child's Y by scaleX/scaleY cancels the parent's Y scale, so the child ends up
        // scaled by scaleX in both axes and keeps its aspect ratio. For example, a parent at X 0.9
        // and Y 0.95 gives the child a Y scale of about 0.947.
        childView.setScaleY(scaleY != 0 ? (scaleX / scaleY) : 1);
      }
    }
  }

  public final AnimatorSet createResetAnimator() {
    AnimatorSet animatorSet = new AnimatorSet();

    View view = this.view;

    Animator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1);
    Animator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1);
    animatorSet.playTogether(scaleX, scaleY);

    // Child X scale is not animated here, because updateProgress never changes it.
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View childView = viewGroup.getChildAt(i);
        Animator childScaleY = ObjectAnimator.ofFloat(childView, View.SCALE_Y, 1);
        animatorSet.playTogether(childScaleY);
      }
    }
    animatorSet.setInterpolator(new IndexedInterpolator(1));
    return animatorSet;

  }
}

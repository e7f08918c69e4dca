/*
 * Scales a side-anchored container during a back gesture. applySideProgress eases the progress and
 * resolves the gravity to left or right for the layout direction. It then pins the container's X
 * pivot to that edge and counter-scales each child so the content keeps its shape.
 */
package app.backgesture;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.pro.best.active.group.app.R;

import animation.AnimationUtils2;

public final class SideBackAnimation extends BackAnimationBase {

  public final float maxScaleXShrinkDistance;
  public final float maxScaleXGrowDistance;
  public final float maxScaleYDistance;

  public SideBackAnimation(View view) {
    super(view);

    Resources resources = view.getResources();
    maxScaleXShrinkDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
    maxScaleXGrowDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
    maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
  }

  public final void applySideProgress(float progress, int gravity, boolean fromRight) {
    progress = interpolator.getInterpolation(progress);
    View view = this.view;
    gravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection());
    boolean isBackFromLeft = (gravity & Gravity.LEFT) == Gravity.LEFT;
    // shiftUp is true when the swipe comes from the side opposite the anchored edge, such as
    // fromRight with a left-gravity container. In that case the width grows; otherwise it shrinks.
    boolean shiftUp = fromRight == isBackFromLeft;
    float width = view.getWidth();
    float height = view.getHeight();
    if (width <= 0 || height <= 0) {
      return;
    }
    float xProgressedForContent = maxScaleXShrinkDistance / width;
    float xProgressedForOthers = maxScaleXGrowDistance / width;
    float yProgressed = maxScaleYDistance / height;

    view.setPivotX(isBackFromLeft ? 0 : width);
    // For example, a 24 px grow distance on a 240 px view at full progress gives scaleX 1.1. The
    // shrink case gives 1 minus the shrink fraction instead.
    float scaleXProgressed = AnimationUtils2.lerp(0f, shiftUp ? xProgressedForOthers : -xProgressedForContent, progress);
    float scaleX = 1 + scaleXProgressed;
    float scaleYProgressed = AnimationUtils2.lerp(0f, yProgressed, progress);
    float scaleY = 1 - scaleYProgressed;

    if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
      return;
    }
    view.setScaleX(scaleX);
    view.setScaleY(scaleY);

    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View childView = viewGroup.getChildAt(i);
        if (isBackFromLeft) {
          // This places the pivot at the container's right edge in the child's own coordinates,
          // which works out to width minus the child's left. The else branch uses the container's
          // left edge.
          int leftMargin = (int) width - childView.getRight();
          childView.setPivotX(childView.getWidth() + leftMargin);
        } else {
          childView.setPivotX(-childView.getLeft());
        }
        childView.setPivotY(-childView.getTop());
        float childScaleX = shiftUp ? 1 - scaleXProgressed : 1;
        // In the grow case, childScaleX undoes the container's X growth, and the scaleX/scaleY
        // factor cancels the container's Y scale.
        float childScaleY = scaleY != 0 ? (scaleX / scaleY) * childScaleX : 1;
        if (Float.isNaN(childScaleX) || Float.isNaN(childScaleY)) {
          continue;
        }
        childView.setScaleX(childScaleX);
        childView.setScaleY(childScaleY);
      }
    }
  }
}

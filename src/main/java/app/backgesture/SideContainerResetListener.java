/*
 * When the animation it listens to ends, clears the container's X translation and reapplies
 * progress 0 with the stored gravity and swipe side. This sets the container and child scales back
 * to 1.
 */
package app.backgesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class SideContainerResetListener extends AnimatorListenerAdapter {

  public final SideBackAnimation owner;
  public final boolean fromRight;
  public final int gravity;

  public SideContainerResetListener(SideBackAnimation owner, boolean fromRight, int gravity) {
    this.owner = owner;
    this.fromRight = fromRight;
    this.gravity = gravity;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    View view = owner.view;
    view.setTranslationX(0);

    owner.applySideProgress(0, gravity, fromRight);
  }
}

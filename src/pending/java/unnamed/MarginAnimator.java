/*
 * Copies each animated integer into the bottom margin of the given layout params, keeping the
 * other three margins. It then sets the params on the owner's view again so the new margin takes
 * effect.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class MarginAnimator implements ValueAnimator.AnimatorUpdateListener {
   public final MarginOwner view;
   public final ViewGroup.MarginLayoutParams params;

   public MarginAnimator(MarginOwner view, ViewGroup.MarginLayoutParams params) {
      this.view = view;
      this.params = params;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      ViewGroup.MarginLayoutParams params = this.params;
      // The animator must produce Integer values, or this cast fails.
      params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (Integer)valueAnimator.getAnimatedValue());
      this.view.view.setLayoutParams(params);
   }
}

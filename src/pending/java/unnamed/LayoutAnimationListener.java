/*
 * One animation update listener serving three behaviours, chosen by kind. Kinds 0 and 1 treat the
 * owner as an AnimatedViewHolder and the argument as its container's FrameLayout params; they set
 * the bottom margin to the animated Integer and reapply the params. Any other kind ignores the
 * animated value and invalidates the parent of the view held in the owner's target, so that parent
 * redraws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

public final class LayoutAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object owner;
    public final Object argument;

    public LayoutAnimationListener(Object owner, Object argument, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                AnimatedViewHolder animatedViewHolder = (AnimatedViewHolder) owner;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) argument;
                // setMargins changes the params object in place; setLayoutParams must then be
                // called on the container so the new margin is laid out.
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, ((Integer) valueAnimator.getAnimatedValue()).intValue());
                animatedViewHolder.container.setLayoutParams(layoutParams);
                return;
            case 1:
                AnimatedViewHolder otherViewHolder = (AnimatedViewHolder) owner;
                FrameLayout.LayoutParams otherLayoutParams = (FrameLayout.LayoutParams) argument;
                otherLayoutParams.setMargins(otherLayoutParams.leftMargin, otherLayoutParams.topMargin, otherLayoutParams.rightMargin, ((Integer) valueAnimator.getAnimatedValue()).intValue());
                otherViewHolder.container.setLayoutParams(otherLayoutParams);
                return;
            default:
                ((View) ((ViewRef) ((RemoteResult) owner).target).view.getParent()).invalidate();
                return;
        }
    }
}

package se.velrivik.livescore.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows or shrinks a view's height from one value to another (written from its callers: the
 * settings follow-us list and the list row swipe-in).
 */
public class DropDownAnim extends Animation {
    private final View view;
    private final int fromHeight;
    private final int toHeight;

    public DropDownAnim(View view, int fromHeight, int toHeight, int duration, int startOffset, boolean fillAfter) {
        this.view = view;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
        setDuration(duration);
        setStartOffset(startOffset);
        setFillAfter(fillAfter);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}

/*
 * Relative layout that can be drawn rotated a quarter turn for landscape while laying out its
 * children as if in portrait. setLandscape sets the rotation. Measuring then swaps the width and
 * height specs, and layout shifts the rotated view back into place.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import se.velrivik.livescore.misc.Util;

public class OverlayView extends RelativeLayout {

    private boolean landscape;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(landscape) {
            // Rotation is about the centre, so a view W wide and H high overhangs by |W−H|/2 on
            // each axis. For example, 400 by 800 gives a shift of 200.
            int movedX = Math.abs(getWidth() - getHeight()) / 2;
            if(Util.isRtl(getContext())) {
                // In RTL the horizontal correction goes right instead of left.
                setTranslationX(movedX);
            } else {
                setTranslationX(-movedX);
            }
            setTranslationY(movedX);
        }
    }

    /**
     * Invert width and height, so we can work in portrait mode
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(landscape) {
            // The specs are swapped so the children measure against the parent's height as width
            // and its width as height.
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
        if(landscape) {
            // Rotation changes only how the view is drawn; the swapped measuring and the offsets
            // follow the landscape flag on the next layout pass.
            setRotation(90);
        } else {
            setRotation(0);
        }
    }
}

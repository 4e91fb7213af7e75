/*
 * Holds the settings and running state of a ripple effect. Final fields are fixed once by the
 * constructor. Time, scale, radius, duration, fade, animating and counter fields stay writable for
 * the code that advances the animation.
 */
package unnamed;

import android.graphics.RectF;

public final class RippleState {

    public long lastUpdateTime;
    /**
     * Fixed length of 4; each slot of radii has a matching slot in colors.
     */
    public final float[] radii = new float[4];

    public final int[] colors = new int[4];
    public final boolean fadeIn;
    public final boolean isFilled;
    public boolean isAnimating;
    public final int minRadius;
    public final int baseColor;
    public final int padding;
    public final int layer;
    public final int repeatCount;
    public final float startScale;
    public final float endScale;
    public final float centerRatio;
    public final byte shapeType;
    public long duration;
    public float currentScale;
    public float maxRadius;
    public boolean fadeOut;
    public int rippleCount;

    /**
     * Defaults: scale stays at 1.0 from start to end, centerRatio is 0.5, maxRadius is 20,
     * duration is 1000, with one repeat and fade-in, fade-out and animating all on.
     */
    public RippleState() {
        new RectF();
        this.shapeType = 0;
        this.rippleCount = -1;
        this.baseColor = 1291845631;
        this.isFilled = false;
        this.minRadius = 0;
        this.padding = 0;
        this.startScale = 1.0f;
        this.endScale = 1.0f;
        this.currentScale = 0.0f;
        this.centerRatio = 0.5f;
        this.maxRadius = 20.0f;
        this.fadeIn = true;
        this.fadeOut = true;
        this.isAnimating = true;
        this.layer = -1;
        this.repeatCount = 1;
        this.duration = 1000L;
    }
}

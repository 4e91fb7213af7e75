/*
 * Manages the tick-mark drawable of an r70 seek bar. q reads the thumb, tick mark and tint
 * attributes. applyTint applies whichever tint list or mode was given. drawTickMarks paints one
 * tick per step across the padded track. The two has-flags record whether each tint attribute was
 * present, so a drawable with no tint attributes is never mutated or tinted.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class SeekBarTintHelper extends xo5 {

    public final r70 seekBar;
    public Drawable tickMarkDrawable;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    /**
     * Set only when the attribute is present, so the tint list counts as given even if e(2)
     * returned null.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;

    public SeekBarTintHelper(r70 seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    public final void applyTint() {
        Drawable drawable = this.tickMarkDrawable;
        if (drawable != null) {
            if (this.hasTintList || this.hasTintMode) {
                // mutate keeps the tint from spreading to other drawables that share the same
                // state; the mutated drawable replaces the stored reference.
                Drawable mutated = drawable.mutate();
                this.tickMarkDrawable = mutated;
                if (this.hasTintList) {
                    mutated.setTintList(this.tintList);
                }
                if (this.hasTintMode) {
                    this.tickMarkDrawable.setTintMode(this.tintMode);
                }
                // The drawable state is reapplied so the new tint reflects the view's current
                // state.
                if (this.tickMarkDrawable.isStateful()) {
                    this.tickMarkDrawable.setState(this.seekBar.getDrawableState());
                }
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMarkDrawable != null) {
            int max = this.seekBar.getMax();
            // With max at 0 or 1, no ticks are drawn.
            if (max > 1) {
                int intrinsicWidth = this.tickMarkDrawable.getIntrinsicWidth();
                int intrinsicHeight = this.tickMarkDrawable.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half-size of 1. For example, a 10x6
                // drawable gets bounds from -5,-3 to 5,3, centred on the origin.
                int halfWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                int halfHeight = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
                this.tickMarkDrawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // Spacing is the padded track width divided by max. For example, a width of 220
                // with padding of 10 on each side and max 4 gives 50, so the loop draws 5 ticks at
                // 0, 50, 100, 150 and 200 from the left padding.
                float width = (float) ((this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight()) / max;
                // save and restoreToCount undo the translations, so later drawing on the canvas is
                // not shifted.
                int saveCount = canvas.save();
                canvas.translate(this.seekBar.getPaddingLeft(), this.seekBar.getHeight() / 2);
                for (int tick = 0; tick <= max; tick++) {
                    this.tickMarkDrawable.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    public final void q(AttributeSet attributeSet, int defStyleAttr) {
        // The defStyleAttr argument is ignored; 2130969134 is used instead for both the superclass
        // call and the attribute lookup.
        super.q(attributeSet, 2130969134);
        r70 view = this.seekBar;
        Context context = view.getContext();
        int[] styleable = eg9.g;
        g39 attributes = g39.j(context, attributeSet, styleable, 2130969134);
        TypedArray typedArray = (TypedArray) attributes.c;
        ykc.h(view, view.getContext(), styleable, attributeSet, (TypedArray) attributes.c, 2130969134);
        Drawable thumb = attributes.g(0);
        if (thumb != null) {
            view.setThumb(thumb);
        }
        Drawable tick = attributes.f(1);
        // The old tick drawable's callback is detached first, so a replaced drawable stops
        // invalidating the view.
        Drawable drawable = this.tickMarkDrawable;
        if (drawable != null) {
            drawable.setCallback(null);
        }
        this.tickMarkDrawable = tick;
        if (tick != null) {
            tick.setCallback(view);
            tick.setLayoutDirection(view.getLayoutDirection());
            if (tick.isStateful()) {
                tick.setState(view.getDrawableState());
            }
            // This call uses the tint values from before q ran; the final call below applies the
            // tint values read afterwards.
            applyTint();
        }
        view.invalidate();
        if (typedArray.hasValue(3)) {
            // lk3.b receives the stored int together with the current tintMode; the -1 default
            // applies only if the present value cannot be read as an int.
            this.tintMode = lk3.b(typedArray.getInt(3, -1), this.tintMode);
            this.hasTintMode = true;
        }
        if (typedArray.hasValue(2)) {
            this.tintList = attributes.e(2);
            this.hasTintList = true;
        }
        // Called after the last read from the attributes; the applyTint that follows uses only the
        // stored fields.
        attributes.n();
        applyTint();
    }
}

/*
 * Applies a stored tint list and tint mode to a button-like view's drawable, and reads the button
 * drawable and tint from styled attributes. The two apply methods copy each tint value only when
 * its matching has-flag is set, so a caller sets a value and its flag together before calling
 * them. loadFromAttributes does not fill these fields; it passes the tint list and mode straight
 * to the CompoundButton.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonTintHelper {
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean skipApply;
    public final TextView view;

    public CompoundButtonTintHelper(TextView view) {
        this.view = view;
    }

    public void applyButtonTint() {
        // The view must be a CompoundButton here, or the cast throws ClassCastException.
        CompoundButton compoundButton = (CompoundButton) this.view;
        Drawable buttonDrawable = compoundButton.getButtonDrawable();
        if (buttonDrawable == null) {
            return;
        }
        if (this.hasButtonTint || this.hasButtonTintMode) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables made from the same resource.
            Drawable mutate = buttonDrawable.mutate();
            if (this.hasButtonTint) {
                mutate.setTintList(this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                mutate.setTintMode(this.buttonTintMode);
            }
            // Pushing the current drawable state lets a stateful tint list pick the color for the
            // button's present state at once.
            if (mutate.isStateful()) {
                mutate.setState(compoundButton.getDrawableState());
            }
            compoundButton.setButtonDrawable(mutate);
        }
    }

    public void applyCheckMarkTint() {
        // Same steps as applyButtonTint, but the view is cast to s60 and its check mark drawable
        // is tinted.
        s60 checkMarkView = (s60) this.view;
        Drawable checkMarkDrawable = checkMarkView.getCheckMarkDrawable();
        if (checkMarkDrawable == null) {
            return;
        }
        if (this.hasButtonTint || this.hasButtonTintMode) {
            Drawable mutate = checkMarkDrawable.mutate();
            if (this.hasButtonTint) {
                mutate.setTintList(this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                mutate.setTintMode(this.buttonTintMode);
            }
            if (mutate.isStateful()) {
                mutate.setState(checkMarkView.getDrawableState());
            }
            checkMarkView.setCheckMarkDrawable(mutate);
        }
    }

    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        CompoundButton compoundButton = (CompoundButton) this.view;
        Context context = compoundButton.getContext();
        int[] iArr = eg9.m;
        g39 attributes = g39.j(context, attributeSet, iArr, i);
        TypedArray typedArray = (TypedArray) attributes.c;
        ykc.h(compoundButton, compoundButton.getContext(), iArr, attributeSet, (TypedArray) attributes.c, i);
        try {
            drawableLoaded: {
                // Index 1 is tried first, and the labeled break skips index 0 once it loads. A
                // resource id of 0, or a missing resource, falls through to index 0.
                if (typedArray.hasValue(1)) {
                    int resourceId = typedArray.getResourceId(1, 0);
                    if (resourceId != 0) {
                        try {
                            compoundButton.setButtonDrawable(p34.I(compoundButton.getContext(), resourceId));
                            break drawableLoaded;
                        } catch (Resources.NotFoundException unused) {
                            // Falls back to the drawable of attribute 0 below
                        }
                    }
                }
                if (typedArray.hasValue(0)) {
                    int resourceId = typedArray.getResourceId(0, 0);
                    if (resourceId != 0) {
                        compoundButton.setButtonDrawable(p34.I(compoundButton.getContext(), resourceId));
                    }
                }
            }
            if (typedArray.hasValue(2)) {
                compoundButton.setButtonTintList(attributes.e(2));
            }
            if (typedArray.hasValue(3)) {
                // The mode is read as an int, with -1 when unset, and converted by lk3.b with null
                // as its second argument.
                compoundButton.setButtonTintMode(lk3.b(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Runs in finally, so it happens even when loading a drawable throws.
            attributes.n();
        }
    }
}

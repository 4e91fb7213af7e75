/*
 * Tints the image with a color picked from a color state list by the view's current drawable
 * state. The list comes from XML attributes at construction or from setColorStateList, and the
 * tint is reapplied on each drawable state change.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import se.velrivik.livescore.R;

public class TintedImageView extends ImageView {

	private ColorStateList tintColors;

	public TintedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	public TintedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public TintedImageView(Context context) {
		super(context);
		readAttributes(context, null);
	}

	/**
	 * With null attrs, as from the one-argument constructor, tintColors stays null and no tint is
	 * ever applied until a list is set.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray array = getContext().obtainStyledAttributes(attrs,
					R.styleable.TintedImageView);
			for (int i = 0; i < array.length(); i++) {
				if (array.getColorStateList(0) != null) {
					tintColors = array.getColorStateList(0);
				}
			}
			array.recycle();
		}
	}

	/**
	 * The new list takes effect only on the next drawable state change, because the filter is set
	 * only in drawableStateChanged.
	 */
	public void setColorStateList(ColorStateList colors) {
		tintColors = colors;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (tintColors != null) {
			// Uses 0 as the color when the list has no entry matching the current state.
			setColorFilter(tintColors.getColorForState(getDrawableState(), 0));
			invalidate();
		}
	}

}

/*
 * Supplies the medium Roboto weight per style from bundled assets, caching one Typeface per style,
 * and applies it to the nested TextView and Button when they attach to a window. Bold requests
 * reuse the medium files, so bold and regular text look alike.
 */
package se.velrivik.livescore.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;

public class RobotoMedium {
	/**
	 * One Typeface per style constant, filled on first use and never cleared.
	 */
	private static final SparseArray<Typeface> typefaces = new SparseArray<Typeface>();

	public static Typeface getRobotoMediumTypeface(Context context, int style) {
		Typeface typeface = typefaces.get(style);
		if (typeface == null) {
			synchronized (typefaces) {
				// With this vendor string, the default face for the style is used and no asset is
				// read.
				if (System.getProperty("java.vendor").equals("Sun Microsystems Inc.")) {
					typeface = Typeface.defaultFromStyle(style);
				} else {
					if (style == Typeface.NORMAL) {
						typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
					} else if (style == Typeface.BOLD) {
						// NORMAL and BOLD load the same file but are cached as two separate
						// instances under keys 0 and 1.
						typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
					} else if (style == Typeface.ITALIC) {
						typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-MediumItalic.ttf");
					} else if (style == Typeface.BOLD_ITALIC) {
						typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-MediumItalic.ttf");
					} else {
						// An unknown style throws before the put, so later calls with it throw
						// again.
						throw new RuntimeException("Unsupported style: " + style);
					}
				}
			}
			typefaces.put(style, typeface);
		}
		return typeface;
	}

	public static class TextView extends android.widget.TextView {

		public TextView(Context context, AttributeSet attributeSet, int defStyle) {
			super(context, attributeSet, defStyle);
		}

		public TextView(Context context, AttributeSet attributeSet) {
			super(context, attributeSet);
		}

		public TextView(Context context) {
			super(context);
		}

		@Override
		protected void onAttachedToWindow() {
			super.onAttachedToWindow();
			Typeface oldTypeface = getTypeface();
			// A null face becomes style 0 before the lookup.
			int style = oldTypeface != null ? oldTypeface.getStyle() : 0;
			setTypeface(getRobotoMediumTypeface(getContext(), style));
		}
	}

	public static class Button extends android.widget.Button {

		public Button(Context context, AttributeSet attributeSet, int defStyle) {
			super(context, attributeSet, defStyle);
		}

		public Button(Context context, AttributeSet attributeSet) {
			super(context, attributeSet);
		}

		public Button(Context context) {
			super(context);
		}

		@Override
		protected void onAttachedToWindow() {
			super.onAttachedToWindow();
			Typeface oldTypeface = getTypeface();
			int style = oldTypeface != null ? oldTypeface.getStyle() : 0;
			setTypeface(getRobotoMediumTypeface(getContext(), style));
		}
	}
}

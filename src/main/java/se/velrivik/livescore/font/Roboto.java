/*
 * Resolves a Roboto typeface for a style constant and caches one instance per style in a static
 * map, so repeated lookups reuse the same Typeface. The nested TextView and Button call that
 * lookup each time they are attached to a window, replacing the current face with the Roboto face
 * of the same style. Newer than Honeycomb, the system family is requested by name; older releases
 * load bundled font assets.
 */
package se.velrivik.livescore.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;

public class Roboto {
	/**
	 * Keyed by Typeface style constant; filled lazily by getRobotoTypeface and never cleared, so
	 * entries last for the process.
	 */
	private static final SparseArray<Typeface> typefaces = new SparseArray<Typeface>();

	public static Typeface getRobotoTypeface(Context context, int style) {
		// A cache hit returns at once without taking the lock.
		Typeface typeface = typefaces.get(style);
		if (typeface == null) {
			synchronized (typefaces) {
				// With this vendor string, the platform default face for the style is used and no
				// asset is read.
				if (System.getProperty("java.vendor").equals("Sun Microsystems Inc.")) {
					typeface = Typeface.defaultFromStyle(style);
				} else {
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
						typeface = Typeface.create("Roboto", style);
					} else {
						// Only NORMAL, BOLD, ITALIC and BOLD_ITALIC have an asset; any other style
						// throws before the put below, so nothing is cached for it.
						if (style == Typeface.NORMAL) {
							typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
						} else if (style == Typeface.BOLD) {
							typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
						} else if (style == Typeface.ITALIC) {
							typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Italic.ttf");
						} else if (style == Typeface.BOLD_ITALIC) {
							typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BoldItalic.ttf");
						} else {
							throw new RuntimeException("Unsupported style: " + style);
						}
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
			// A null face counts as style 0 (NORMAL); a view already set to BOLD reads 1 and gets
			// the bold face.
			int style = oldTypeface != null ? oldTypeface.getStyle() : 0;
			setTypeface(getRobotoTypeface(getContext(), style));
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
			setTypeface(getRobotoTypeface(getContext(), style));
		}
	}

}

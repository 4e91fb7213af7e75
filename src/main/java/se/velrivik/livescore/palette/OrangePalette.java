/*
 * Orange colour scheme with a yellow accent. The four primary shades are opaque ARGB ints.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class OrangePalette extends ForzaPalette {

	public OrangePalette(boolean withAccent) {
		// The yellow accent is built without an accent, so the chain stays one level deep.
		super("orange", R.string.palette_name_orange, withAccent ? new YellowPalette(false) : null);
		colors.put(R.id.primary, 0xFFFF9800);
		colors.put(R.id.primaryDark, 0xFFF57C00);
		colors.put(R.id.primaryLight, 0xFFFFB74D);
		colors.put(R.id.primaryExtraLight, 0xFFFFCC80);
	}

	public OrangePalette() {
		this(true);
	}

}

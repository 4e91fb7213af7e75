/*
 * Blue-grey colour scheme whose accent is an amber palette. The four primary shades are stored as
 * opaque ARGB values.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class BlueGrayPalette extends ForzaPalette {

	public BlueGrayPalette(boolean withAccent) {
		// The amber accent is created with withAccent false and so has no accent palette of its
		// own.
		super("blueGray", R.string.palette_name_blue_gray, withAccent ? new AmberPalette(false) : null);
		colors.put(R.id.primary, 0xFF607D8B);
		colors.put(R.id.primaryDark, 0xFF455A64);
		colors.put(R.id.primaryLight, 0xFF90A4AE);
		colors.put(R.id.primaryExtraLight, 0xFFB0BEC5);
	}

	public BlueGrayPalette() {
		this(true);
	}

}

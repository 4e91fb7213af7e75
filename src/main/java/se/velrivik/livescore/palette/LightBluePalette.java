/*
 * Light-blue colour scheme with an amber accent. The four primary shades are opaque ARGB values.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class LightBluePalette extends ForzaPalette {

	public LightBluePalette(boolean withAccent) {
		// The amber accent is built with withAccent false, so it has no brown accent of its own.
		super("lightBlue", R.string.palette_name_light_blue, withAccent ? new AmberPalette(false) : null);
		colors.put(R.id.primary, 0xFF03A9F4);
		colors.put(R.id.primaryDark, 0xFF0288D1);
		colors.put(R.id.primaryLight, 0xFF4FC3F7);
		colors.put(R.id.primaryExtraLight, 0xFF81D4FA);
	}

	public LightBluePalette() {
		this(true);
	}

}

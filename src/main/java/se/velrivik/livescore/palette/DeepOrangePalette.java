/*
 * Deep-orange colour scheme with an amber accent. The four primary shades are stored as opaque
 * ARGB ints after the super call.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class DeepOrangePalette extends ForzaPalette {

	public DeepOrangePalette(boolean withAccent) {
		// The amber accent is created without an accent, so the accent chain stops after one step.
		super("deepOrange", R.string.palette_name_deep_orange, withAccent ? new AmberPalette(false) : null);
		colors.put(R.id.primary, 0xFFFF5722);
		colors.put(R.id.primaryDark, 0xFFE64A19);
		colors.put(R.id.primaryLight, 0xFFFF8A65);
		colors.put(R.id.primaryExtraLight, 0xFFFFAB91);
	}

	public DeepOrangePalette() {
		this(true);
	}

}

/*
 * Light-green colour scheme with a blue-grey accent. The four primary shades are opaque ARGB ints.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class LightGreenPalette extends ForzaPalette {

	public LightGreenPalette(boolean withAccent) {
		// Passing false stops the blue-grey accent from creating its own amber accent.
		super("lightGreen", R.string.palette_name_light_green, withAccent ? new BlueGrayPalette(false) : null);
		colors.put(R.id.primary, 0xFF8BC34A);
		colors.put(R.id.primaryDark, 0xFF689F38);
		colors.put(R.id.primaryLight, 0xFFAED581);
		colors.put(R.id.primaryExtraLight, 0xFFC5E1A5);
	}

	public LightGreenPalette() {
		this(true);
	}

}

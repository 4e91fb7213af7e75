/*
 * Green colour scheme with a lime accent. The four primary shades are opaque ARGB ints.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class GreenPalette extends ForzaPalette {

	public GreenPalette(boolean withAccent) {
		// The lime accent gets withAccent false, which keeps the teal palette from being created.
		super("green", R.string.palette_name_green, withAccent ? new LimePalette(false) : null);
		colors.put(R.id.primary, 0xFF4CAF50);
		colors.put(R.id.primaryDark, 0xFF388E3C);
		colors.put(R.id.primaryLight, 0xFF81C784);
		colors.put(R.id.primaryExtraLight, 0xFFA5D6A7);
	}

	public GreenPalette() {
		this(true);
	}

}

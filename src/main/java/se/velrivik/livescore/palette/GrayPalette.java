/*
 * Grey colour scheme with a blue accent; the four shades run from mid grey to near white.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class GrayPalette extends ForzaPalette {

	public GrayPalette(boolean withAccent) {
		// The blue accent is built with withAccent false, so no red palette is created beneath it.
		super("gray", R.string.palette_name_gray, withAccent ? new BluePalette(false) : null);
		colors.put(R.id.primary, 0xFF9E9E9E);
		colors.put(R.id.primaryDark, 0xFF616161);
		colors.put(R.id.primaryLight, 0xFFE0E0E0);
		colors.put(R.id.primaryExtraLight, 0xFFEEEEEE);
	}

	public GrayPalette() {
		this(true);
	}

}

/*
 * Dark brown colour scheme with a light-green accent. The four primary shades are opaque ARGB
 * ints.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class ForzaBrownPalette extends ForzaPalette {

	public ForzaBrownPalette(boolean withAccent) {
		// The light-green accent is built with withAccent false, so it gets no blue-grey accent of
		// its own.
		super("forzaBrown", R.string.palette_name_forza_brown, withAccent ? new LightGreenPalette(false) : null);
		colors.put(R.id.primary, 0xff443311);
		colors.put(R.id.primaryDark, 0xff2b1e04);
		colors.put(R.id.primaryLight, 0xff5e4b23);
		colors.put(R.id.primaryExtraLight, 0xff72613f);
	}

	public ForzaBrownPalette() {
		this(true);
	}

}

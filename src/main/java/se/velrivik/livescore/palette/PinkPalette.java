/*
 * Pink colour scheme with a wine-red accent. The four primary shades are stored by primary
 * resource id.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class PinkPalette extends ForzaPalette {

	public PinkPalette(boolean withAccent) {
		// The wine-red accent is created with withAccent false, so it has no accent palette of its
		// own.
		super("pink", R.string.palette_name_pink, withAccent ? new WineRedPalette(false) : null);
		colors.put(R.id.primary, 0xFFE91E63);
		colors.put(R.id.primaryDark, 0xFFC2185B);
		colors.put(R.id.primaryLight, 0xFFF06292);
		colors.put(R.id.primaryExtraLight, 0xFFF48FB1);
	}

	public PinkPalette() {
		this(true);
	}

}

/*
 * Indigo colour scheme with a cyan accent. The four primary shades are stored by resource id.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class IndigoPalette extends ForzaPalette {

	public IndigoPalette(boolean withAccent) {
		// The cyan accent is created without its own purple accent palette.
		super("indigo", R.string.palette_name_indigo, withAccent ? new CyanPalette(false) : null);
		colors.put(R.id.primary, 0xFF3F51B5);
		colors.put(R.id.primaryDark, 0xFF303F9F);
		colors.put(R.id.primaryLight, 0xFF7986CB);
		colors.put(R.id.primaryExtraLight, 0xFF9FA8DA);
	}

	public IndigoPalette() {
		this(true);
	}

}

/*
 * Amber colour scheme with a brown accent. The four opaque ARGB primary shades are stored after
 * the superclass constructor sets up the name and accent.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class AmberPalette extends ForzaPalette {

	private static final long serialVersionUID = -6046028565213733327L;

	public AmberPalette(boolean withAccent) {
		// The accent is built with withAccent false, so it carries no accent of its own.
		super("amber", R.string.palette_name_amber, withAccent ? new BrownPalette(false) : null);
		colors.put(R.id.primary, 0xFFFFC107);
		colors.put(R.id.primaryDark, 0xFFFFA000);
		colors.put(R.id.primaryLight, 0xFFFFD54F);
		colors.put(R.id.primaryExtraLight, 0xFFFFE082);
	}

	public AmberPalette() {
		this(true);
	}
}

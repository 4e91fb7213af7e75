/*
 * Blue colour scheme with a red accent. It declares its own serialVersionUID because palettes
 * travel as serialized intent extras.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class BluePalette extends ForzaPalette {

	private static final long serialVersionUID = -762031002344676022L;

	public BluePalette(boolean withAccent) {
		// The red accent gets withAccent false, so getAccentColor on it would have no accent
		// palette to read.
		super("blue", R.string.palette_name_blue, withAccent ? new RedPalette(false) : null);
		colors.put(R.id.primary, 0xFF2196F3);
		colors.put(R.id.primaryDark, 0xFF1976D2);
		colors.put(R.id.primaryLight, 0xFF64B5F6);
		colors.put(R.id.primaryExtraLight, 0xFF90CAF9);
	}

	public BluePalette() {
		this(true);
	}
}

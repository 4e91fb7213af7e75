/*
 * Lime colour scheme with a teal accent. The four primary shades are stored in the inherited map.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class LimePalette extends ForzaPalette {

	public LimePalette(boolean withAccent) {
		// The teal accent is constructed with withAccent false, so it carries no accent.
		super("lime", R.string.palette_name_lime, withAccent ? new TealPalette(false) : null);
		colors.put(R.id.primary, 0xFFCDDC39);
		colors.put(R.id.primaryDark, 0xFFAFB42B);
		colors.put(R.id.primaryLight, 0xFFDCE775);
		colors.put(R.id.primaryExtraLight, 0xFFE6EE9C);
	}

	public LimePalette() {
		this(true);
	}

}

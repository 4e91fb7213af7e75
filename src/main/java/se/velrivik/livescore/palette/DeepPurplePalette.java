/*
 * Deep-purple colour scheme with a blue accent. The four primary shades are stored in the
 * inherited colour map.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class DeepPurplePalette extends ForzaPalette {

	public DeepPurplePalette(boolean withAccent) {
		// The blue accent gets withAccent false, so its own red accent is never created.
		super("deepPurple", R.string.palette_name_deep_purple, withAccent ? new BluePalette(false) : null);
		colors.put(R.id.primary, 0xFF673AB7);
		colors.put(R.id.primaryDark, 0xFF512DA8);
		colors.put(R.id.primaryLight, 0xFF9575CD);
		colors.put(R.id.primaryExtraLight, 0xFFB39DDB);
	}

	public DeepPurplePalette() {
		this(true);
	}

}

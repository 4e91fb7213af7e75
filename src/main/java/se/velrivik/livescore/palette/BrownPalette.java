/*
 * Brown colour scheme with an orange accent. The four primary shades are opaque ARGB ints keyed by
 * resource id.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class BrownPalette extends ForzaPalette {

	public BrownPalette(boolean withAccent) {
		// The orange accent is built without an accent of its own, keeping the chain one level
		// deep.
		super("brown", R.string.palette_name_brown, withAccent ? new OrangePalette(false) : null);
		colors.put(R.id.primary, 0xFF795548);
		colors.put(R.id.primaryDark, 0xFF5D4037);
		colors.put(R.id.primaryLight, 0xFFA1887F);
		colors.put(R.id.primaryExtraLight, 0xFFBCAAA4);
	}

	public BrownPalette() {
		this(true);
	}

}

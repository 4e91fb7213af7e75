/*
 * Cyan-toned scheme whose accent is the ForzaGray palette; ForzaGray in turn uses this scheme as
 * its accent.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class ForzaBluePalette extends ForzaPalette {

	public ForzaBluePalette(boolean withAccent) {
		// The false flag matters here: the two palettes name each other as accents, so passing
		// true would recurse without end.
		super("forzaBlue", R.string.palette_name_forza_blue, withAccent ? new ForzaGrayPalette(false) : null);
		// Forza blue colors defined here
		colors.put(R.id.primary, 0xff21d3e3);
		colors.put(R.id.primaryDark, 0xff188895);
		colors.put(R.id.primaryLight, 0xff31e3f3);
		colors.put(R.id.primaryExtraLight, 0xff50f9ff);

	}

	public ForzaBluePalette() {
		this(true);
	}

}

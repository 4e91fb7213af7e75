/*
 * Dark grey colour scheme whose accent is the ForzaBlue palette, which in turn points back to this
 * scheme.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class ForzaGrayPalette extends ForzaPalette {

	public ForzaGrayPalette(boolean withAccent) {
		// Passing false breaks the mutual reference with ForzaBluePalette; passing true would
		// construct palettes endlessly.
		super("forzaGray", R.string.palette_name_forza_gray, withAccent ? new ForzaBluePalette(false) : null);
		colors.put(R.id.primary, 0xff282828);
		colors.put(R.id.primaryDark, 0xff181818);
		colors.put(R.id.primaryLight, 0xff888888);
		colors.put(R.id.primaryExtraLight, 0xff999999);

	}

	public ForzaGrayPalette() {
		this(true);
	}

}

/*
 * Cyan colour scheme with a purple accent. It carries its own serialVersionUID because palettes
 * are passed between screens as serializable extras.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class CyanPalette extends ForzaPalette {

	private static final long serialVersionUID = -7625230966132304117L;

	public CyanPalette(boolean withAccent) {
		// The purple accent palette is built with withAccent false and so has no accent of its
		// own.
		super("cyan", R.string.palette_name_cyan, withAccent ? new PurplePalette(false) : null);
		colors.put(R.id.primary, 0xFF00BCD4);
		colors.put(R.id.primaryDark, 0xFF0097A7);
		colors.put(R.id.primaryLight, 0xFF4DD0E1);
		colors.put(R.id.primaryExtraLight, 0xFF80DEEA);
	}

	public CyanPalette() {
		this(true);
	}
}

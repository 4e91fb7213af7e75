/*
 * Black and near-black colour scheme with a lime accent. The four shades are opaque greys stored
 * by primary id.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class BlackPalette extends ForzaPalette {

	public BlackPalette(boolean withAccent) {
		// A withAccent value of false gives the nested lime palette no accent, which keeps the
		// chain one level deep.
		super("black", R.string.palette_name_black, withAccent ? new LimePalette(false) : null);
		colors.put(R.id.primary, 0xff111111);
		colors.put(R.id.primaryDark, 0xff000000);
		colors.put(R.id.primaryLight, 0xff222222);
		colors.put(R.id.primaryExtraLight, 0xff333333);
	}

	public BlackPalette() {
		this(true);
	}

}

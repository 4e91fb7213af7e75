/*
 * Teal palette whose constructor stores four primary shades after ForzaPalette's constructor
 * receives the key and name resource.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class TealPalette extends ForzaPalette {
    public TealPalette(boolean root) {
        // A non-root teal passes null instead of a YellowPalette.
        super("teal", R.string.palette_name_teal, root ? new YellowPalette(false) : null);

        colors.put(R.id.primary, 0xff009688);
        colors.put(R.id.primaryDark, 0xff00796b);
        colors.put(R.id.primaryLight, 0xff4db6ac);
        colors.put(R.id.primaryExtraLight, 0xff80cbc4);
    }

    public TealPalette() {
        this(true);
    }
}

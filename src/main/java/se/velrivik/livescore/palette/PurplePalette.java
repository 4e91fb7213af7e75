/*
 * Stores purple shades under the four primary keys in the inherited colors map once ForzaPalette's
 * constructor has run.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class PurplePalette extends ForzaPalette {
    public PurplePalette(boolean root) {
        // Only a root instance passes along a PinkPalette, which is itself built as non-root.
        super("purple", R.string.palette_name_purple, root ? new PinkPalette(false) : null);

        colors.put(R.id.primary, 0xff9c27b0);
        colors.put(R.id.primaryDark, 0xff7b1fa2);
        colors.put(R.id.primaryLight, 0xffba68c8);
        colors.put(R.id.primaryExtraLight, 0xffce93d8);
    }

    public PurplePalette() {
        this(true);
    }
}

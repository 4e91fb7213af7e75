/*
 * Wine-red palette: ForzaPalette gets its key, its name resource and, for root instances only, a
 * non-root AmberPalette; four primary shades are then stored.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class WineRedPalette extends ForzaPalette {
    public WineRedPalette(boolean root) {
        super("wineRed", R.string.palette_name_wine_red, root ? new AmberPalette(false) : null);

        colors.put(R.id.primary, 0xff880e4f);
        colors.put(R.id.primaryDark, 0xff68002f);
        colors.put(R.id.primaryLight, 0xffd81b60);
        colors.put(R.id.primaryExtraLight, 0xffe82b70);
    }

    /**
     * Builds the root variant.
     */
    public WineRedPalette() {
        this(true);
    }
}

/*
 * Red palette: ForzaPalette receives its key, its name resource and, for root instances, a
 * non-root AmberPalette; four primary shades follow.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class RedPalette extends ForzaPalette {
    public RedPalette(boolean root) {
        super("red", R.string.palette_name_red, root ? new AmberPalette(false) : null);

        colors.put(R.id.primary, 0xfff44336);
        colors.put(R.id.primaryDark, 0xffd32f2f);
        colors.put(R.id.primaryLight, 0xffe57373);
        colors.put(R.id.primaryExtraLight, 0xffef9a9a);
    }

    /**
     * The no-argument form builds the root variant.
     */
    public RedPalette() {
        this(true);
    }
}

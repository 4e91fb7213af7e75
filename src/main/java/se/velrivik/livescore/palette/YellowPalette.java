/*
 * Yellow palette that hands ForzaPalette a BlackTextIconPalette, stores four primary shades and
 * turns on setUseTextColorForIcons.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class YellowPalette extends ForzaPalette {
    public YellowPalette(boolean root) {
        // Root instances get a non-root PinkPalette here; other instances pass null.
        super("yellow", R.string.palette_name_yellow, root ? new PinkPalette(false) : null, new BlackTextIconPalette());

        colors.put(R.id.primary, 0xffffeb3b);
        colors.put(R.id.primaryDark, 0xfffbc02d);
        colors.put(R.id.primaryLight, 0xfffff176);
        colors.put(R.id.primaryExtraLight, 0xfffff59d);

        setUseTextColorForIcons(true);
    }

    public YellowPalette() {
        this(true);
    }
}

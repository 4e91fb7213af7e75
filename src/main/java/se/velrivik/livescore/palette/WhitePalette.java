/*
 * White palette that also passes a BlackTextIconPalette to ForzaPalette and turns on
 * setUseTextColorForIcons.
 */
package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;

public class WhitePalette extends ForzaPalette {
    public WhitePalette(boolean root) {
        // Root instances get a non-root ForzaBluePalette; other instances pass null.
        super("white", R.string.palette_name_white, root ? new ForzaBluePalette(false) : null, new BlackTextIconPalette());

        colors.put(R.id.primaryLight, 0xffdddddd);
        colors.put(R.id.primary, 0xffffffff);
        colors.put(R.id.primaryDark, 0xffbbbbbb);
        colors.put(R.id.primaryExtraLight, 0xffcccccc);

        setUseTextColorForIcons(true);
    }

    public WhitePalette() {
        this(true);
    }
}

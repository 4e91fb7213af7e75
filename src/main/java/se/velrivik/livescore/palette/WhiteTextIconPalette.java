/*
 * Passes white text and icon colors to TextIconPalette in primary, secondary, disabled, divider
 * order; the four values differ only in their top byte.
 */
package se.velrivik.livescore.palette;

public class WhiteTextIconPalette extends TextIconPalette {
    public WhiteTextIconPalette() {
        super(
                        0xffffffff, 	// primary
                        0xb3ffffff,  	// secondary
                        0x4dffffff,  	// disabled
                        0x1effffff  	// divider
        );
    }
}

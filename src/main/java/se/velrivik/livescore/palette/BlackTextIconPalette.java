package se.velrivik.livescore.palette;

/**
 * Text and icon colours made of black at falling alpha, from 0xDD down to 0x1E, passed to
 * TextIconPalette in that order.
 */
public class BlackTextIconPalette extends TextIconPalette {
	
	public BlackTextIconPalette() {
		super(0xDD000000, 0x89000000, 0x42000000, 0x1E000000);
	}
}

package se.velrivik.livescore;

/**
 * The styleable attribute sets the views read by name (palette/ForzaPalette.setUpView reads
 * Palette: index 0 the background slot, index 1 the text slot; view/FloatingActionButton reads
 * FloatingActionButton: index 0 its icon).
 */
public final class StyleableIds {

	public static final int[] Palette = R.styleable.Palette;

	public static final int[] FloatingActionButton = R.styleable.FloatingActionButtonIcon;

	private StyleableIds() {
	}
}

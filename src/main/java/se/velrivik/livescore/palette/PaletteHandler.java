package se.velrivik.livescore.palette;

import se.velrivik.livescore.R;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.ThemeHelper;

/**
 * The palette of the theme in use (ForzaApplication.getPaletteHandler()): ForzaPalette.setUpView
 * resolves a view's palette slots against it. It is named after the current theme and holds its
 * colours, the accent colours making the accent palette; a colour the theme leaves undefined stays
 * undefined, so reading it gives ForzaPalette's "does not define" error.
 */
public class PaletteHandler {

	private final ThemeHelper themeHelper;

	public PaletteHandler(ThemeHelper themeHelper) {
		this.themeHelper = themeHelper;
	}

	public ForzaPalette getCurrentPalette() {
		ForzaTheme theme = themeHelper.getCurrentTheme();
		ForzaPalette accentPalette = palette(theme.getIdentifier(), theme.getAccentColor(), theme.getAccentDarkColor(),
				theme.getAccentLightColor(), theme.getAccentExtraLightColor(),
				new TextIconPalette(theme.getAccentTextColor(), theme.getAccentSecondaryTextColor(),
						theme.getAccentDisabledTextColor(), theme.getAccentDividerTextColor()), null);
		ForzaPalette palette = palette(theme.getIdentifier(), theme.getPrimaryColor(), theme.getPrimaryDarkColor(),
				theme.getPrimaryLightColor(), theme.getPrimaryExtraLightColor(),
				new TextIconPalette(theme.getTextColor(), theme.getSecondaryTextColor(),
						theme.getDisabledTextColor(), theme.getDividerTextColor()), accentPalette);
		palette.setUseTextColorForIcons(Boolean.TRUE.equals(theme.isUseTextColorForIcons()));
		return palette;
	}

	private static ForzaPalette palette(String themeName, Integer primary, Integer primaryDark, Integer primaryLight,
			Integer primaryExtraLight, TextIconPalette textIconPalette, ForzaPalette accentPalette) {
		ForzaPalette palette = new ForzaPalette(themeName, 0, accentPalette, textIconPalette);
		palette.colors.put(R.id.primary, primary);
		palette.colors.put(R.id.primaryDark, primaryDark);
		palette.colors.put(R.id.primaryLight, primaryLight);
		palette.colors.put(R.id.primaryExtraLight, primaryExtraLight);
		return palette;
	}
}

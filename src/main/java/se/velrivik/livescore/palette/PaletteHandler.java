package se.velrivik.livescore.palette;

import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.ThemeHelper;

/**
 * The palette of the theme in use (ForzaApplication.getPaletteHandler()): ForzaPalette.setUpView
 * resolves a view's palette slots against it. It is built from the current theme's colours, the
 * accent colours making the accent palette.
 */
public class PaletteHandler {

	private final ThemeHelper themeHelper;

	public PaletteHandler(ThemeHelper themeHelper) {
		this.themeHelper = themeHelper;
	}

	public ForzaPalette getCurrentPalette() {
		ForzaTheme theme = themeHelper.getCurrentTheme();
		ForzaPalette accentPalette = new ForzaPalette(theme.getAccentColor(), theme.getAccentDarkColor(),
				theme.getAccentLightColor(), theme.getAccentExtraLightColor(),
				new TextIconPalette(theme.getAccentTextColor(), theme.getAccentSecondaryTextColor(),
						theme.getAccentDisabledTextColor(), theme.getAccentDividerTextColor()), null);
		ForzaPalette palette = new ForzaPalette(theme.getPrimaryColor(), theme.getPrimaryDarkColor(),
				theme.getPrimaryLightColor(), theme.getPrimaryExtraLightColor(),
				new TextIconPalette(theme.getTextColor(), theme.getSecondaryTextColor(),
						theme.getDisabledTextColor(), theme.getDividerTextColor()), accentPalette);
		palette.setUseTextColorForIcons(Boolean.TRUE.equals(theme.isUseTextColorForIcons()));
		return palette;
	}
}

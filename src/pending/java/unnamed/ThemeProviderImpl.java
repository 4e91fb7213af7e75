/*
 * Builds a fixed theme once, at construction. Each palette color from AppConfig's settings goes
 * through Renderer.toColor into ThemeColors and ExtendedColors. A logo pairs the passed background
 * color with the ic_logo drawable. Both getters return these stored objects without rebuilding
 * them.
 */
package unnamed;

public final class ThemeProviderImpl implements ThemeProvider {
    public final ThemeColors themeColors;
    public final BrandAssets logo;

    /**
     * A null backgroundColor throws NullPointerException when its value is read, after the palette
     * colors have already been converted.
     */
    public ThemeProviderImpl(ColorValue backgroundColor) {
        // The palette is read only here. Primary is passed twice, background three times and the
        // constant color twice, so those ThemeColors slots always share values.
        ThemePalette config = AppConfig.instance.settings.palette;
        // 452655866 is 0x1AFAFAFA: a translucent light grey
        ThemeColors colors = new ThemeColors(Renderer.toColor(config.primary),
                Renderer.toColor(config.primary),
                Renderer.toColor(config.primaryVariant),
                Renderer.toColor(config.secondary),
                Renderer.toColor(config.secondaryVariant),
                Renderer.toColor(ComposeSupport.colorOf(452655866)),
                Renderer.toColor(ComposeSupport.colorOf(452655866)),
                Renderer.toColor(config.background),
                Renderer.toColor(config.background),
                Renderer.toColor(config.background),
                Renderer.toColor(config.surface),
                Renderer.toColor(config.error),
                new ExtendedColors(
                        Renderer.toColor(config.accents.text),
                        Renderer.toColor(config.accents.textSecondary),
                        Renderer.toColor(config.accents.textDisabled),
                        Renderer.toColor(config.accents.icon),
                        Renderer.toColor(config.accents.iconSecondary),
                        Renderer.toColor(config.accents.border),
                        Renderer.toColor(config.accents.divider),
                        Renderer.toColor(config.accents.overlay),
                        Renderer.toColor(config.accents.highlight),
                        Renderer.toColor(config.accents.link),
                        Renderer.toColor(config.accents.success),
                        Renderer.toColor(config.accents.warning),
                        Renderer.toColor(config.accents.danger),
                        Renderer.toColor(config.accents.info),
                        Renderer.toColor(config.accents.badge),
                        Renderer.toColor(config.accents.shadow),
                        Renderer.toColor(config.accents.placeholder)
                )
        );
        this.themeColors = colors;

        // The logo background comes from the constructor argument, not from the palette.
        this.logo = new BrandAssets(
                Renderer.toColor(backgroundColor.value),
                new DrawableIcon(R.drawable.ic_logo));
    }

    /**
     * Returns the same instance on every call, as does logo below.
     */
    @Override
    public final ThemeColors themeColors() {
        return themeColors;
    }

    @Override
    public final BrandAssets logo() {
        return logo;
    }
}

/*
 * Builds one ThemeColors set at construction and returns it from getColors, while getOverrides
 * always returns null. The constructor reads the color providers and the Context from the
 * composer, so it needs a composer that can supply both AppLocals values. Most tokens pass through
 * unresolved. Only the background is resolved to concrete colors, once under a forced light
 * configuration and once under a forced dark one. Seventeen extended-palette entries from the
 * current config's light and dark specs are paired into a Domain.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public final class DarkLightColorProvider implements ColorSchemeProvider {
    public final ThemeColors colors;

    public DarkLightColorProvider(Composer2 composer) {
        ColorProviders em = (ColorProviders) composer.consume(AppLocals.COLOR_PROVIDERS);

        ThemeSet config = AppConfig.CURRENT;
        ThemeSpec lightSpec = config.light.spec;
        ThemeSpec darkSpec = config.dark.spec;
        ColorToken primary = em.primary;
        ColorToken onPrimary = em.onPrimary;
        ColorToken background = em.background;

        Context context = (Context) composer.consume(AppLocals.CONTEXT);
        Configuration configuration = context.getResources().getConfiguration();
        // Clears the night bits and then sets night-no or night-yes, keeping every other uiMode
        // bit. For example, uiMode 0x21 (normal type, night) gives mode 0x01, so light is 0x11 and
        // dark is 0x21.
        int mode = configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK;
        // Working on copies leaves the context's own Configuration unchanged, and each derived
        // context resolves resources under its chosen night mode.
        Configuration lightConfiguration = new Configuration(configuration);
        lightConfiguration.uiMode = mode | Configuration.UI_MODE_NIGHT_NO;
        Context lightContext = context.createConfigurationContext(lightConfiguration);
        Configuration darkConfiguration = new Configuration(configuration);
        darkConfiguration.uiMode = mode | Configuration.UI_MODE_NIGHT_YES;
        Context darkContext = context.createConfigurationContext(darkConfiguration);

        // Background color at 80% alpha, resolved once for light and once for dark mode
        lightContext.getClass();
        // The same resource id is looked up in both contexts, so the two colors differ only where
        // the resources define separate night values.
        int colorRes = background.colorRes;
        long one = ColorValue.withAlpha(0.8f, ColorKt.intToColorLong(lightContext.getColor(colorRes)));
        darkContext.getClass();
        long conf = ColorValue.withAlpha(0.8f, ColorKt.intToColorLong(darkContext.getColor(colorRes)));
        ColorPair two = new ColorPair(one, conf);

        ColorToken onBackground = em.onBackground;
        ColorToken surface = em.surface;
        ColorToken secondaryContainer = em.secondaryContainer;
        ColorToken surfaceVariant = em.surfaceVariant;
        ColorToken onSurface = em.onSurface;
        ColorToken onSecondaryContainer = em.onSecondaryContainer;
        ColorToken onSurfaceVariant = em.onSurfaceVariant;
        ColorToken error = em.error;
        ColorToken onError = em.onError;
        Object companion = Domain.Companion;

        ExtendedPalette tokens = lightSpec.extended;
        ExtendedPalette darkTokens = darkSpec.extended;

        // Each pair puts the light spec's entry first and the dark spec's second, the same order
        // as the background pair.
        ColorPair pair1 = new ColorPair(tokens.first, darkTokens.first);
        ColorPair pair2 = new ColorPair(tokens.second, darkTokens.second);
        ColorPair pair3 = new ColorPair(tokens.third, darkTokens.third);
        ColorPair pair4 = new ColorPair(tokens.fourth, darkTokens.fourth);
        ColorPair pair5 = new ColorPair(tokens.fifth, darkTokens.fifth);
        ColorPair pair6 = new ColorPair(tokens.sixth, darkTokens.sixth);
        ColorPair pair7 = new ColorPair(tokens.seventh, darkTokens.seventh);
        ColorPair pair8 = new ColorPair(tokens.eighth, darkTokens.eighth);
        ColorPair pair9 = new ColorPair(tokens.ninth, darkTokens.ninth);
        ColorPair pair10 = new ColorPair(tokens.tenth, darkTokens.tenth);
        ColorPair pair11 = new ColorPair(tokens.eleventh, darkTokens.eleventh);
        ColorPair pair12 = new ColorPair(tokens.twelfth, darkTokens.twelfth);
        ColorPair pair13 = new ColorPair(tokens.thirteenth, darkTokens.thirteenth);
        ColorPair pair14 = new ColorPair(tokens.fourteenth, darkTokens.fourteenth);
        ColorPair pair15 = new ColorPair(tokens.fifteenth, darkTokens.fifteenth);
        ColorPair pair16 = new ColorPair(tokens.sixteenth, darkTokens.sixteenth);
        ColorPair pair17 = new ColorPair(tokens.seventeenth, darkTokens.seventeenth);

        Domain local = new Domain(pair1, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11, pair12, pair13, pair14, pair15, pair16, pair17);

        this.colors = new ThemeColors(primary, onPrimary, two, onBackground, surface, secondaryContainer, surfaceVariant, onSurface, onSecondaryContainer, onSurfaceVariant, error, onError, local);
    }

    @Override
    public final ThemeColors getColors() {
        return this.colors;
    }

    @Override
    public final ThemeColorOverrides getOverrides() {
        return null;
    }
}

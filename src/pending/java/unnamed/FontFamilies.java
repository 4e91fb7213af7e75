/*
 * Holds one shared instance per generic font family, all built once in the static initializer: a
 * platform default family plus sans-serif, serif, monospace and cursive families, each pairing a
 * platform family name with a display label.
 */
package unnamed;

public abstract class FontFamilies {
    public static final BuiltInFontFamily CURSIVE;
    public static final PlatformDefaultFamily fontDefaults;
    public static final BuiltInFontFamily MONOSPACE;
    public static final BuiltInFontFamily SANS_SERIF;
    public static final BuiltInFontFamily SERIF;

    static {
        fontDefaults = new PlatformDefaultFamily();
        SANS_SERIF = new BuiltInFontFamily("sans-serif", "FontFamily.SansSerif");
        SERIF = new BuiltInFontFamily("serif", "FontFamily.Serif");
        MONOSPACE = new BuiltInFontFamily("monospace", "FontFamily.Monospace");
        CURSIVE = new BuiltInFontFamily("cursive", "FontFamily.Cursive");
    }
}

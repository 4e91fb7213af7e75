/*
 * Maps a case-insensitive surface name to a PitchSurface, returning null for null or unrecognised
 * input rather than throwing.
 */
package unnamed;

import java.util.Locale;

public final class TurfTypeParser {

    public static PitchSurface parse(String str) {
        String lowerCase;
        if (str != null) {
            // Locale.ROOT keeps lowercasing independent of the device locale, so "GRASS" becomes
            // "grass" and matches Grass everywhere.
            lowerCase = str.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
        } else {
            lowerCase = null;

        }
        if (lowerCase == null) {
            return null;
        }
        switch (lowerCase) {
            case "artificial_turf":
                return PitchSurface.Artificial;
            case "grass":
                return PitchSurface.Grass;
            case "hybrid":
                return PitchSurface.Hybrid;
            default:
                return null;
        }
    }
}

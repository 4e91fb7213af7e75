/*
 * Singleton BaseObserver named player_career_header, built from PlayerProfileHeader's entries.
 * equals treats every PlayerCareerHeader as equal, and a constant hashCode keeps the two
 * consistent.
 */
package unnamed;

import java.util.List;

public final class PlayerCareerHeader extends BaseObserver {
    public static final PlayerCareerHeader instance = new PlayerCareerHeader("player_career_header", (List) PlayerProfileHeader.INSTANCE.entries);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerCareerHeader)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1186113812;
    }

    @Override
    public final String toString() {
        return "PlayerCareerHeader";
    }

    public PlayerCareerHeader(Object name, Object entries) {
        super(name, entries);
    }
}

package se.velrivik.livescore.activities.follow;

import java.util.Comparator;

import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;

/**
 * Squad orders of the older team page's cards, by the same rules as the squad sort options
 * (TeamDetailsMainActivity$SORT_SQUAD_BY) give the other squad player class.
 */
public enum SquadSortType {

    /** By position (none last), then most matches first (unknown counts last). */
    POSITION((one, two) -> {
        int diff = Integer.compare(one.getPosition() != null ? one.getPosition().ordinal() : Integer.MAX_VALUE,
                two.getPosition() != null ? two.getPosition().ordinal() : Integer.MAX_VALUE);
        if (diff != 0) {
            return diff;
        }
        if (one.getMatches() == null || two.getMatches() == null) {
            return one.getMatches() == null ? (two.getMatches() == null ? 0 : 1) : -1;
        }
        return two.getMatches().compareTo(one.getMatches());
    }),
    /** Most matches first (unknown counts as 0), then by name. */
    MATCHES_PLAYED((one, two) -> {
        int diff = Integer.compare(two.getMatches() != null ? two.getMatches() : 0, one.getMatches() != null ? one.getMatches() : 0);
        return diff != 0 ? diff : one.getName().compareTo(two.getName());
    });

    private final Comparator<SquadPlayer> comparator;

    SquadSortType(Comparator<SquadPlayer> comparator) {
        this.comparator = comparator;
    }

    public Comparator<SquadPlayer> getComparator() {
        return comparator;
    }
}

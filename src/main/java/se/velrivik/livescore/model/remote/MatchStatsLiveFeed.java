/*
 * Wraps a collection of match statistics, storing and returning the given collection itself.
 */
package se.velrivik.livescore.model.remote;

import java.util.Collection;

public class MatchStatsLiveFeed {
    private final Collection<Stat> stats;

    public MatchStatsLiveFeed(Collection<Stat> stats) {
        this.stats = stats;
    }

    public Collection<Stat> getStats() {
        return stats;
    }
}

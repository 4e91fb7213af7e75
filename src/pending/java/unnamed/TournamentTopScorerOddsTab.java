/*
 * Defines one shared BaseObserver instance with the id tournament_top_scorer_odds_tab and a
 * one-element list built from a production name and a debug name. Equality depends on type alone,
 * so every instance of this final class equals every other. The hash code is a matching constant,
 * and the string form is the class name.
 */
package unnamed;

/**
 * 联赛排行榜（球员射手榜）广告
 */
public final class TournamentTopScorerOddsTab extends BaseObserver {
    public static final TournamentTopScorerOddsTab TOURNAMENT_TOP_SCORER_ODDS_TAB;

    static {
        AdUnit2 unit = AdUnit2.DEFAULT;
        TOURNAMENT_TOP_SCORER_ODDS_TAB = new TournamentTopScorerOddsTab("tournament_top_scorer_odds_tab", ObjectLists.singletonListOf(ByteVariantHandler.buildWebAd("tournament_odds_top_goalscorer_production", "tournament_odds_top_goalscorer_debug")));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TournamentTopScorerOddsTab)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1339012141;
    }

    @Override
    public final String toString() {
        return "TournamentTopScorerOddsTab";
    }

    public TournamentTopScorerOddsTab(Object id, Object servingSize) {
        super(id, servingSize);
    }
}

/*
 * Singleton ad-slot description for the team info header: one Small WebAd unit at that placement,
 * with production and debug IDs. Every TeamInfoHeader equals every other, so hashCode returns one
 * constant and toString a fixed name.
 */
package unnamed;

public final class TeamInfoHeader extends BaseObserver {
    public static final TeamInfoHeader INSTANCE;

    @Override
    public final boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof TeamInfoHeader)) { return false; }
        return true;
    }

    @Override
    public final int hashCode() { return -591495424; }

    @Override
    public final String toString() { return "TeamInfoHeader"; }

    public TeamInfoHeader(Object key, Object adUnits) {
        super(key, adUnits);
    }

    static {
        AdType adType = AdType.WebAd;
        Placement2 placement = Placement2.Companion.of(Placement2.team_info_header);
        AdSize adSize = AdSize.Small;
        INSTANCE = new TeamInfoHeader("team_info_header",
            ObjectLists.singletonListOf(new AdUnit2(
                "Team_info_production",
                "Team_info_debug",
                placement, adSize, adType, "", "", null, 256)));
    }
}

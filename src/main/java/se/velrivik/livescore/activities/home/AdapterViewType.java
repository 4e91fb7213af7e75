/*
 * Gives each kind of list row an integer id for use as an adapter view type and maps ids back to
 * values. The section and edit-header rows use negative ids.
 */
package se.velrivik.livescore.activities.home;

public enum AdapterViewType {
    INVALID_VIEW_TYPE(-1),
    HEADER_VIEW_TYPE(0),
    NORMAL_VIEW_TYPE(1),
    FAVORITE_SECTION_VIEW_TYPE(2),
    HEADER_CONTAINER_VIEW_TYPE(100),
    FOOTER_CONTAINER_VIEW_TYPE(101),
    MATCH_FAVOURITE_SECTION(-3),
    TEAM_FAVOURITE_SECTION(-4),
    COMPETITION_FAVOURITE_SECTION(-5),
    ONE_MATCHLIST_FOLLOWED_MATCHES_SECTION(-6),
    ONE_MATCHLIST_ALL_SECTION(-7),
    ONE_MATCHLIST_TEAM_SECTION(-8),
    ONE_MATCHLIST_COMPETITION_SECTION(-9),
    EDIT_SECTION_HEADER(-10),
    // The home list's ad row (HomeMatchAdapter)
    LIST_AD(-11);

    private final int id;
    AdapterViewType(int id) {
        this.id = id;
    }

    /**
     * A linear scan over values(); an unmatched id gives INVALID_VIEW_TYPE. For example,
     * fromId(-11) returns LIST_AD, while fromId(3) returns INVALID_VIEW_TYPE.
     */
    public static AdapterViewType fromId(int id) {
        for (AdapterViewType adapterViewType : AdapterViewType.values()) {
            if (adapterViewType.getId() == id) {
                return adapterViewType;
            }
        }
        return AdapterViewType.INVALID_VIEW_TYPE;
    }

    public int getId() {
        return id;
    }
}

/*
 * Singleton ad placement named search_footer holding one small SearchAd unit with the
 * Search_production and Search_debug names on the default placement. equals accepts any
 * SearchFooter, and hashCode and toString are constants, so all instances compare equal.
 */
package unnamed;

public final class SearchFooter extends BaseObserver {
    public static final SearchFooter INSTANCE;

    static {
        AdType searchAd = AdType.SearchAd;
        Placement2 placement = Placement2.Companion.from(Placement2.DEFAULT);
        AdSize adSize = AdSize.Small;
        INSTANCE = new SearchFooter("search_footer",
                Lists.mutableListOf(new AdUnit2("Search_production", "Search_debug", placement, adSize, searchAd, "", "", null, 288)));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof SearchFooter ? true : false;
        }
    }

    @Override
    public final int hashCode() {
        return -1293845685;
    }

    @Override
    public final String toString() {
        return "SearchFooter";
    }

    public SearchFooter(Object name, Object adUnits) {
        super(name, adUnits);
    }
}

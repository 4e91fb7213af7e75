/*
 * Describes one ad slot keyed "match_footer", built once in the static block from a single AdUnit2
 * wrapped by as1.c. Every MatchFooterItem equals every other one and shares one fixed hash code,
 * so separately built copies act as the same key.
 */
package unnamed;

public final class MatchFooterItem extends BaseObserver {

    public static final MatchFooterItem MATCH_FOOTER;

    static {
        final AdType webAd = AdType.WebAd;
        final Placement2 androidBannerSdk = Placement2.ANDROID_BANNER_SDK;
        MATCH_FOOTER = new MatchFooterItem("match_footer", as1.c(new AdUnit2("Match_info_footer_production", "Match_info_footer_debug", androidBannerSdk, null, webAd, "", "", null, 264)));
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        return o instanceof MatchFooterItem;
    }

    @Override
    public final int hashCode() {
        return 2065966296;
    }

    @Override
    public final String toString() {
        return "MatchFooter";
    }

    public MatchFooterItem(final Object o, final Object o2) {
        super(o, o2);
    }
}

/*
 * Kinds of match-list rows, with helpers that build item keys from the constant name, a hyphen and
 * an id or value.
 */
package unnamed;

public enum MatchListItemType {
    TopAd,
    FollowedMatches,
    FilterAd,
    Coupon,
    PopularMatch,
    Tournament,
    Match,
    FiltersHeading,
    FollowingHeading,
    AllCompetitionsHeading;

    private static final EntryList2 entries = ComposeUtils4.createEnumEntries(values());

    public static EntryList2 getEntries() {
        return entries;
    }

    public final String getKey(final ItemKeySource source) {
        source.getClass();
        // Match with id 42 gives "Match-42", so the same id under different kinds yields different
        // keys.
        return name() + "-" + source.id;
    }

    public final String key(final KeyValueSource source) {
        source.getClass();
        return name() + "-" + source.getValue();
    }

}

/*
 * Singleton observer keyed "tournament_table_header" with a single table-header ad unit. Any two
 * instances are equal, the hash is a fixed constant and the string form is the class name, so all
 * instances act as one value.
 */
package unnamed;

public final class TournamentTableHeader extends BaseObserver {
	public static final TournamentTableHeader INSTANCE = new TournamentTableHeader("tournament_table_header", ObjectLists.singletonList(AdUnit2.TABLE_HEADER));

	@Override
    public final boolean equals(Object other) {
		boolean equals;
		if (this == other) {
			return true;
		}
		if (other instanceof TournamentTableHeader) {
			equals = true;
		} else {
			return false;
		}
		return equals;
	}

	@Override
    public final int hashCode() {
		return 326630762;
	}

	@Override
    public final String toString() {
		return "TournamentTableHeader";
	}

	public TournamentTableHeader(Object key, Object adUnits) {
		super(key, adUnits);
	}
}

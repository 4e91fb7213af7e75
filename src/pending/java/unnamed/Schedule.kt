/*
 * Holds followed and unfollowed tournament collections; empty uses the default collection instance
 * for both.
 */
package unnamed

data class Schedule(
	val followedTournaments: EntryCollection,
	val notFollowedTournaments: EntryCollection
) {
	companion object {
		val empty = Schedule(
			followedTournaments = DefaultEntryCollection.instance,
			notFollowedTournaments = DefaultEntryCollection.instance
		)
	}
}

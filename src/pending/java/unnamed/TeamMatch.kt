/*
 * Data class wrapping a MatchProto and returning it from getProto.
 */
package unnamed

data class TeamMatch(
    private val proto: MatchProto
) : ItemWithAttributes<MatchProto>() {
	override fun getProto(): MatchProto {
		return proto
	}
}

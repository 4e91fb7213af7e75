/*
 * Serializable list of player stats whose entries may be null.
 */
package unnamed

@Serializable2
data class PlayerStatsResponse (
	val stats: List<PlayerStats?>
)
{
	companion object {
		fun serializer() = PlayerStatsResponseSerializer
	}
}

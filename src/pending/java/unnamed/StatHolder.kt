/*
 * Pairs a statistic kind with player statistics and picks the matching list, both to report
 * visibility and to find the current player's value.
 */
package unnamed

data class StatHolder(val type: StatKind, val stats: PlayerStatistics) : Visibility2 {

    fun valueFor(result: LoadResult): Number? {
        // Returns null when the result has no player.
        val selfId = result.player?.id ?: return null
        val list = when (type) {
            // Expected-goals entries of zero or less are dropped, so such a player gets null here,
            // which matches the any check in isVisible.
            StatKind.EXPECTED_GOALS -> stats.expectedGoals.filter { it.value.toDouble() > 0 }
            StatKind.TOTAL_SHOTS -> stats.totalShots
            StatKind.TOUCHES -> stats.touches
            StatKind.TOTAL_TACKLES -> stats.totalTackles
        }
        return list.firstOrNull { it.playerId == selfId }?.value
    }

    override val isVisible: Boolean
        get() = when (type) {
            StatKind.EXPECTED_GOALS -> stats.expectedGoals.any { it.value.toDouble() > 0 }
            StatKind.TOTAL_SHOTS -> stats.totalShots.isNotEmpty()
            StatKind.TOUCHES -> stats.touches.isNotEmpty()
            StatKind.TOTAL_TACKLES -> stats.totalTackles.isNotEmpty()
        }

    override fun toString(): String = "Statistic(type=$type, stats=$stats)"
}

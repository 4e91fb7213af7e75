/*
 * Query key for transfer listings, combining a page key, a hot-only flag, status, extension and
 * sort choices, and id filters, all with defaults.
 */
package unnamed

data class TransfersKey(
    val pageKey: String? = null,
    val hotOnly: Boolean = false,
    val statusFilter: ConfirmationLevel = ConfirmationLevel.All,
    val contactExtensionFilter: FilterMode = FilterMode.Include,
    val sortBy: CostKind = CostKind.Regular,
    val playerIds: List<Long> = emptyList(),
    val teamIds: List<Long> = emptyList(),
    val tournamentIds: List<Long> = emptyList()
)

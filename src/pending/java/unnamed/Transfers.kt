/*
 * Serializable transfers settings: rumors and contract extensions shown by default, plus filters.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Transfers(
    val showRumors: Boolean = true,
    val showContractExtensions: Boolean = true,
    val filters: TransfersFilters = TransfersFilters()
) {
    companion object
}

/*
 * Enumerates the kinds of player transfer, each serialized under its own snake_case name, with the
 * enum registered under a qualified serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenromex.client.Transfer.Type")
enum class TransferType {
  @SerialName("transfer") Transfer,
  @SerialName("free_transfer") FreeTransfer,
  @SerialName("back_from_loan") BackFromLoan,
  @SerialName("loan") Loan,
  @SerialName("player_swap") PlayerSwap,
  @SerialName("free_agent") FreeAgent,
  @SerialName("trial") Trial,
  @SerialName("contract_extension") ContractExtension,
  @SerialName("unknown") Unknown,
}

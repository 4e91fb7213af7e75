/*
 * Pairs an error message with the action to run on retry.
 */
package unnamed

data class FailedMessage(
  val message: String,
  val onRetryMessageClicked: () -> Unit,
)

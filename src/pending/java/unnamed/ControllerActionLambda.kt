/*
 * Runs the controller's primary action when mode is 0 and its secondary action for any other mode.
 */
package unnamed

class ControllerActionLambda(
    private val controller: MessageForwarder,
    private val mode: Byte
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> controller.runPrimaryAction()
            else -> controller.runSecondaryAction()
        }
    }
}

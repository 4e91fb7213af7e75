/*
 * Collects one of a ScreenModel's three state flows, chosen by the kind byte, into a
 * FlowCollector2 tagged with that flow's index. Each flow first goes through
 * WorkAroundKt.flowOnContext with Defaults2.DEFAULT_VALUE, and a call suspends as long as its
 * collection runs.
 */
package unnamed

class ObserveCoroutine(
    val kind: Byte,
    val viewModel: ScreenModel
) {
    suspend operator fun invoke(scope: CoroutineScope2) {
        when (kind) {
            // Kind 0 collects primaryState with no transform or handler step.
            0.toByte() -> WorkAroundKt.flowOnContext(
                FlowWrapper(viewModel.primaryState, 8),
                Defaults2.DEFAULT_VALUE
            ).collect(FlowCollector2(viewModel, 0))

            // Kind 1 and every other kind first run their state through FlowTransform with a
            // ViewModelCollector, then withHandler with a SuspendLambda2, using index 0 here and 1
            // in the else branch.
            1.toByte() -> WorkAroundKt.flowOnContext(
                FlowOperators.withHandler(
                    FlowTransform(
                        FlowWrapper(viewModel.secondaryState, 9),
                        ViewModelCollector(0, viewModel, null),
                        3
                    ),
                    SuspendLambda2(0, viewModel, null)
                ),
                Defaults2.DEFAULT_VALUE
            ).collect(FlowCollector2(viewModel, 1))

            else -> WorkAroundKt.flowOnContext(
                FlowOperators.withHandler(
                    FlowTransform(
                        FlowWrapper(viewModel.tertiaryState, 10),
                        ViewModelCollector(1, viewModel, null),
                        3
                    ),
                    SuspendLambda2(1, viewModel, null)
                ),
                Defaults2.DEFAULT_VALUE
            ).collect(FlowCollector2(viewModel, 2))
        }
    }
}

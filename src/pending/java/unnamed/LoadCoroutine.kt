/*
 * Runs one of two suspend jobs, chosen by the constructor used. The lifecycle constructor stores
 * kind 0 and observes the presenter's lifecycle. The transition constructor stores kind 1 and
 * animates the state to the flag. target and argument are cast back to the types that constructor
 * stored.
 */
package unnamed

class LoadCoroutine : suspend (ScopeHandle) -> Any? {
    private val kind: Byte
    private val target: Any
    private val enabled: Boolean
    private val argument: Any

    constructor(state: TransitionState, action: Function1<*, *>, enabled: Boolean) {
        kind = 1
        target = state
        this.enabled = enabled
        argument = action
    }

    constructor(enabled: Boolean, presenter: AdPresenter, lifecycle: ScreenLifecycle) {
        kind = 0
        this.enabled = enabled
        target = presenter
        argument = lifecycle
    }

    override suspend fun invoke(scope: ScopeHandle): Any? {
        return when (kind.toInt()) {
            0 -> {
                // When disabled, kind 0 returns Unit without observing anything.
                if (enabled) {
                    val presenter = target as AdPresenter
                    val lifecycle = argument as ScreenLifecycle
                    presenter.observeLifecycle(lifecycle)
                }
                Unit
            }
            else -> {
                val state = target as TransitionState
                val flag = enabled
                val block = TransitionBlock(null, state, argument as Function1<*, *>, flag)
                // Returns whatever animateTo returns, with the same flag passed to both the block
                // and the call.
                state.animateTo(flag, block)
            }
        }
    }
}

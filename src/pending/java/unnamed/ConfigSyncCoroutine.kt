/*
 * Runs one step for a SyncTarget as a resumable suspend block: phase 0 animates its color, phase 1
 * animates its size, and higher phases await syncState. Each invoke makes a fresh copy through
 * create and runs invokeSuspend on it. Before the suspending call, invokeSuspend sets invoked, so
 * a resumption skips the work and returns Unit. A failed resumption result is rethrown by
 * throwIfFailure before anything else happens.
 */
package unnamed

/**
 * Suspend block run for a [SyncTarget]; [phase] selects which animation or sync step it performs.
 */
class ConfigSyncCoroutine(
    @JvmField val target: SyncTarget,
    completion: CoroutineContinuation?,
    @JvmField val phase: Byte
) : SuspendBlock(2, completion), (Any?, Any?) -> Any? {
    /**
     * False on a fresh instance; once true, invokeSuspend only checks the result and returns Unit.
     */
    @JvmField
    var invoked: Boolean = false

    /**
     * Keeps target and phase on the copy; any phase above 2 becomes 3, which takes the same
     * branch, e.g. phase 7 yields a copy with phase 3.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation =
        when (phase.toInt()) {
            0 -> ConfigSyncCoroutine(target, completion, 0)
            1 -> ConfigSyncCoroutine(target, completion, 1)
            2 -> ConfigSyncCoroutine(target, completion, 2)
            else -> ConfigSyncCoroutine(target, completion, 3)
        }

    /**
     * Scope must be a LaunchScope or the cast throws; each call starts a new instance with invoked
     * false.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as LaunchScope, completion as CoroutineContinuation) as ConfigSyncCoroutine)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        when (phase.toInt()) {
            0 -> {
                ResultChecks.throwIfFailure(result)
                if (!invoked) {
                    val colorAnimatable = target.colorAnimatable
                    // Without a color animatable the step completes with Unit and nothing is
                    // animated.
                    if (colorAnimatable != null) {
                        // Falls back to the default colors built from the node's current locals
                        val stateColors = target.stateColors ?: StateColorDefaults.create(
                            NodeLocals.current(target, PaletteLocal.key) as PaletteValue,
                            NodeLocals.current(target, StyleLocal.key) as StyleValue
                        )
                        val color = stateColors.colorFor(target.enabled, target.selected, target.focused)
                        val targetColor = ColorState(color)
                        // Enabled targets animate with the motion spec for fast effects; disabled
                        // ones jump instantly.
                        val spec: AnimationSpecRef = if (target.enabled) {
                            MotionTokens.specFor(NodeLocals.current(target, MotionLocal.key) as MotionSet, MotionKey.FastEffects)
                        } else {
                            InstantSpec()
                        }
                        // Set before animateTo so that, if it suspends, resuming this block does
                        // not start the animation a second time.
                        invoked = true
                        if (AnimatedValue.animateTo(colorAnimatable, targetColor, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            1 -> {
                ResultChecks.throwIfFailure(result)
                if (!invoked) {
                    val sizeAnimatable = target.sizeAnimatable
                    // Focused size applies only when the target is also enabled; a focused but
                    // disabled target gets defaultSize.
                    val size = if (target.focused && target.enabled) target.focusedSize else target.defaultSize
                    val targetSize = DpTarget(size)
                    val spec: AnimationSpecRef = if (target.enabled) {
                        MotionTokens.specFor(NodeLocals.current(target, MotionLocal.key) as MotionSet, MotionKey.FastSpatial)
                    } else {
                        InstantSpec()
                    }
                    invoked = true
                    if (AnimatedValue.animateTo(sizeAnimatable, targetSize, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                ResultChecks.throwIfFailure(result)
                if (!invoked) {
                    invoked = true
                    if (target.syncState(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                ResultChecks.throwIfFailure(result)
                if (!invoked) {
                    invoked = true
                    if (target.syncState(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}

package unnamed

/**
 * Suspending block that calls [action] with [target] and an [r68] built from [config].
 */
class TimedInvocation(
    val action: InvocationTiming,
    val target: InvocationTarget,
    val config: InvocationConfig
) : suspend (ph2) -> Unit {

    /**
     * The scope argument is never used; only config.offset reaches the r68.
     */
    override suspend fun invoke(scope: ph2) {
        action.invoke(target, r68(config.offset))
    }
}

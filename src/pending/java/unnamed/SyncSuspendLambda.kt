/*
 * Coroutine body that makes one of three sync calls, chosen by variant. invoke builds a fresh copy
 * through create and starts it with Unit. invokeSuspend then runs as a two-step state machine
 * keyed on started. The first pass gathers inputs from syncState and flowRef and makes the call,
 * returning the suspended marker if that call suspends. The resumed pass only checks the result
 * and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// variant picks which of the three sync calls this lambda performs.
class SyncSuspendLambda(
    private val action: ThreeArgFunction,
    private val syncState: SyncStateHolder,
    private val flowRef: FlowRef,
    private val enabled: Boolean,
    private val screenName: ScreenName,
    completion: Continuation<Any>?,
    private val variant: Byte
) : SuspendLambda3(2, completion), Function2<Any?, Any?, Any?> {

    private var started = false

    /**
     * Every branch copies all fields and differs only in the variant it passes; 0 and 1 are kept,
     * and any other value becomes 2.
     */
    override fun create(value: Any?, completion: Continuation<*>?) =
        when (variant.toInt()) {
            0 -> SyncSuspendLambda(
                action, syncState, flowRef, enabled, screenName, completion as Continuation<Any>?,
                0
            )
            1 -> SyncSuspendLambda(
                action, syncState, flowRef, enabled, screenName, completion as Continuation<Any>?,
                1
            )
            else -> SyncSuspendLambda(
                action, syncState, flowRef, enabled, screenName, completion as Continuation<Any>?,
                2
            )
        }

    override fun invoke(
        scope: Any?,
        continuation: Any?
    ) = when (variant.toInt()) {
        // The copy starts with started false, so every invoke makes the sync call once; scope must
        // be a CoroutineScope2 or the cast throws.
        0 -> (create(scope as CoroutineScope2, continuation as Continuation<Any>) as SyncSuspendLambda).invokeSuspend(
            Unit
        )
        1 -> (create(scope as CoroutineScope2, continuation as Continuation<Any>) as SyncSuspendLambda).invokeSuspend(
            Unit
        )
        else -> (create(scope as CoroutineScope2, continuation as Continuation<Any>) as SyncSuspendLambda).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                // This branch is reached only on resume after the sync call suspended, with the
                // call's outcome in result.
                if (started) {
                    AppHelpers2.throwIfFailed(result)
                } else {
                    AppHelpers2.throwIfFailed(result)
                    val repository = syncState.getRepository()
                    val secondaryFlow = syncState.getSecondaryFlow()
                    // started is set before the call, so if the call suspends and later resumes
                    // this lambda, the next pass takes the resume branch instead of calling again.
                    started = true
                    if (SyncOperations.runSync(
                            action, (repository),
                            flowRef, (null), enabled,
                            secondaryFlow, screenName, this
                        ) === coroutineSuspended
                    ) return coroutineSuspended
                }
                return Unit
            }
            1 -> {
                if (started) {
                    AppHelpers2.throwIfFailed(result)
                } else {
                    AppHelpers2.throwIfFailed(result)
                    val user =
                        (syncState.getTertiaryFlow().getValue() as User?)
                    // An empty list from findScopes becomes null and then falls through to the
                    // defaults. For example, with enabled true and no scopes found for the user,
                    // defaultScopes for the id's type is used.
                    val grantedScopes =
                        SyncOperations.findScopes(user, flowRef.getId().type).ifEmpty { null }
                    // Granted scopes are only used when enabled; otherwise the defaults apply.
                    val scopes = when (enabled) {
                        true -> grantedScopes
                            ?: SyncOperations.defaultScopes(flowRef.getId().type)
                        false -> SyncOperations.defaultScopes(flowRef.getId().type)
                    }
                    started = true
                    if (SyncOperations.runScopedSync(
                            syncState, action, flowRef,
                            scopes, enabled, screenName,
                            this
                        ) === coroutineSuspended
                    ) return coroutineSuspended
                }
                return Unit
            }
            else -> {
                if (started) {
                    AppHelpers2.throwIfFailed(result)
                } else {
                    AppHelpers2.throwIfFailed(result)
                    started = true
                    // Unlike variant 1, this variant passes no scopes and the inverse of enabled.
                    if (SyncOperations.runScopedSync(
                            syncState,
                            action,
                            flowRef,
                            (null),
                            !enabled,
                            screenName,
                            this
                        ) === coroutineSuspended
                    ) return coroutineSuspended
                }
                return Unit
            }
        }
    }
}

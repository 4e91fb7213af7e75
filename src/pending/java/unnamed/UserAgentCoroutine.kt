/*
 * Runs one of two suspend tasks, chosen by kind. Each invocation goes through create, which builds
 * a fresh instance and casts owner and input, and then runs invokeSuspend with Unit. Kind 0 resets
 * an animation and writes one coerced value into two state holders. Kind 1 looks up the user agent
 * inside a trace, turns failures into SDK exceptions, launches a follow-up task on the given scope
 * and returns the string.
 */
package unnamed

import android.webkit.WebSettings
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

/**
 * Suspend lambda shared by two call sites: kind 0 snaps an [AnimationController] to a value,
 * kind 1 reads the WebView default user agent inside a trace and launches a follow-up task with it.
 */
class UserAgentCoroutine(
    @JvmField val owner: Any,
    @JvmField val input: Any,
    completion: Continuation<*>?,
    @JvmField val kind: Byte
) : SuspendLambda3(1, completion), Function1<Continuation<*>, Any?> {
    /**
     * The casts here make a wrongly typed owner or input fail with ClassCastException when the
     * task is built, not partway through invokeSuspend.
     */
    override fun create(completion: Continuation<*>): Continuation<*> = when (kind) {
        0.toByte() -> UserAgentCoroutine(owner = owner as AnimationController, input = input, completion = completion, kind = 0)
        else -> UserAgentCoroutine(owner = owner as ads_mobile_sdk.ln3, input = input as CoroutineScope2, completion = completion, kind = 1)
    }

    override fun invoke(completion: Continuation<*>): Any? = when (kind) {
        0.toByte() -> (create(completion) as UserAgentCoroutine).invokeSuspend(Unit)
        else -> (create(completion) as UserAgentCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0.toByte() -> {
                AppHelpers2.throwIfFailed(result)
                val animationController = owner as AnimationController
                // Reset runs before the value is written, so the coerced value is the state left
                // afterwards.
                animationController.reset()
                val coerced = animationController.coerceToBounds(input)
                // The same coerced value goes to both holders, so the animation's current value
                // and the value state agree.
                animationController.animationState.currentValue.setValue(coerced)
                animationController.valueState.setValue(coerced)
                Unit
            }
            else -> {
                AppHelpers2.throwIfFailed(result)
                val creator = owner as ads_mobile_sdk.ln3
                // D0 runs after the lookup whether it succeeds or fails
                val userAgent = try {
                    val rootTraceCreator = creator.f
                    val originalContext = DefaultValues
                    val traceContext = ads_mobile_sdk.mi3(ads_mobile_sdk.ur2(), ads_mobile_sdk.fh1(), ads_mobile_sdk.tu2(), ads_mobile_sdk.s8())
                    // When ji3.b().a is null, a trace is built from the creator's f. Otherwise
                    // ji3.a builds it with the flag true.
                    val trace = if (ads_mobile_sdk.ji3.b().a == null) {
                        ads_mobile_sdk.kz2.a(rootTraceCreator, ads_mobile_sdk.wv0.CUI_NAME_WEBVIEW_USER_AGENT, originalContext, traceContext)
                    } else {
                        ads_mobile_sdk.ji3.a(ads_mobile_sdk.wv0.CUI_NAME_WEBVIEW_USER_AGENT, originalContext, true)
                    }
                    trace.use {
                        try {
                            WebSettings.getDefaultUserAgent(creator.a)
                        } catch (throwable: Throwable) {
                            // Every throwable reaches trace.b. CancelledSignal is then rethrown
                            // unchanged, and only non-cancellation throwables reach trace.a.
                            trace.b(throwable)
                            if (throwable is CancelledSignal) {
                                throw throwable
                            }
                            if (throwable !is TimeoutCancellationException && throwable !is CancellationException) {
                                trace.a(throwable)
                            }
                            // Timeout is tested before CancellationException because
                            // TimeoutCancellationException is a CancellationException. Swapping
                            // the two would wrap timeouts in du0 instead of lw0.
                            when (throwable) {
                                is TimeoutCancellationException -> throw ads_mobile_sdk.lw0(throwable)
                                is CancellationException -> throw ads_mobile_sdk.du0(throwable)
                                is ads_mobile_sdk.dv0 -> throw throwable
                                else -> throw ads_mobile_sdk.iu0(throwable)
                            }
                        }
                    }
                } finally {
                    creator.i.D0()
                }
                // The follow-up gets the user agent and is not awaited. The string is returned
                // right after launch.
                CoroutineLauncher2.launch(
                    input as CoroutineScope2,
                    kotlin.coroutines.g.a,
                    null,
                    CoroutineBlock(SuspendAction(creator, userAgent, null, 4), null, 6),
                    2
                )
                userAgent
            }
        }
    }
}

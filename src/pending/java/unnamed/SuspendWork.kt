/*
 * Runs one of eight coroutine bodies picked by kind, casting the four captured values, and
 * sometimes the invocation argument, to the types that body needs. The secondary constructors put
 * their arguments into fixed slots. They set kind to 0 for the frame loop and to 7 for the
 * app-event call, or take kind from the caller for lifecycle-bound work.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import androidx.glance.session.TimeoutCancellationException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * Runs one of several coroutine blocks, chosen by [kind]; [first] to [fourth] hold the values it captured.
 */
class SuspendWork(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Byte,
) : suspend (Any?) -> Unit {

    /**
     * Kind 7 reaches the else branch, which logs listenerName and then forwards eventName and
     * eventData to listener.
     */
    constructor(listenerName: String, listener: Any?, eventName: String, eventData: String) :
        this(listenerName, listener, eventName, eventData, 7)

    constructor(target: FrameTarget, config: FrameConfig) : this(null, null, target, config, 0)

    constructor(lifecycle: Lifecycle, third: Any?, fourth: Any?, kind: Byte) :
        this(null, lifecycle, third, fourth, kind)

    override suspend fun invoke(scope: Any?) {
        when (kind.toInt()) {
            0 -> {
                // The float holder starts at 15, and it persists with the value holder across
                // every frame callback of this loop.
                val floatHolder = FloatHolder()
                floatHolder.value = 15.0f
                val valueHolder = ValueHolder()
                // Runs on every frame until the coroutine is cancelled.
                while (true) {
                    withFrameNanos(
                        FrameCallback(valueHolder, floatHolder, third as FrameTarget, fourth as FrameConfig, 16)
                    )
                }
            }
            // repeatOnLifecycle runs the task each time the lifecycle reaches STARTED and cancels
            // it when the lifecycle drops below STARTED. The invocation argument is used as the
            // ValueScope.
            1 -> (second as Lifecycle).repeatOnLifecycle(
                Lifecycle.State.STARTED,
                CollectTask(third as StateSource, scope as ValueScope, fourth as StateSink, null, 27),
            )
            2 -> dispatchChange(
                second as ContentReceiver,
                first as DispatchContext,
                third as ContentPayload,
                null,
                true,
                fourth as DispatchOptions,
            )
            3 -> (second as Lifecycle).repeatOnLifecycle(
                Lifecycle.State.STARTED,
                FormatTask(scope as ValueScope, third as DecimalFormat, fourth as Instant2, null, 0),
            )
            4 -> {
                val timer = first as TimeoutTimer
                while (true) {
                    // The deadline is read anew from the timer on each pass. Once it is at or
                    // before the current time, the scope in third is cancelled with an exception
                    // carrying the hash code of fourth.
                    val deadline = (timer.deadline.get() as Number).toLong()
                    if (deadline <= System.currentTimeMillis()) {
                        (third as CoroutineScope).cancel(
                            TimeoutCancellationException(
                                "Timed out of executing block.",
                                (fourth as Function2<*, *, *>).hashCode(),
                            )
                        )
                        return
                    }
                    // Otherwise the loop sleeps for the remaining time and then checks again.
                    delay(timer.timeLeft())
                }
            }
            5 -> dispatchChange(
                second as ItemReceiver,
                first as DispatchContext,
                third as ItemPayload,
                null,
                true,
                fourth as DispatchOptions,
            )
            6 -> {
                val ad = first as ads_mobile_sdk.vm
                processAd(ad, second as ads_mobile_sdk.jy0, ad.f, (third as AdConfigProvider).config())
                (fourth as ads_mobile_sdk.tx0).onPause()
            }
            else -> {
                val logger = ads_mobile_sdk.mu0.a
                logMessage("Invoking function [onAppEvent] on listener [", first as String, "]", null)
                (second as AppEventHandler).onAppEvent(third as String, fourth as String)
            }
        }
    }
}

/*
 * Packs many unrelated one-shot jobs into a single Runnable: the byte kind fixed at construction
 * picks a branch in run(), which casts target to the type that branch expects and acts on it. Two
 * secondary constructors fix kind to 22 or 26, so those branches only receive the types those
 * constructors accept. Branches share nothing but the target passed in. A kind whose branch
 * expects a different type than target's real type fails at the cast, and any kind outside 0 to 28
 * falls through to the profiler timeout branch.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.core.app.FrameMetricsAggregator
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.ui.PlayerView
import androidx.webkit.WebViewCompat

import com.appsflyer.internal.AFa1uSDK
import com.appsflyer.internal.AFd1nSDK
import com.appsflyer.internal.AFd1uSDK
import com.appsflyer.internal.AFd1zSDK
import com.revenuecat.purchases.simulatedstore.SimulatedStoreBillingWrapper

import io.sentry.ShutdownHookIntegration

import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/** Runnable that performs one of several small tasks on [target], selected by [kind]. */
class DispatchRunnable3 : Runnable {
    /**
     * Read once per run(); values 0 to 28 each have their own branch, and any other byte value
     * reaches the else branch.
     */
    @JvmField
    val kind: Byte

    /**
     * Nullable, but only branch 26 checks for null; every other branch casts it to a non-null type
     * first and fails on null.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Byte) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind to 22; extra is accepted but not stored, so branch 22 sees only target.
     */
    constructor(target: io.sentry.android.core.a, extra: io.sentry.b3) {
        kind = 22
        this.target = target
    }

    override fun run() {
        val kind = this.kind
        // Set to 1 only inside the else branch's synchronized block, so the listener is notified
        // after that lock has been released.
        var timedOut = 0
        val target = this.target
        when (kind.toInt()) {
            0 -> {
                val runnable = target as SwitchingRunnable
                // The trace section must be closed on both paths: the catch closes it before
                // rethrowing and attaches any failure while closing as suppressed, so the
                // callback's own error is what surfaces.
                TraceSections.begin("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback")
                try {
                    runnable.run()
                } catch (e: Throwable) {
                    try {
                        Trace.endSection()
                    } catch (e1: Throwable) {
                        e.addSuppressed(e1)
                    }
                    throw e
                }
                Trace.endSection()
                return
            }
            1 -> {
                val connectivityUpdate = target as ConnectivityUpdate
                // holderRef is weak, so the branch does nothing once the holder has been
                // collected.
                val networkStateHolder = connectivityUpdate.holderRef.get() as NetworkStateHolder?
                if (networkStateHolder != null) {
                    val currentType = connectivityUpdate.source.currentNetworkType()
                    val state = networkStateHolder.state
                    // Every read and write of state below happens under its monitor, so concurrent
                    // updates cannot interleave with the reset of the counters and queue.
                    synchronized(state) {
                        val lastType = state.lastType
                        // Proceeds only if no type has been recorded yet (lastType 0) or an update
                        // is pending, and then only if the type changed or no country is cached;
                        // e.g. lastType 0, currentType 0 and carrier already set does nothing.
                        if ((lastType == 0 || state.pending) && (lastType != currentType || state.carrier == null)) {
                            state.lastType = currentType
                            // Types 0, 1 and 8 only update lastType; they skip the country lookup,
                            // the reported change and the reset.
                            if (currentType != 1 && currentType != 0 && currentType != 8) {
                                // The country is looked up once and cached in carrier; later
                                // changes reuse it.
                                if (state.carrier == null) {
                                    val context: Context? = state.context
                                    val defaultCountry = CountryDefaults.defaultCountry
                                    val country: String
                                    // Prefer the network's country, fall back to the device locale
                                    val telephonyManager = context?.getSystemService("phone") as TelephonyManager?
                                    val networkCountryIso = telephonyManager?.networkCountryIso
                                    // An empty ISO string is treated like null, and both sources
                                    // go through the same ASCII lowercasing.
                                    if (networkCountryIso != null && !TextUtils.isEmpty(networkCountryIso)) {
                                        country = ComposeUtils4.toLowerAscii(networkCountryIso)
                                    } else {
                                        country = ComposeUtils4.toLowerAscii(Locale.getDefault().country)
                                    }
                                    state.carrier = country
                                }
                                state.networkType = state.resolveType(currentType)
                                state.clock.javaClass
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // Reports the time since startTime only when lastTimestamp is
                                // positive, otherwise 0, along with the accumulated elapsed value
                                // and the new type; e.g. startTime 1000 and now 4500 reports 3500.
                                state.recordChange(
                                    if (state.lastTimestamp > 0) (elapsedRealtime - state.startTime).toInt() else 0,
                                    state.elapsed,
                                    state.networkType
                                )
                                // Starts a fresh window at the current time and zeroes the
                                // counters so the next report covers only what happens after this
                                // change.
                                state.startTime = elapsedRealtime
                                state.elapsed = 0L
                                state.pendingCount = 0L
                                state.total = 0L
                                val signalsRepository = state.queue
                                // The head, tail and count are reset along with the buffer so the
                                // queue's indices stay consistent with its now empty contents.
                                signalsRepository.buffer.clear()
                                signalsRepository.head = -1
                                signalsRepository.tail = 0
                                signalsRepository.count = 0
                            }
                        }
                    }
                }
                return
            }
            2 -> {
                (target as CounterHolder).counter--
                return
            }
            3 -> {
                (target as ControllerTask).execute()
                return
            }
            4 -> {
                (target as PlayerView).invalidate()
                return
            }
            5 -> {
                ViewHolderAction.perform(target as ViewHolderAction)
                return
            }
            6 -> {
                val holder = target as MultiHolder
                // The deque's lock is held while it is walked, so its contents cannot change
                // during serialisation.
                synchronized(holder.secondary as ArrayDeque<*>) {
                    val editor = (holder.primary as SharedPreferences).edit()
                    // Entries are joined with a trailing comma, e.g. a deque holding a and b
                    // stores "a,b,", and an empty deque stores an empty string.
                    val builder = StringBuilder()
                    for (s in holder.secondary as ArrayDeque<String>) {
                        builder.append(s)
                        builder.append(",")
                    }
                    // apply() writes to disk asynchronously, so the lock covers only building the
                    // string and queuing the edit.
                    editor.putString("topic_operation_queue", builder.toString()).apply()
                }
                return
            }
            7 -> {
                SimulatedStoreBillingWrapper.a(target as SimulatedStoreBillingWrapper)
                return
            }
            8 -> {
                val player = target as PlayerInstance
                val instanceId = PlayerInstance.instanceId
                val surface: Surface? = player.surface
                // Every listener's renderer is detached before the texture and surface are
                // released. Both fields are then cleared, so running this branch again finds
                // nothing to release.
                if (surface != null) {
                    for (callback in player.listeners as CopyOnWriteArrayList<SurfaceCallbackAdapter>) {
                        callback.renderer.setSurface(null)
                    }
                }
                val surfaceTexture: SurfaceTexture? = player.surfaceTexture
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                player.surfaceTexture = null
                player.surface = null
                return
            }
            9 -> {
                val animatedView: AnimatedView = target as SlideInView
                val view = animatedView.view
                // Only when the view exists: makes it visible, places it at startY and animates
                // translationY back to 0 over 300 ms with an overshoot tension of 0.6.
                if (view != null) {
                    view.setVisibility(0)
                    animatedView.view.setY(animatedView.startY)
                    animatedView.view.animate().setInterpolator(OvershootInterpolator(0.6f)).translationY(0.0f)
                        .setDuration(300L).start()
                }
                return
            }
            10 -> {
                val view = (target as ViewRef).view
                val parent: ViewParent? = view.parent
                // Only a ViewGroup parent can remove a child; a detached view (null parent) or any
                // other parent type is left alone.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
                return
            }
            11 -> {
                val session = target as TextInputSession
                val bridge = session.inputMethodBridge
                session.pendingRunnable = null
                val commands = session.commandQueue
                val view = session.view
                // If some other focused view is a text editor, the queued commands are dropped
                // without touching the input method.
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }
                val restartHolder = ConfigHolder3(0)
                val keyboardHolder = ConfigHolder3(0)
                val content = commands.content
                val size = commands.size
                // Later commands override earlier ones: StartInput sets both flags true, StopInput
                // sets both false, and Show/HideKeyboard change only the keyboard flag while the
                // restart flag isn't false; e.g. Start then Hide ends with restart true and
                // keyboard false.
                for (index in 0 until size) {
                    val command = content[index] as TextInputCommand
                    when (command) {
                        TextInputCommand.StartInput -> {
                            restartHolder.value = true
                            keyboardHolder.value = true
                        }
                        TextInputCommand.StopInput -> {
                            restartHolder.value = false
                            keyboardHolder.value = false
                        }
                        TextInputCommand.ShowKeyboard, TextInputCommand.HideKeyboard -> {
                            if (restartHolder.value != false) {
                                keyboardHolder.value = command == TextInputCommand.ShowKeyboard
                            }
                        }
                        else -> {
                            // An unrecognised command ends the run without clearing the queue or
                            // applying any flag.
                            ErrorLogger.unexpectedBranch()
                            return
                        }
                    }
                }
                commands.clear()
                // When starting, input is restarted before the keyboard is shown; when stopping,
                // the keyboard is hidden first and the restart happens at the end.
                if (restartHolder.value == true) {
                    ((bridge.immLazy as LazyValue).value as InputMethodManager).restartInput(bridge.view as View)
                }
                // A null flag leaves the keyboard as it is.
                val showKeyboard = keyboardHolder.value as Boolean?
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((bridge.keyboardController as KeyboardController).delegate as KeyboardController).show()
                    } else {
                        ((bridge.keyboardController as KeyboardController).delegate as KeyboardController).hide()
                    }
                }
                if (restartHolder.value == false) {
                    ((bridge.immLazy as LazyValue).value as InputMethodManager).restartInput(bridge.view as View)
                }
                return
            }
            12 -> {
                (target as ChannelTask).complete()
                return
            }
            13 -> {
                val callback = target as WebViewCompat.WebViewStartUpCallback
                val uri: Uri? = WebViewCompat.a
                // Always reports success with a newly built helper; this branch never passes a
                // failure to the callback.
                callback.onSuccess(WebVideoCodecHelper(21.toByte()))
                return
            }
            14 -> {
                val holder = target as WebViewStartUpHolder
                val uri: Uri? = WebViewCompat.a
                val startUpResult = WebVideoCodecHelper(21.toByte())
                (holder as StartUpHolderImpl).javaClass
                val result: Any = startUpResult
                return
            }
            15 -> {
                val request = target as PendingIntentRequest
                // The message is built from the intent's action (a null action appears as "null"),
                // and the completion is then finished with null.
                io.sentry.android.core.w1.e(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.intent.action + " finishing."
                )
                request.completion.finish(null)
                return
            }
            16 -> {
                AFa1uSDK.i(target as AFd1zSDK)
                return
            }
            17 -> {
                (target as AFd1nSDK).AFAdRevenueData()
                return
            }
            18 -> {
                AFd1uSDK.c(target as AFd1uSDK)
                return
            }
            19 -> {
                val overlay = target as ads_mobile_sdk.ew1
                synchronized(overlay) {
                    // The placeholder view is created only once, with width -1 (match parent) and
                    // height 0, then cached in e. It is added only if it isn't already attached to
                    // that container, so repeated runs don't add it twice.
                    if (!overlay.d.get()) {
                        val context: Context? = overlay.b.context
                        if (context != null) {
                            var view = overlay.e
                            if (view == null) {
                                view = View(context)
                                view.setLayoutParams(FrameLayout.LayoutParams(-1, 0))
                                overlay.e = view
                            }
                            if (!overlay.b.equals(view.parent)) {
                                overlay.b.addView(overlay.e)
                            }
                        }
                    }
                }
                return
            }
            20 -> {
                com.vungle.ads.internal.ui.view.g.a(target as com.vungle.ads.internal.ui.view.g)
                return
            }
            21 -> {
                val shutdownHookIntegration = target as ShutdownHookIntegration
                shutdownHookIntegration.a.removeShutdownHook(shutdownHookIntegration.b_3)
                return
            }
            22 -> {
                val component = target as io.sentry.android.core.a
                component.h = SystemClock.uptimeMillis()
                component.i.set(false)
                return
            }
            23 -> {
                val recorder: FrameMetricsRecorder =
                    (((target as io.sentry.android.core.c).a as io.sentry.util.g).a() as FrameMetricsAggregator).a
                val activityRefs = recorder.activityRefs as ArrayList<*>
                // Walks backwards so that removeAt(index) doesn't shift entries not yet visited.
                for (index in activityRefs.size - 1 downTo 0) {
                    val reference: Reference<*> = activityRefs[index] as WeakReference<*>
                    val activity = reference.get() as Activity?
                    if (reference.get() != null) {
                        activity!!.window.removeOnFrameMetricsAvailableListener(recorder.listener as FrameMetricsListener)
                        activityRefs.removeAt(index)
                    }
                }
                return
            }
            24 -> {
                (target as io.sentry.android.core.h).i(true)
                return
            }
            25 -> {
                (target as io.sentry.android.core.v).a(null, true)
                return
            }
            26 -> {
                val observer = target as io.sentry.android.core.h0?
                if (observer != null) {
                    ProcessLifecycleOwner.i.f.P(observer)
                }
                return
            }
            27 -> {
                // The first call depends on the component's e flag; the replay and profiler calls
                // after it run either way.
                if ((target as io.sentry.android.core.b1).e) {
                    io.sentry.t4.d().q()
                }
                io.sentry.t4.d().m().getReplayController().q()
                io.sentry.t4.d().m().getContinuousProfiler().a(false)
                return
            }
            28 -> {
                val component = target as io.sentry.android.core.m1
                val lock: io.sentry.util.a = component.r
                // The lock is released on both the normal and the throwing path; a failure while
                // releasing after an error is attached as suppressed.
                lock.c()
                try {
                    component.j(true)
                } catch (e: Throwable) {
                    try {
                        lock.close()
                    } catch (e1: Throwable) {
                        e.addSuppressed(e1)
                    }
                    throw e
                }
                lock.close()
                return
            }
            else -> {
                val profiler = target as io.sentry.android.core.o1
                // A pending callback g is completed with null and replaced by a fresh
                // ProfilerCallback, so any later result goes to the new callback.
                synchronized(profiler.e) {
                    if (profiler.g != null) {
                        profiler.a.g(io.sentry.v5.WARNING, "Timed out waiting for Perfetto profiling result.")
                        profiler.g.accept(null)
                        profiler.g = ProfilerCallback(profiler, 1.toByte())
                        timedOut = 1
                    }
                }
                // The listener is told NOT_RECORDED only when a pending callback was actually
                // found, and only after the lock has been released.
                if (timedOut != 0) {
                    val listener: io.sentry.android.core.internal.profiling.a? = profiler.i
                    if (listener != null) {
                        listener.a(io.sentry.profiling.c.NOT_RECORDED)
                    }
                }
                return
            }
        }
    }

    /**
     * Fixes kind to 26 and stores only observer as target; integration isn't kept.
     */
    constructor(integration: io.sentry.android.core.i0, observer: io.sentry.android.core.h0) {
        kind = 26
        target = observer
    }
}

/*
 * Runs one of many unrelated actions, chosen by opcode, against a single target object. Each
 * branch casts target to the type it needs, so a target of the wrong type makes run throw
 * ClassCastException. Any opcode not listed falls to the else branch, which calls a() on an
 * ads_mobile_sdk.zm3. Opcode 25 relies on this by posting opcode 27. Opcodes 10 and 11 use the two
 * private helpers. Each helper takes a marked pending value under a lock, clears the mark, and
 * does the store write outside the lock. Several branches open Trace sections and close them in
 * finally blocks, so a thrown exception still ends the section.
 */
package unnamed

import android.net.ConnectivityManager
import android.os.SystemClock
import android.os.Trace
import android.util.Log

import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.ProcessLifecycleOwner

import com.appsflyer.AFLogger
import com.revenuecat.purchases.google.BillingWrapper

import io.sentry.android.core.anr.AnrProfilingIntegration
import io.sentry.android.replay.ReplayIntegration
import io.sentry.ndk.NativeScope

import java.util.Collections
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.functions.Function1

public class DispatchRunnable4(val target: Any?, val opcode: Byte) : Runnable {

	// Writes the pending value to the store if it was marked as changed.
	private fun flushPendingValue() {
		val objectRef = target as SnapshotHolder
		val ref = objectRef.pendingValue as AtomicMarkableReference<String?>
		// The separate flag is needed because the pending value may itself be null. A marked null
		// value is still written, while an unmarked value writes nothing.
		var changed = false
		// Reading the value and clearing the mark happen under one lock on ref. A value set by
		// code that locks ref the same way is therefore flushed once, by this run or the next, and
		// never lost between the read and the clear.
		val reference = synchronized(ref) {
			if (ref.isMarked) {
				val valueUnsafe = ref.reference
				ref.set(valueUnsafe, false)
				changed = true
				return@synchronized valueUnsafe
			} else {
				return@synchronized null
			}
		}
		if (changed) {
			(objectRef.store as ValueStore).writeValue(objectRef.storeKey as String, reference)
		}
	}

	// Copies the pending map, if marked as changed, and writes the copy to the store.
	private fun publishSnapshot() {
		val objectRef = target as MapHolder
		(objectRef.pendingTask as AtomicReference<Any?>).set(null)
		val snapshot = synchronized(objectRef) {
			val valueMap = objectRef.pendingMap as AtomicMarkableReference<KeyValueMap?>
			var copy: Map<*, *>? = null
			if (valueMap.isMarked) {
				val valueUnsafe = valueMap.reference as KeyValueMap
				// The copy is made under the map's own lock and wrapped as unmodifiable, so the
				// store receives a fixed snapshot. Later changes to values do not reach it.
				copy = synchronized(valueUnsafe) {
					Collections.unmodifiableMap(HashMap(valueUnsafe.values))
				}
				// The mark is cleared only after the copy succeeds, and the outer lock on
				// objectRef is still held.
				valueMap.set(valueMap.reference, false)
			}
			return@synchronized copy
		}
		// The write uses the owner's store and key and runs outside both locks. A null snapshot
		// means nothing was marked.
		if (snapshot != null) {
			val objectRef2 = objectRef.owner as SnapshotHolder
			(objectRef2.store as ValueStore).writeMap(objectRef2.storeKey as String, snapshot, objectRef.internal)
		}
	}

	override fun run() {
		val opcode = this.opcode
		val any = target
		when (opcode.toInt()) {
			0 -> {
				(any as Refresher).refresh()
			}
			1 -> {
				val semanticsPass = any as SemanticsPass
				// Layout is completed before semantics changes are checked, so the check sees
				// current nodes.
				Trace.beginSection("Compose:semantics:measureAndLayout")
				try {
					semanticsPass.view.measureAndLayout(true)
				} finally {
					Trace.endSection()
				}
				Trace.beginSection("Compose:semantics:checkForSemanticsChanges")
				try {
					semanticsPass.checkForSemanticsChanges()
				} finally {
					Trace.endSection()
				}
				// This flag is cleared only after both steps return. If either step throws, the
				// flag stays true.
				semanticsPass.semanticsCheckScheduled = false
			}
			2 -> {
				val contentCaptureSession = any as ContentCaptureTracker
				val enabled = contentCaptureSession.isContentCaptureEnabled()
				val androidComposeView: AndroidComposeView = contentCaptureSession.view
				// When content capture is disabled, nothing runs and changeCheckPending is left
				// unchanged.
				if (enabled) {
					Trace.beginSection("ContentCapture:changeChecker")
					try {
						androidComposeView.measureAndLayout(true)
						val previousIds = contentCaptureSession.previousIds
						val elements = previousIds.elements
						val metadata = previousIds.metadata
						val lastIndex = metadata.size - 2
						// Walk the hash set's metadata groups and visit every occupied slot.
						if (lastIndex >= 0) {
							var i = 0
							while (true) {
								var slot = metadata[i]
								// This test skips a group of eight metadata bytes when none of
								// them marks an occupied slot. A byte below 128 marks an occupied
								// slot, as the inner check shows.
								if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
									// Every group but the last yields 8. For example, with
									// lastIndex 2 and i 0, (−2).inv() is 1, which shifts to 0,
									// giving 8. At i equal to lastIndex, 0.inv() is −1, which
									// shifts to 1, giving 7.
									val count = 8 - ((i - lastIndex).inv() ushr 31)
									for (j in 0 until count) {
										if ((0xffL and slot) < 128L) {
											// Slot j of group i maps to element i*8+j. Shifting
											// slot right by 8 moves the next byte into the low
											// position.
											val id = elements[(i shl 3) + j]
											if (!contentCaptureSession.currentSemanticsNodes().contains(id)) {
												// An id seen before but missing from the current
												// nodes gets a VIEW_DISAPPEAR event. trySend then
												// signals that buffered events are waiting.
												contentCaptureSession.bufferedEvents.add(
													ContentCaptureEvent(
														id,
														contentCaptureSession.eventTimestamp,
														ContentCaptureEventType.VIEW_DISAPPEAR,
														null
													)
												)
												contentCaptureSession.eventChannel.trySend(Unit)
											}
										}
										slot = slot shr 8
									}
									if (count != 8) {
										break
									}
								}
								if (i == lastIndex) {
									break
								}
								i++
							}
						}
						Trace.beginSection("ContentCapture:sendAppearEvents")
						try {
							contentCaptureSession.sendAppearEvents(
								androidComposeView.semanticsOwner.a(),
								contentCaptureSession.previousSemanticsRoot
							)
						} finally {
							Trace.endSection()
						}
						// The snapshot is replaced with the current nodes, so the next check
						// compares against this pass.
						contentCaptureSession.updateSnapshot(contentCaptureSession.currentSemanticsNodes())
						contentCaptureSession.sendPendingEvents()
						contentCaptureSession.changeCheckPending = false
					} finally {
						Trace.endSection()
					}
				}
			}
			3 -> {
				BillingWrapper.f(any as BillingWrapper)
			}
			4 -> {
				val storageUnit = any as StorageUnit
				// Taken and cleared under the executor's lock before it runs, so an action stored by
				// execute meanwhile stays pending for the next draw.
				val pending = synchronized(storageUnit) {
					storageUnit.pendingRunnable.also { storageUnit.pendingRunnable = null }
				}
				pending?.run()
			}
			5 -> {
				val debouncedAction = any as DebouncedAction
				// scheduled is cleared under the lock in every case. The action runs and reset is
				// called only when activeCount is zero and the task is not cancelled.
				synchronized(debouncedAction.lock) {
					debouncedAction.scheduled = false
					if (debouncedAction.activeCount == 0 && !debouncedAction.cancelled) {
						debouncedAction.action.invoke()
						debouncedAction.reset()
					}
				}
			}
			6 -> {
				val trafficInfoTask = any as TrafficInfoTask
				try {
					val logger = trafficInfoTask.logger
					logger.sink.logTrafficInfo(logger.source, trafficInfoTask.buildTrafficInfo())
				} catch (runtimeException: RuntimeException) {
					Log.i("v06", "Error while trying to log CronetTrafficInfo: ", runtimeException)
				}
			}
			7 -> {
				// Runs queued tasks one by one; on failure the drain is rescheduled and the error rethrown.
				val taskQueue = any as SerializationKt
				var runnable = synchronized(taskQueue.tasks) {
					// A drain that is already running makes this one return at once, so queued
					// tasks never run on two threads together. running stays true until pollFirst
					// finds the queue empty.
					if (taskQueue.running) {
						return
					}
					val runnableUnsafe = taskQueue.tasks.pollFirst() as Runnable?
					taskQueue.running = runnableUnsafe != null
					runnableUnsafe
				}
				while (runnable != null) {
					try {
						runnable.run()
					} catch (t: Throwable) {
						// Clearing running and re-executing drainTask lets the remaining tasks
						// still run after one fails. A rejected execution is ignored, and the
						// original Throwable is rethrown either way.
						synchronized(taskQueue.tasks) {
							taskQueue.running = false
							try {
								taskQueue.executor.execute(taskQueue.drainTask)
							} catch (rejectedExecutionException: RejectedExecutionException) {
							}
						}
						throw t
					}
					runnable = synchronized(taskQueue.tasks) {
						val runnableUnsafe = taskQueue.tasks.pollFirst() as Runnable?
						taskQueue.running = runnableUnsafe != null
						runnableUnsafe
					}
				}
			}
			8 -> {
				val cancellableTask = any as CancellableTask?
				if (cancellableTask != null) {
					cancellableTask.cancel(null)
				}
			}
			9 -> {
				val processLifecycleOwner = any as ProcessLifecycleOwner
				val registry = processLifecycleOwner.f
				// The pause check runs first, so when b is zero, c is set in this same run before
				// the stop condition reads it.
				if (processLifecycleOwner.b == 0) {
					processLifecycleOwner.c = true
					registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE)
				}
				if (processLifecycleOwner.a == 0 && processLifecycleOwner.c) {
					registry.handleLifecycleEvent(LifecycleEvent.ON_STOP)
					processLifecycleOwner.d = true
				}
			}
			10 -> {
				flushPendingValue()
			}
			11 -> {
				publishSnapshot()
			}
			12 -> {
				val eventLogger = any as EventLogger
				(eventLogger.executor as TaskPoster).post(TaskDispatchRunnable(eventLogger, 8.toByte()))
			}
			13 -> {
				(any as ads_mobile_sdk.bp3).d()
			}
			14 -> {
				com.vungle.ads.internal.omsdk.c.a(any as com.vungle.ads.internal.omsdk.c)
			}
			15 -> {
				AFLogger.b(any as Function1<Any?, Any?>)
			}
			16 -> {
				val networkMonitor = any as ads_mobile_sdk.f32
				// Any Throwable from getSystemService, the cast or registration is swallowed, so
				// the callback may stay unregistered.
				val callback = DefaultNetworkCallback(networkMonitor, 1.toByte())
				try {
					val systemService = networkMonitor.a.getSystemService("connectivity")
					(systemService as ConnectivityManager).registerDefaultNetworkCallback(callback)
				} catch (ignored: Throwable) {
					// Registration failures are ignored.
				}
			}
			17 -> {
				com.vungle.ads.internal.load.i.i(any as com.vungle.ads.internal.load.i)
			}
			18 -> {
				(any as AnrProfilingIntegration).e = SystemClock.uptimeMillis()
			}
			19 -> {
				(any as io.sentry.android.core.internal.modules.a).a()
			}
			20 -> {
				val user = any as io.sentry.protocol.h0
				NativeScope.nativeSetUser(user.b, user.a, user.d, user.c)
			}
			21 -> {
				val spanContext = any as io.sentry.m7
				NativeScope.nativeSetTrace(spanContext.a.a(), spanContext.b.a())
			}
			22 -> {
				val replayIntegration = any as ReplayIntegration
				val scopeObserver = replayIntegration.options.findPersistingScopeObserver()
				if (scopeObserver != null) {
					// Every path through this branch ends by calling A. It is called with replayId
					// only when the stored replay id, its last segment and the capture strategy
					// were all obtained. Otherwise it receives an empty string.
					val replayId = scopeObserver.c(replayIntegration.options, "replay.json", String::class.java) as String?
					if (replayId != null) {
						val sentryId = io.sentry.protocol.w(replayId)
						if (sentryId == io.sentry.protocol.w.b) {
							replayIntegration.A("")
							return
						}
						val lastSegment = io.sentry.config.a.m(replayIntegration.options, sentryId)
						if (lastSegment == null) {
							replayIntegration.A("")
							return
						}
						val storedBreadcrumbs = scopeObserver.c(replayIntegration.options, "breadcrumbs.json", List::class.java)
						// Stored breadcrumbs that are not a List become null.
						val breadcrumbs = storedBreadcrumbs as? List<*>
						val scopes = replayIntegration.e
						val options = replayIntegration.options
						val segmentId = lastSegment.b()
						val timestamp = lastSegment.h()
						val segmentNumber = lastSegment.d()
						val recordingHeight = lastSegment.e().c()
						val recordingWidth = lastSegment.e().d()
						val frameRate = lastSegment.e().b()
						val bitRate = lastSegment.e().a()
						val replayType = lastSegment.a()
						val captureStrategy = io.sentry.android.replay.capture.i.b(
							scopes, options, segmentId,
							timestamp, sentryId, segmentNumber, recordingHeight, recordingWidth, lastSegment.f(), replayType, frameRate, bitRate, lastSegment.g(), breadcrumbs,
							LinkedList(lastSegment.c() as Collection<*>)
						)
						// The hint is built and passed only when the strategy is an
						// io.sentry.android.replay.capture.j.
						if (captureStrategy is io.sentry.android.replay.capture.j) {
							val hint = io.sentry.util.b.f(io.sentry.android.replay.m())
							captureStrategy.a(replayIntegration.e, hint)
						}
						replayIntegration.A(replayId)
						return
					}
				}
				replayIntegration.A("")
			}
			23 -> {
				com.vungle.ads.internal.presenter.r.e(any as com.vungle.ads.internal.presenter.r)
			}
			24 -> {
				com.vungle.ads.internal.t2.a(any as com.vungle.ads.internal.t2)
			}
			25 -> {
				val delayedStart = any as ads_mobile_sdk.ul2
				val controller = delayedStart.a.get() as ads_mobile_sdk.zm3
				val delay = delayedStart.e
				// A positive delay schedules opcode 27 on controller.e. That opcode falls to the
				// else branch and calls controller.a(), so both paths end in the same call.
				if (delay > 0L) {
					controller.e.a(DispatchRunnable4(controller, 27.toByte()), delay)
				} else {
					controller.a()
				}
			}
			26 -> {
				com.vungle.ads.internal.ui.x.a(true, any as com.vungle.ads.internal.ui.x)
			}
			else -> {
				(any as ads_mobile_sdk.zm3).a()
			}
		}
	}

	/**
	 * observer is ignored, and value becomes the target.
	 */
	constructor(observer: io.sentry.android.ndk.c, value: io.sentry.l2, opcode: Byte) : this(value, opcode)
}

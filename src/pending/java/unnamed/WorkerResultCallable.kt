/*
 * Callable whose opcode picks one of seven tasks over two untyped arguments. Opcode 0 takes a
 * worker outcome and record and updates the stored work state. It may mark the work succeeded or
 * failed, re-enqueue it or reschedule it, and it releases blocked dependents. It returns whether a
 * reschedule notification is needed. The other opcodes delegate to helpers, as the comments on
 * each branch describe.
 */
package unnamed

import ads_mobile_sdk.a63
import ads_mobile_sdk.c8
import ads_mobile_sdk.da3
import ads_mobile_sdk.yk0
import android.content.Context
import com.vungle.ads.internal.executor.g
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.s0
import io.sentry.android.core.u0
import io.sentry.clientreport.b
import io.sentry.j5
import io.sentry.k7
import io.sentry.n1
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.util.HashMap
import java.util.concurrent.Callable

class WorkerResultCallable(
    val first: Any?,
    val second: Any?,
    val opcode: Byte,
) : Callable<Any?> {
    /**
     * Each argument is cast to the type its opcode expects, so a mismatch throws
     * ClassCastException.
     */
    override fun call(): Any? {
        return when (opcode.toInt()) {
            0 -> {
                val outcome = first as WorkerOutcome
                val record = second as WorkerRecord
                // Only a retry, an interrupted stop or unfinished work sets this to true; every
                // other handled path returns false.
                var shouldNotify = false
                val workerName = record.workerName
                val id = record.workSpecId
                val tracker = record.specDao
                val constraints = record.spec
                if (outcome is WorkerSuccess) {
                    val result = outcome.result
                    val status = tracker.getState(id)
                    val progress = record.database.progressDao()
                    // This database task runs on the progress database for the id before any state
                    // check, whatever the state turns out to be.
                    DbQueries.execute(progress.db, false, true, StringTask(id, 10))
                    // A missing state leaves everything untouched and returns false.
                    if (status != null) {
                        // The result is only applied while the work is RUNNING; any other
                        // unfinished state is rescheduled, and finished work is left alone.
                        if (status == WorkState.RUNNING) {
                            if (result is Success) {
                                LogSource.get().info(WorkerLogTag.TAG, "Worker result SUCCESS for $workerName")
                                // Periodic work goes to completePeriodic instead of being marked
                                // SUCCEEDED.
                                if (constraints.isPeriodic()) {
                                    record.completePeriodic()
                                } else {
                                    tracker.setState(WorkState.SUCCEEDED, id)
                                    DbQueries.execute(tracker.db, false, true, PairTask(result.outputData, id, 26))
                                    // One timestamp is shared by every dependent released in this
                                    // pass.
                                    val now = System.currentTimeMillis()
                                    val dependencies = record.dependencyDao
                                    // Move blocked dependents back to the queue once they may run
                                    for (labels in dependencies.dependentsOf(id)) {
                                        // Only BLOCKED dependents are candidates for release.
                                        if (tracker.getState(labels) != WorkState.BLOCKED) {
                                            continue
                                        }
                                        // A dependent is released only when this query on its id
                                        // returns true; otherwise it stays BLOCKED.
                                        if (!(DbQueries.execute(dependencies.db, true, false, StringQuery(labels, 11)) as Boolean)) {
                                            continue
                                        }
                                        LogSource.get().info(WorkerLogTag.TAG, "Setting status to enqueued for $labels")
                                        tracker.setState(WorkState.ENQUEUED, labels)
                                        tracker.setLastEnqueueTime(now, labels)
                                    }
                                }
                            } else if (result is Retry) {
                                LogSource.get().info(WorkerLogTag.TAG, "Worker result RETRY for $workerName")
                                record.reschedule(-256)
                                shouldNotify = true
                            } else {
                                LogSource.get().info(WorkerLogTag.TAG, "Worker result FAILURE for $workerName")
                                if (constraints.isPeriodic()) {
                                    record.completePeriodic()
                                } else {
                                    record.markFailed(result)
                                }
                            }
                        } else if (!status.isFinished()) {
                            // Work that is neither running nor finished is rescheduled with -512
                            // rather than the retry value.
                            record.reschedule(-512)
                            shouldNotify = true
                        }
                    }
                } else if (outcome is WorkerFailure) {
                    // A failure outcome is handled like a FAILURE result, without consulting the
                    // stored state.
                    val failure = outcome.result()
                    LogSource.get().info(WorkerLogTag.TAG, "Worker result FAILURE for $workerName")
                    if (constraints.isPeriodic()) {
                        record.completePeriodic()
                    } else {
                        record.markFailed(failure)
                    }
                } else if (outcome is IntValueHolder2) {
                    val n = outcome.getValue()
                    // The comparison with true makes a null stopReason take the same path as
                    // false.
                    if (constraints.stopReason == true) {
                        LogSource.get().debug(WorkerLogTag.TAG, "Worker ${constraints.workerClassName} was interrupted. Backing off.")
                        record.reschedule(n)
                        shouldNotify = true
                    } else {
                        val state = tracker.getState(id)
                        if (state != null && !state.isFinished()) {
                            LogSource.get().debug(WorkerLogTag.TAG, "Status for $id is $state; not doing any work and rescheduling for later execution")
                            // Unfinished work goes back to ENQUEUED with n stored as its stop
                            // reason and scheduleRequestedAt reset to -1.
                            tracker.setState(WorkState.ENQUEUED, id)
                            tracker.setStopReason(n, id)
                            tracker.setScheduleRequestedAt(-1L, id)
                            shouldNotify = true
                        } else {
                            LogSource.get().debug(WorkerLogTag.TAG, "Status for $id is $state ; not doing any work")
                            shouldNotify = false
                        }
                    }
                } else {
                    // Any other outcome type goes to ErrorReporter.fail, and the call returns null
                    // rather than a Boolean.
                    ErrorReporter.fail()
                    return null
                }
                shouldNotify
            }

            1 -> {
                val state = first as a63
                val context = second as Context
                val map = HashMap<Any?, Any?>()
                // The task passed to state.h.a fills map. Then a_4 receives the filled map, and
                // clearing it afterwards empties it before the result is returned.
                state.h.a(yk0.EVENT_ID_ORCAS_ENGINE_COMPOSE_STATE, ComposeStateTask(state, map, context, 11))
                val optOutStatus = state.a_4(map)
                map.clear()
                optOutStatus
            }

            2 -> {
                val holder = first as da3
                val type = second as c8
                // Ordinals 1 to 4 select a, b, c and d. Ordinal 0 and any higher ordinal go to
                // Errors.unreachable and then yield null.
                when (type.ordinal) {
                    1 -> holder.a.get()
                    2 -> holder.b.get()
                    3 -> holder.c.get()
                    4 -> holder.d.get()
                    else -> {
                        Errors.unreachable()
                        null
                    }
                }
            }

            3 -> {
                val task = first as Callable<Any?>
                val block = second as () -> Unit
                // The task and block are passed to g.a, and its result is returned.
                g.a(task, block)
            }

            4 -> {
                val message = first as n1
                val hint = second as k7
                // The message writes through a 512-char buffered writer using the encoding j5.d
                // over an in-memory stream. The stream's bytes are read inside the writer's use
                // block, and both resources are closed by use.
                ByteArrayOutputStream().use { out ->
                    BufferedWriter(OutputStreamWriter(out, j5.d), 512).use { w ->
                        message.a(w, hint)
                        out.toByteArray()
                    }
                }
            }

            5 -> {
                val message = first as n1
                val reports = second as b
                // This branch does the same as opcode 4, except that the second argument to
                // message.a is b instead of k7.
                ByteArrayOutputStream().use { out ->
                    BufferedWriter(OutputStreamWriter(out, j5.d), 512).use { w ->
                        message.a(w, reports)
                        out.toByteArray()
                    }
                }
            }

            else -> {
                val request = first as s0
                val options = second as SentryAndroidOptions
                // Returns whatever u0.c yields for the request's a field and the options.
                u0.c(request.a, options)
            }
        }
    }
}

/*
 * Runs one of sixteen suspend bodies, chosen by taskId, against a target object, as a resumable
 * state machine that create or invoke restart. The first entry has resumed false: the incoming
 * result goes through AppHelpers2.throwIfFailed, resumed is set, and a suspending operation is
 * called with this instance as its continuation. If that call returns COROUTINE_SUSPENDED the
 * marker is handed up, and the later resumption re-enters invokeSuspend with resumed true, where
 * the delivered result is checked and then returned, wrapped or replaced. Branches 0 and 14 park a
 * cancellable continuation on their target, and branches 5, 11 and 15 turn a DataStore snapshot
 * into a value object, using defaults when an exception other than cancellation occurs. The worker
 * branches read WorkManager input data before calling push-token or notification operations.
 */
package unnamed

import androidx.work.WorkerParameters
import com.zenromex.ForzaApp
import com.zenromex.notifications.CheckPulseWorker
import com.zenromex.notifications.CleanupNotificationsWorker
import com.zenromex.notifications.OnNewTokenWorker
import com.zenromex.notifications.OnReceiveNotificationWorker
import com.zenromex.widget.work.TeamWidgetUpdateWorker
import java.util.concurrent.CancellationException

/**
 * Suspend lambda shared by several call sites; [taskId] selects which body runs on [target].
 */
class CoroutineTask4(val target: Any?, completion: Continuation<Any?>?, val taskId: Byte) : SuspendLambda3(1, completion), Function1<Continuation<*>?, Any?> {
    /**
     * Separates the first entry from a resumption. It is set just before each suspending call, so
     * a resumption skips the setup and uses the delivered result. Nothing here sets it back to
     * false, so one instance serves a single run.
     */
    var resumed = false

    /**
     * Builds a fresh instance with the same target and taskId and with resumed false. The target
     * is cast to the type its branch expects, so a target of the wrong type fails here with
     * ClassCastException. Any taskId outside 0..14 maps to 15; for example, taskId 20 produces a
     * copy whose taskId is 15.
     */
    override fun create(completion: Continuation<Any?>?): Continuation<Any?> {
        return when (this.taskId.toInt()) {
            0 -> CoroutineTask4(this.target as SheetController, completion, 0)
            1 -> CoroutineTask4(this.target as CheckPulseWorker, completion, 1)
            2 -> CoroutineTask4(this.target as CleanupNotificationsWorker, completion, 2)
            3 -> CoroutineTask4(this.target as TaskHolder3, completion, 3)
            4 -> CoroutineTask4(this.target as TaskHolder4, completion, 4)
            5 -> CoroutineTask4(this.target as IntercomDeduper, completion, 5)
            6 -> CoroutineTask4(this.target as ContextAction, completion, 6)
            7 -> CoroutineTask4(this.target as Function1<Continuation<Any?>?, Any?>, completion, 7)
            8 -> CoroutineTask4(this.target as OnNewTokenWorker, completion, 8)
            9 -> CoroutineTask4(this.target as OnReceiveNotificationWorker, completion, 9)
            10 -> CoroutineTask4(this.target as PendingUpdateHost, completion, 10)
            11 -> CoroutineTask4(this.target as ShutdownStateStore, completion, 11)
            12 -> CoroutineTask4(this.target as TeamWidgetUpdateWorker, completion, 12)
            13 -> CoroutineTask4(this.target as ApiClient, completion, 13)
            14 -> CoroutineTask4(this.target as PagerStateHolder, completion, 14)
            else -> CoroutineTask4(this.target as UserFieldsStore, completion, 15)
        }
    }

    /**
     * Each call goes through create, so an earlier run's resumed flag on this instance is never
     * reused. The first step then runs with Unit as the initial result.
     */
    override fun invoke(p1: Continuation<*>?): Any? {
        return (create(p1 as Continuation<Any?>?) as CoroutineTask4).invokeSuspend(Unit)
    }

    /**
     * Within every branch, resumed false means first entry, and true means the suspending call has
     * finished and its outcome is in result.
     */
    override fun invokeSuspend(result: Any): Any? {
        // A suspending callee returns this marker when it will resume this continuation later.
        // Each branch passes it up unchanged, so the caller suspends as well.
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.taskId.toInt()) {
            0 -> {
                val target = this.target as SheetController
                if (this.resumed) {
                    if (!this.resumed) {
                        ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        // On resumption the value carried by the parked continuation is not used;
                        // after the check the branch completes with Unit.
                        AppHelpers2.throwIfFailed(result)
                        return Unit
                    }
                } else {
                    AppHelpers2.throwIfFailed(result)
                    // Set before parking, so that when the stored continuation is resumed,
                    // invokeSuspend takes the resumption path instead of parking again.
                    this.resumed = true
                    // The continuation wraps the intercepted form of this instance, so its later
                    // resume goes through the context's interceptor, not directly into
                    // invokeSuspend.
                    val cancellableContinuationImpl = CancellableContinuation(1, Continuation3.intercepted(this))
                    cancellableContinuationImpl.initCancellability()
                    // The flag is raised first, then the continuation is stored in target.job.
                    // This call stays suspended until something resumes that stored continuation.
                    target.visibleState.setValue(true)
                    target.job = cancellableContinuationImpl
                    // When getResult yields the suspended marker the call suspends; any other
                    // value ends the branch at once with Unit.
                    if (cancellableContinuationImpl.getResult() == coroutineSingletons) {
                        return coroutineSingletons
                    }
                    return Unit
                }
            }
            1 -> {
                val target = this.target as CheckPulseWorker
                if (this.resumed) {
                    if (!this.resumed) {
                        ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        AppHelpers2.throwIfFailed(result)
                        // The value from syncFcmToken arrives in result. It is unwrapped through
                        // its value field and converted with ResultKt.toResult, the same
                        // conversion the direct-return path uses.
                        return ResultKt.toResult((result as Result).value)
                    }
                } else {
                    AppHelpers2.throwIfFailed(result)
                    // Without an FcmToken string in the worker input, the branch returns
                    // EmptyResult and syncs nothing.
                    val token: String = target.worker.inputData.getString("FcmToken") ?: return EmptyResult()
                    val graph = ForzaApp.appGraph
                    // The component passed to PushTokenApi.syncFcmToken comes from
                    // AppComponent.current().
                    val component = AppComponent.current()
                    this.resumed = true
                    val outcome: Any? = PushTokenApi.syncFcmToken(component, token, this)
                    if (outcome == coroutineSingletons) {
                        return coroutineSingletons
                    }
                    // Reached only when syncFcmToken completed without suspending.
                    return ResultKt.toResult(outcome)
                }
            }
            2 -> {
                val target = this.target as CleanupNotificationsWorker
                if (this.resumed) {
                    if (this.resumed) {
                        AppHelpers2.throwIfFailed(result)
                        // On resumption, the value delivered by Job2.delay is returned as is.
                        return result
                    }
                    ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    AppHelpers2.throwIfFailed(result)
                    val graph = ForzaApp.appGraph
                    val component = AppComponent.current()
                    val durationUnit = DurationUnit.MILLISECONDS
                    val inputData = target.worker.inputData
                    // A missing expired_duration, or one not stored as a Long, becomes 0. For
                    // example, a stored 5000L is passed to Job2.delay as 5000 milliseconds.
                    val durationMs: Long = (inputData.keyValueMap["expired_duration"] as? Long) ?: 0L
                    this.resumed = true
                    val outcome: Any? = Job2.delay(component, DurationKt.durationOfLong(durationMs, durationUnit), this)
                    // Whatever Job2.delay returns directly is handed back unchanged, unless it is
                    // the suspended marker.
                    return if (outcome == coroutineSingletons) coroutineSingletons else outcome
                }
            }
            3 -> {
                val target = this.target as TaskHolder3
                if (this.resumed) {
                    if (!this.resumed) {
                        ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        AppHelpers2.throwIfFailed(result)
                        return Unit
                    }
                } else {
                    AppHelpers2.throwIfFailed(result)
                    this.resumed = true
                    // The value returned by target.run() is only compared with the suspended
                    // marker; any other value is dropped and Unit is returned.
                    if (target.run() == coroutineSingletons) {
                        return coroutineSingletons
                    }
                    return Unit
                }
            }
            4 -> {
                val target = this.target as TaskHolder4
                if (this.resumed) {
                    if (this.resumed) {
                        AppHelpers2.throwIfFailed(result)
                        return result
                    }
                    ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    AppHelpers2.throwIfFailed(result)
                    this.resumed = true
                    // This instance is passed as the continuation, so the eventual value of
                    // target.invoke comes back through result on resumption and is returned
                    // unchanged.
                    val outcome: Any? = target.invoke(this)
                    return if (outcome == coroutineSingletons) coroutineSingletons else outcome
                }
            }
            5 -> {
                val target = this.target as IntercomDeduper
                if (this.resumed) {
                    if (!this.resumed) {
                        ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    AppHelpers2.throwIfFailed(result)
                }
                // The try covers both the fresh read and the resumption. An exception raised while
                // checking a resumed result is therefore also logged and replaced with defaults,
                // except cancellation.
                try {
                    val prefsResult: Any?
                    if (this.resumed) {
                        AppHelpers2.throwIfFailed(result)
                        prefsResult = result
                    } else {
                        val dataStore = target.api.getData()
                        this.resumed = true
                        // The store's data flow and this continuation go to ComposeUtils4.lazy.
                        // Its outcome, returned directly or delivered on resumption, is treated as
                        // a preferences snapshot.
                        prefsResult = ComposeUtils4.lazy(dataStore, this)
                        if (prefsResult == coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }
                    val prefs = prefsResult as ThemePrefs
                    val cachedAttrs = prefs.get(IntercomDeduper.CACHED_ATTRIBUTES_KEY) as String?
                    val cachedAttributes = if (cachedAttrs != null) {
                        val decoded = TextUtils2.decode(cachedAttrs)
                        // A missing key and an empty decoded text both give "{}", so the first
                        // field of the entry is never empty.
                        if (decoded.length == 0) "{}" else decoded
                    } else {
                        "{}"
                    }
                    val earliestStr = prefs.get(IntercomDeduper.EARLIEST_UPDATE_AT_KEY) as String?
                    val earliestUpdateAt = if (earliestStr != null) {
                        // Stored text that does not parse as a Long, such as "abc", gives 0 just
                        // like a missing key; "1700" gives 1700.
                        TextUtils2.decode(earliestStr).toLongOrNull() ?: 0L
                    } else {
                        0L
                    }
                    return ParcelableCacheEntry(cachedAttributes, earliestUpdateAt)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that the catch-all below cannot turn a cancelled
                    // read into default values.
                    throw e
                } catch (e: Exception) {
                    IntercomDeduper.LOGGER.e(ProgramUtils.appendExceptionMessage(e, StringBuilder("Failed to read deduper fields from DataStore: ")))
                    // Any other failure yields a ParcelableCacheEntry built with its default
                    // arguments.
                    return ParcelableCacheEntry()
                }
            }
            6 -> {
                val target = this.target as ContextAction
                if (this.resumed) {
                    if (this.resumed) {
                        AppHelpers2.throwIfFailed(result)
                        return result
                    }
                    ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    AppHelpers2.throwIfFailed(result)
                    this.resumed = true
                    // ContextRunners.runnerFor picks a runner from this coroutine's context, which
                    // then executes target with this instance as its continuation. The outcome
                    // flows back as in branch 4.
                    val outcome: Any? = ContextRunners.runnerFor(this.context).execute(this, target)
                    return if (outcome == coroutineSingletons) coroutineSingletons else outcome
                }
            }
            7 -> {
                val target = this.target as Function1<Continuation<*>?, *>
                if (this.resumed) {
                    if (this.resumed) {
                        AppHelpers2.throwIfFailed(result)
                        return result
                    }
                    ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    AppHelpers2.throwIfFailed(result)
                    this.resumed = true
                    // Works like branch 6, except that the target is a bare one-argument function
                    // taking a continuation.
                    val outcome: Any? = ContextRunners.runnerFor(this.context).execute(this, target)
                    return if (outcome == coroutineSingletons) coroutineSingletons else outcome
                }
            }
            8 -> {
                val target = this.target as OnNewTokenWorker
                // Both input keys below are read from these worker parameters, not from the
                // worker's own inputData.
                val params: WorkerParameters = target.workerParams
                if (this.resumed) {
                    if (!this.resumed) {
                        ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        AppHelpers2.throwIfFailed(result)
                        return ResultKt.toResult((result as Result).value)
                    }
                } else {
                    AppHelpers2.throwIfFailed(result)
                    // Both FcmToken and TokenUploadReason must be present. If either is missing,
                    // the branch returns EmptyResult without uploading.
                    val token: String = params.inputData.getString("FcmToken") ?: return EmptyResult()
                    val reasonString: String = params.inputData.getString("TokenUploadReason") ?: return EmptyResult()
                    var matchedReason: UploadReason? = null
                    // A linear search returns the first UploadReason whose value equals the input
                    // text exactly. Text that matches no entry leaves matchedReason null.
                    val entriesIterator = UploadReason.entries.iterator()
                    while (entriesIterator.hasNext()) {
                        val candidate = entriesIterator.next()
                        if (candidate.value == reasonString) {
                            matchedReason = candidate
                            break
                        }
                    }
                    // An unmatched reason is reported through Errors.fail, and null is returned
                    // only if that call comes back.
                    if (matchedReason == null) {
                        Errors.fail("Collection contains no element matching the predicate.")
                        return null
                    }
                    val graph = ForzaApp.appGraph
                    val component = AppComponent.current()
                    this.resumed = true
                    // The token, the matched reason and this continuation go to uploadPushToken;
                    // its outcome is converted like the sync branch's.
                    val outcome: Any? = PushTokenApi.uploadPushToken(component, token, matchedReason, this)
                    if (outcome == coroutineSingletons) {
                        return coroutineSingletons
                    }
                    return ResultKt.toResult(outcome)
                }
            }
            9 -> {
                val target = this.target as OnReceiveNotificationWorker
                if (this.resumed) {
                    if (this.resumed) {
                        AppHelpers2.throwIfFailed(result)
                        return result
                    }
                    ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    AppHelpers2.throwIfFailed(result)
                    this.resumed = true
                    // processNotification receives this continuation, and its outcome is returned
                    // unchanged on either path.
                    val outcome: Any? = target.processNotification(this)
                    return if (outcome == coroutineSingletons) coroutineSingletons else outcome
                }
            }
            10 -> {
                val target = this.target as PendingUpdateHost
                if (this.resumed) {
                    if (!this.resumed) {
                        ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        AppHelpers2.throwIfFailed(result)
                        return Unit
                    }
                } else {
                    AppHelpers2.throwIfFailed(result)
                    // Nothing is applied when pendingUpdate() returns null or updateHandler is
                    // null. Both cases end with Unit without suspending.
                    val pending = target.pendingUpdate()
                    if (pending != null) {
                        // The pair's first element must be an UpdateKey and its second a
                        // PackedValue, whose packed field is forwarded. Other types fail with
                        // ClassCastException.
                        val tag = pending.first as UpdateKey
                        val tagValue = (pending.second as PackedValue).packed
                        val toUpdate = target.updateHandler
                        if (toUpdate != null) {
                            this.resumed = true
                            // The handler is cast to UpdateHandlerImpl. Its outcome is discarded,
                            // and Unit is returned both directly and on resumption.
                            val outcome: Any? = (toUpdate as UpdateHandlerImpl).applyUpdate(tag, tagValue, this)
                            if (outcome == coroutineSingletons) {
                                return coroutineSingletons
                            }
                            return Unit
                        }
                    }
                    return Unit
                }
            }
            11 -> {
                val target = this.target as ShutdownStateStore
                if (this.resumed) {
                    if (!this.resumed) {
                        ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    AppHelpers2.throwIfFailed(result)
                }
                try {
                    val prefsResult: Any?
                    if (this.resumed) {
                        AppHelpers2.throwIfFailed(result)
                        prefsResult = result
                    } else {
                        // Same read sequence as branch 5, applied to this store's api.
                        val dataStore = target.api.getData()
                        this.resumed = true
                        prefsResult = ComposeUtils4.lazy(dataStore, this)
                        if (prefsResult == coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }
                    val prefs = prefsResult as ThemePrefs
                    // Each key may be absent, which gives null. ShutdownState receives the time
                    // first, then the text and the extra string.
                    val text = prefs.get(ShutdownStateStore.STATE_TEXT_KEY) as String?
                    val time = prefs.get(ShutdownStateStore.STATE_TIME_KEY) as Long?
                    val extra = prefs.get(ShutdownStateStore.STATE_EXTRA_KEY) as String?
                    return ShutdownState(time, text, extra)
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation is not reported as a failed read.
                    throw e
                } catch (e: Exception) {
                    ShutdownStateStore.LOGGER.e(ProgramUtils.appendExceptionMessage(e, StringBuilder("Failed to read shutdown state from DataStore: ")))
                    // On failure all three fields are null, the same shape a store holding none of
                    // the keys would produce.
                    return ShutdownState(null, null, null)
                }
            }
            12 -> {
                val target = this.target as TeamWidgetUpdateWorker
                if (this.resumed) {
                    if (this.resumed) {
                        AppHelpers2.throwIfFailed(result)
                        return result
                    }
                    ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    AppHelpers2.throwIfFailed(result)
                    this.resumed = true
                    // processUpdate receives this continuation, and its outcome is returned
                    // unchanged whether it suspended or not.
                    val outcome: Any? = target.processUpdate(this)
                    return if (outcome == coroutineSingletons) coroutineSingletons else outcome
                }
            }
            13 -> {
                val target = this.target as ApiClient
                if (this.resumed) {
                    if (!this.resumed) {
                        ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        AppHelpers2.throwIfFailed(result)
                        // Both paths wrap the outcome in Result, so the caller sees the same shape
                        // whether fetchDecoded suspended or not.
                        return Result((result as Result).value)
                    }
                } else {
                    AppHelpers2.throwIfFailed(result)
                    this.resumed = true
                    // fetchDecoded is called with the client and this continuation.
                    val outcome: Any? = ResponseDecoder.fetchDecoded(target, this)
                    if (outcome == coroutineSingletons) {
                        return coroutineSingletons
                    }
                    return Result(outcome)
                }
            }
            14 -> {
                val target = this.target as PagerStateHolder
                if (this.resumed) {
                    if (!this.resumed) {
                        ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        AppHelpers2.throwIfFailed(result)
                        return Unit
                    }
                } else {
                    AppHelpers2.throwIfFailed(result)
                    this.resumed = true
                    // Same parking sequence as branch 0, except that the flag raised is
                    // target.state; the call suspends until target.job is resumed.
                    val cancellableContinuationImpl = CancellableContinuation(1, Continuation3.intercepted(this))
                    cancellableContinuationImpl.initCancellability()
                    target.state.setValue(true)
                    target.job = cancellableContinuationImpl
                    if (cancellableContinuationImpl.getResult() == coroutineSingletons) {
                        return coroutineSingletons
                    }
                    return Unit
                }
            }
            else -> {
                // Handles taskId 15 and any other value not matched above.
                val target = this.target as UserFieldsStore
                if (this.resumed) {
                    if (!this.resumed) {
                        ComposeUtils.logMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    AppHelpers2.throwIfFailed(result)
                }
                try {
                    val prefsResult: Any?
                    if (this.resumed) {
                        AppHelpers2.throwIfFailed(result)
                        prefsResult = result
                    } else {
                        val dataStore = target.api.getData()
                        this.resumed = true
                        // Same suspending read as branches 5 and 11; a suspended marker is passed
                        // up, and the resumed value arrives through result.
                        prefsResult = ComposeUtils4.lazy(dataStore, this)
                        if (prefsResult == coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }
                    val prefs = prefsResult as ThemePrefs
                    // Seven values are read through UserFieldsStore.read, in the order of its
                    // first to seventh keys, and passed positionally.
                    return UserFields(
                        UserFieldsStore.read(prefs, UserFieldsStore.FIRST_FIELD_KEY),
                        UserFieldsStore.read(prefs, UserFieldsStore.SECOND_FIELD_KEY),
                        UserFieldsStore.read(prefs, UserFieldsStore.THIRD_FIELD_KEY),
                        UserFieldsStore.read(prefs, UserFieldsStore.FOURTH_FIELD_KEY),
                        UserFieldsStore.read(prefs, UserFieldsStore.FIFTH_FIELD_KEY),
                        UserFieldsStore.read(prefs, UserFieldsStore.SIXTH_FIELD_KEY),
                        UserFieldsStore.read(prefs, UserFieldsStore.SEVENTH_FIELD_KEY)
                    )
                } catch (e: CancellationException) {
                    // Cancellation escapes unchanged rather than yielding default fields.
                    throw e
                } catch (e: Exception) {
                    target.logger.e(ProgramUtils.appendExceptionMessage(e, StringBuilder("Failed to load user fields from DataStore, returning defaults: ")))
                    // Any other failure is logged through target.logger and yields UserFields with
                    // its default arguments.
                    return UserFields()
                }
            }
        }
    }
}

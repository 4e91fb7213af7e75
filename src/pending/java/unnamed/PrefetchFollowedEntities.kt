/*
 * Runs one of four coroutine bodies from a single continuation class, picked by mode. Mode 0 runs
 * five background database tasks in a fixed order and merges the ids they return. Modes 1 and 2
 * run a caller's block under a shared lock: mode 1 lets a newer request of equal or higher
 * priority cancel the running one, while mode 2 enqueues a token instead. Any higher mode starts a
 * trace span, does prewarm work under a controller lock and maps failures to SDK failure types.
 * create copies the captured values into a fresh instance, and each body resumes by reading label
 * and the generic fields it filled before suspending.
 */
package unnamed

import ads_mobile_sdk.AppContextProvider
import ads_mobile_sdk.AttributeOptions
import ads_mobile_sdk.CancelledFailure
import ads_mobile_sdk.CuiName
import ads_mobile_sdk.InternalFailure
import ads_mobile_sdk.LinkOptions
import ads_mobile_sdk.PlayPrewarmer
import ads_mobile_sdk.SamplingOptions
import ads_mobile_sdk.SdkFailure
import ads_mobile_sdk.SpanFactory
import ads_mobile_sdk.SpanOptions
import ads_mobile_sdk.SpanRegistry
import ads_mobile_sdk.TimeoutFailure
import ads_mobile_sdk.TimingOptions
import ads_mobile_sdk.TraceSpan
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import io.sentry.i7
import io.sentry.o2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

/** Coroutine body shared by several suspend lambdas; [mode] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class PrefetchFollowedEntities : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Step at which the active body resumes. Each body sets it before a call that may suspend, and
     * an out-of-range value makes the body report an illegal state and return null.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Holds the database in mode 0 (steps 1 to 4), the lock in modes 1 and 2, and the controller
     * in the report body.
     */
    @JvmField
    var resource: Any? = null

    /**
     * Holds the receiver from create in modes 1 and 2 until step 0 replaces it with the request or
     * token. In mode 0 it holds followed teams at step 5 only, and in the report body it holds the
     * span.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Fixed at construction: 0, 1 and 2 select their bodies, and any other value runs the report
     * body.
     */
    @JvmField
    val mode: Byte

    /**
     * Holds the caller's block in modes 1 and 2, the PlayPrewarmer in the report body, and the
     * teams list in mode 0 from step 4.
     */
    @JvmField
    var block: Any? = null

    @JvmField
    var argument: Any? = null

    /**
     * Holds the database given to the mode 0 constructor and the message in the report body. In
     * modes 1 and 2 it holds the mutex only while waiting for the lock.
     */
    @JvmField
    var pending: Any? = null

    /**
     * Holds the MutationOwner in modes 1 and 2, a saved list in mode 0, and the span in the report
     * body.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Holds the mutex in modes 1 and 2, read again on every entry. It holds a saved list in mode 0
     * and the lock in the report body.
     */
    @JvmField
    var mutex: Any? = null

    /**
     * Builds a mode 1 or 2 body; mode 2 passes a SequentialMutex as mutex. The receiver is set
     * later by create.
     */
    constructor(
        owner: MutationOwner?,
        mutex: Any?,
        block: Function1<*, *>?,
        completion: TaskContinuation,
        mode: Byte,
    ) : super(2, completion) {
        this.mode = mode
        this.owner = owner
        this.mutex = mutex
        this.block = block
    }

    /**
     * Builds a mode 0 body, keeping the database in pending until step 0 moves it to resource.
     */
    constructor(database: SQLiteDatabase?, completion: TaskContinuation) : super(2, completion) {
        mode = 0
        pending = database
    }

    /**
     * Builds the report body, with the controller in block and the message in argument.
     */
    constructor(controller: PlayPrewarmer?, message: String?, completion: TaskContinuation) : super(2, completion) {
        mode = 3
        block = controller
        argument = message
    }

    /**
     * Returns a fresh instance carrying the captured values, so each start has its own label and
     * fields; value is kept as the receiver, except in the report mode, which ignores it.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        when (mode.toInt()) {
            0 -> {
                val lambda = PrefetchFollowedEntities(pending as SQLiteDatabase?, completion)
                lambda.argument = value
                return lambda
            }
            1 -> {
                val lambda = PrefetchFollowedEntities(
                    owner as MutationOwner?,
                    mutex as MutationMutex?,
                    block as Function1<*, *>?,
                    completion,
                    1,
                )
                // Step 0 reads this as the TaskScope whose job the request is tied to.
                lambda.scope = value
                return lambda
            }
            2 -> {
                val lambda = PrefetchFollowedEntities(
                    owner as MutationOwner?,
                    mutex as SequentialMutex?,
                    block as Function1<*, *>?,
                    completion,
                    2,
                )
                lambda.scope = value
                return lambda
            }
            else -> return PrefetchFollowedEntities(block as PlayPrewarmer?, argument as String?, completion)
        }
    }

    /**
     * Every call starts a new instance at label 0 with Unit, so a previous run's state is never
     * reused; p1 is dropped in the report mode.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode.toInt()) {
        0, 1, 2 -> (create(p1, p2 as TaskContinuation) as PrefetchFollowedEntities).invokeSuspend(Unit)
        else -> PrefetchFollowedEntities(block as PlayPrewarmer?, argument as String?, p2 as TaskContinuation)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? = when (mode.toInt()) {
        0 -> prefetchFollowedTeams(result)
        1 -> runMutation(result)
        2 -> runTaskMutation(result)
        else -> runSentryReport(result)
    }

    /**
     * Returns an Outcome wrapping either the merged id list or an OutcomeFailure. Every failure
     * after step 0 is caught into the Outcome, while a failed result at step 0 is checked outside
     * the try and escapes as a throw.
     */
    private fun prefetchFollowedTeams(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val step = label.toInt()
        if (step !in 0..5) {
            ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Only step 0 takes the database from pending; later steps restore it from resource.
        var db: SQLiteDatabase? = null
        if (step == 0) {
            AppHelpers2.throwIfFailed(result)
            db = pending as SQLiteDatabase?
        }
        val value: Any = try {
            lateinit var teams: List<EntityId>
            lateinit var followedTeams: List<EntityId>
            lateinit var tournaments: List<EntityId>
            lateinit var players: List<EntityId>
            // Restore the lists saved before the previous suspension.
            when (step) {
                1 -> db = resource as SQLiteDatabase?
                2 -> {
                    teams = owner as List<EntityId>
                    db = resource as SQLiteDatabase?
                }
                3 -> {
                    teams = mutex as List<EntityId>
                    followedTeams = owner as List<EntityId>
                    db = resource as SQLiteDatabase?
                }
                4 -> {
                    teams = block as List<EntityId>
                    tournaments = mutex as List<EntityId>
                    followedTeams = owner as List<EntityId>
                    db = resource as SQLiteDatabase?
                }
                // No database is restored here because step 4 cleared resource after issuing the
                // last query.
                5 -> {
                    teams = block as List<EntityId>
                    players = mutex as List<EntityId>
                    tournaments = owner as List<EntityId>
                    followedTeams = scope as List<EntityId>
                }
            }
            // The resumed task's result is checked inside the try, so a failed query becomes an
            // OutcomeFailure rather than a throw.
            if (step != 0) {
                AppHelpers2.throwIfFailed(result)
            }
            var response: Any? = result
            if (step == 0) {
                // Before each call, argument and scope are cleared, live lists and db are saved,
                // and label is advanced so a resume lands on the matching restore case. A call
                // that returns without suspending falls through to the next block with its value
                // in response.
                argument = null
                resource = db
                scope = null
                label = 1
                response = CardHelper.withDispatcher(
                    DispatcherGroup.background,
                    DatabaseTask(db, "home_team", "local_priority", null, 22),
                    this,
                )
                if (response === suspended) return suspended
            }
            if (step <= 1) {
                // Each number is widened with toLong, so an Int 7 and a Long 7 both become
                // TeamId(7).
                teams = (response as Iterable<Number>).map { TeamId(it.toLong()) }
                argument = null
                resource = db
                scope = null
                owner = teams
                label = 2
                response = CardHelper.withDispatcher(
                    DispatcherGroup.background,
                    DatabaseTask(db, "followed_team", null, null, 22),
                    this,
                )
                if (response === suspended) return suspended
            }
            if (step <= 2) {
                followedTeams = (response as Iterable<Number>).map { TeamId(it.toLong()) }
                argument = null
                resource = db
                scope = null
                owner = followedTeams
                // The slot holding teams moves at each step (owner, then mutex, then block), and
                // the restore cases above must mirror this layout exactly.
                mutex = teams
                label = 3
                response = CardHelper.withDispatcher(
                    DispatcherGroup.background,
                    DatabaseTask(db, "followed_tournament", "local_priority", null, 22),
                    this,
                )
                if (response === suspended) return suspended
            }
            if (step <= 3) {
                tournaments = (response as Iterable<Number>).map { TournamentId(it.toLong()) }
                argument = null
                resource = db
                scope = null
                owner = followedTeams
                mutex = tournaments
                block = teams
                label = 4
                response = CardHelper.withDispatcher(
                    DispatcherGroup.background,
                    DatabaseTask(db, "followed_player__player", null, null, 22),
                    this,
                )
                if (response === suspended) return suspended
            }
            if (step <= 4) {
                players = (response as Iterable<Number>).map { PlayerId(it.toLong()) }
                argument = null
                // resource is cleared because no step after this one reads the database.
                resource = null
                scope = followedTeams
                owner = tournaments
                mutex = players
                block = teams
                label = 5
                response = CardHelper.withDispatcher(
                    DispatcherGroup.background,
                    DatabaseTask(db, "followed_match", null, null, 22),
                    this,
                )
                if (response === suspended) return suspended
            }
            // distinct keeps the first of equal ids in query order, then ids with value 0 or below
            // are dropped; for example, a TeamId(0) from home_team never reaches the result.
            val matches = (response as Iterable<Number>).map { MatchId(it.toLong()) }
            // Merge every followed id, drop duplicates and keep only positive ids.
            (teams + followedTeams + tournaments + players + matches).distinct().filter { 0L < it.value }
        } catch (e: Throwable) {
            OutcomeFailure(e)
        }
        return Outcome(value)
    }

    /**
     * Runs the block under the mutex's lock at most once per request. It claims the current slot
     * first, waits for the lock, runs the block, then clears the slot if it still holds this
     * request, and unlocks on every path.
     */
    private fun runMutation(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var mutation = mutex as MutationMutex
        val step = label.toInt()
        lateinit var request: MutationRequest
        lateinit var lock: SuspendLock
        lateinit var function: Function1<Any?, Any?>
        when (step) {
            0 -> {
                AppHelpers2.throwIfFailed(result)
                val caller = scope as TaskScope
                val owner = this.owner as MutationOwner
                // The caller's context must hold a job; otherwise !! throws before the slot or
                // lock is touched.
                val job = caller.coroutineContext.get(JobKeys.job)!! as TaskJob
                request = MutationRequest(owner, job)
                val current = mutation.current
                loop@ while (true) {
                    // A newcomer is rejected only when its priority is strictly lower. For
                    // example, if the running request has priority 2, a new one with priority 1
                    // gets this CancellationException while holding no lock, and one with priority
                    // 2 or 3 takes over.
                    val previous = current.get() as MutationRequest?
                    if (previous != null && request.priority < previous.priority) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    // A failed swap is retried while the slot still holds previous; if another
                    // request got in, the outer loop re-reads it and checks priority again.
                    do {
                        if (current.compareAndSet(previous, request)) {
                            if (previous != null) {
                                // The replaced request's job is cancelled. Its own cleanup then
                                // finds the slot no longer holds it and leaves the newcomer in
                                // place.
                                previous.job.cancel(null)
                            }
                            val lockImpl = mutation.lock
                            lock = lockImpl
                            function = block as Function1<Any?, Any?>
                            scope = request
                            resource = lock
                            argument = function
                            pending = mutation
                            // label 1 is set first because lock may suspend and resumes this body
                            // at step 1 once the lock is held.
                            label = 1
                            if (lockImpl.lock(this) === suspended) return suspended
                            break@loop
                        }
                    } while (current.get() === previous)
                }
            }
            1 -> {
                mutation = pending as MutationMutex
                function = argument as Function1<Any?, Any?>
                lock = resource as SuspendLock
                request = scope as MutationRequest
                AppHelpers2.throwIfFailed(result)
            }
            // Step 2 is reached when the block suspended; its result or failure arrives here.
            2 -> {
                mutation = argument as MutationMutex
                lock = resource as SuspendLock
                request = scope as MutationRequest
            }
            else -> {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        var response: Any? = result
        var failure: Throwable? = null
        if (step == 2) {
            try {
                AppHelpers2.throwIfFailed(result)
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            try {
                scope = request
                resource = lock
                argument = mutation
                pending = null
                // label 2 is set before the block runs, so if it suspends the lock stays held
                // until the resume at step 2.
                label = 2
                response = function.invoke(this)
            } catch (e: Throwable) {
                failure = e
            }
            if (failure == null && response === suspended) return suspended
        }
        try {
            // Clear the slot only while it still holds this request.
            val current = mutation.current
            // The loop ends once the swap succeeds or another request owns the slot.
            while (!current.compareAndSet(request, null) && current.get() === request) {
            }
            // A failure is rethrown only after the slot is cleared, and finally releases the lock
            // on every path so the next waiter can proceed.
            if (failure != null) throw failure
        } finally {
            lock.unlock(null)
        }
        return response
    }

    /**
     * Follows the same lock, run and cleanup steps as runMutation, but does no priority check and
     * cancels no earlier job. Instead it hands its token to enqueue before waiting for the lock.
     */
    private fun runTaskMutation(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var sequential = mutex as SequentialMutex
        val step = label.toInt()
        lateinit var token: MutationToken
        lateinit var lock: SuspendLock
        lateinit var function: Function1<Any?, Any?>
        when (step) {
            0 -> {
                AppHelpers2.throwIfFailed(result)
                val caller = scope as TaskScope
                val owner = this.owner as MutationOwner
                val job = caller.coroutineContext.get(JobKeys.job)!! as TaskJob
                token = MutationToken(owner, job)
                sequential.enqueue(token)
                val lockImpl = sequential.lock
                lock = lockImpl
                function = block as Function1<Any?, Any?>
                scope = token
                resource = lock
                argument = function
                pending = sequential
                label = 1
                // A suspension here resumes at step 1 with the lock held.
                if (lockImpl.lock(this) === suspended) return suspended
            }
            1 -> {
                sequential = pending as SequentialMutex
                function = argument as Function1<Any?, Any?>
                lock = resource as SuspendLock
                token = scope as MutationToken
                AppHelpers2.throwIfFailed(result)
            }
            2 -> {
                sequential = argument as SequentialMutex
                lock = resource as SuspendLock
                token = scope as MutationToken
            }
            else -> {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        var response: Any? = result
        var failure: Throwable? = null
        if (step == 2) {
            try {
                AppHelpers2.throwIfFailed(result)
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            try {
                scope = token
                resource = lock
                argument = sequential
                pending = null
                // Setting label 2 before invoking keeps the lock held across a suspension of the
                // block.
                label = 2
                response = function.invoke(this)
            } catch (e: Throwable) {
                failure = e
            }
            if (failure == null && response === suspended) return suspended
        }
        try {
            // Clear the slot only while it still holds this token.
            val current = sequential.current
            // The loop stops when the token is removed or another value has replaced it.
            while (!current.compareAndSet(token, null) && current.get() === token) {
            }
            if (failure != null) throw failure
        } finally {
            // The lock is released whether the block succeeded or failed.
            lock.unlock(null)
        }
        return response
    }

    /**
     * Starts a span, takes the controller lock, and then sets up the client and replaces the
     * prewarm job. It closes the span on both paths, mapping any failure to an SDK failure type
     * before rethrowing it.
     */
    private fun runSentryReport(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val controller: PlayPrewarmer
        val message: String?
        val span: TraceSpan
        val closeable: TraceSpan
        lateinit var lock: SuspendLockImpl
        var failure: Throwable? = null
        when (label.toInt()) {
            0 -> {
                AppHelpers2.throwIfFailed(result)
                controller = block as PlayPrewarmer
                val tracer = controller.tracer
                val name = CuiName.CUI_NAME_PLAY_PREWARM
                message = argument as String?
                val attributes = NoAttributes.INSTANCE
                val options = SpanOptions(TimingOptions(), SamplingOptions(), LinkOptions(), AttributeOptions())
                // Nest under an already running span when there is one.
                val nested = SpanRegistry.instance().current != null
                span = if (nested) {
                    SpanRegistry.startSpan(name, attributes, true)
                } else {
                    SpanFactory.startSpan(tracer, name, attributes, options)
                }
                closeable = span
                val acquired: Any? = try {
                    lock = controller.lock
                    resource = controller
                    pending = message
                    scope = span
                    owner = span
                    mutex = lock
                    // label 2 marks a nested span and label 1 a new one; both resume in the same
                    // branch.
                    if (nested) label = 2 else label = 1
                    // A failure while taking the lock is kept in failure rather than thrown, so it
                    // still goes through the span error path below.
                    lock.lock(this)
                } catch (e: Throwable) {
                    failure = e
                    null
                }
                if (failure == null && acquired === suspended) return suspended
            }
            // Both labels resume here once the lock is held, restoring the values saved at step 0.
            1, 2 -> {
                lock = mutex as SuspendLockImpl
                closeable = owner as TraceSpan
                span = scope as TraceSpan
                message = pending as String?
                controller = resource as PlayPrewarmer
                try {
                    AppHelpers2.throwIfFailed(result)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            else -> {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (failure == null) {
            try {
                try {
                    // The client is created once and cached on the controller. applicationContext
                    // is preferred, and the context itself is used when it is null.
                    var client = controller.client
                    if (client == null) {
                        val context = controller.contextSource.context
                        client = o2(AppContextProvider(context.applicationContext ?: context), 12)
                        controller.client = client
                    }
                    // elapsedRealtime is a monotonic millisecond count since boot, so changes to
                    // the wall clock do not affect it.
                    controller.lastStartMillis = SystemClock.elapsedRealtime()
                    val tags = i7()
                    // An empty message adds nothing. A null message throws from !!, which the
                    // outer catch turns into failure and which ends as an InternalFailure.
                    if (message!!.isNotEmpty()) {
                        tags.a.add(message)
                    }
                    client.a(i7(tags))
                    // The earlier job is cancelled before its reference is overwritten.
                    controller.job?.cancel(null)
                    controller.job = CardHelper.launchJob(
                        controller.scope,
                        null,
                        null,
                        PrewarmTask(controller, null, 8),
                        3,
                    )
                } finally {
                    // finally releases the lock even when the work throws, before the outer catch
                    // records the failure.
                    lock.unlock(null)
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        val error = failure
        // On success the span is closed with no cause and Unit is returned.
        if (error == null) {
            Closeables.closeFinally(closeable, null)
            return Unit
        }
        try {
            // Every failure is set on the span. A PassThroughError is rethrown unchanged, before
            // it can be recorded as an exception.
            span.setError(error)
            if (error is PassThroughError) {
                throw error
            }
            // Cancellations are marked as errors but not recorded as exceptions.
            if (error !is TimeoutCancellationException && error !is CancellationException) {
                span.recordException(error)
            }
            // TimeoutCancellationException extends CancellationException, so it must be checked
            // first. If the order were swapped, a timeout would become a CancelledFailure instead
            // of a TimeoutFailure.
            if (error is TimeoutCancellationException) {
                throw TimeoutFailure(error)
            }
            if (error is CancellationException) {
                throw CancelledFailure(error)
            }
            if (error is SdkFailure) {
                throw error
            }
            // Failures that are not already SdkFailure are wrapped, so callers only see SDK
            // failure types or a PassThroughError.
            throw InternalFailure(error)
        } catch (thrown: Throwable) {
            // The span is closed with the thrown error as its cause before that error propagates,
            // so the span is closed exactly once on either path.
            try {
                throw thrown
            } finally {
                Closeables.closeFinally(closeable, thrown)
            }
        }
    }
}

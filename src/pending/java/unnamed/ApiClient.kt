/*
 * Derives this taxpayer's state streams from a persisted load state and the shared store, and
 * writes submission status changes back to the store. The init block builds three StateFlows in
 * order: cacheState unwraps the loaded data, resultFlow picks this taxpayer's entry from the
 * store's submissions map, and pageFlow combines both into a form. Each suspend action first waits
 * for a non-null cached state, then updates the store keyed by that state. refreshGate keeps
 * fetchAndApply calls from overlapping. pendingState holds the match from the latest updatePending
 * call, and any earlier load is cancelled.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * [SyncStateHolder] that forwards to [delegate] and exposes the submission state kept for [taxpayerId].
 */
class ApiClient(
    private val delegate: SyncStateHolder,
    private val taxpayerId: String,
    scope: TaxState,
) : SyncStateHolder by delegate {

    private val syncState: StateFlow<SyncSnapshot?> = delegate.store.state
    private val manager: StateFlow<LoadState?> = persistedState(
        this,
        delegate.environment.persistence().database,
        taxpayerId,
        scope,
        null,
        { it },
        24,
    )

    private val refreshGate = Mutex()
    private val pendingState = MutableStateFlow<Match?>(null)
    private var pendingJob: Job? = null

    private val cacheState: StateFlow<TaxState?>
    private val resultFlow: StateFlow<Submission?>
    private val pageFlow: StateFlow<SubmissionForm?>

    init {
        val dispatcher = Dispatchers.Default

        val stateStarted = sharingPolicy()
        val storedEntry = manager.value
        // LoadedState and ReloadingState both expose data, so a reload keeps the last data
        // visible; any other entry, including null, maps to null.
        cacheState = manager
            // The current value already serves as the initial state.
            .dropWhile { it == storedEntry }
            .map { entry ->
                when (entry) {
                    is LoadedState -> entry.data
                    is ReloadingState -> entry.data
                    else -> null
                }
            }
            .flowOn(dispatcher)
            .stateIn(
                this,
                stateStarted,
                when (storedEntry) {
                    is LoadedState -> storedEntry.data
                    is ReloadingState -> storedEntry.data
                    else -> null
                },
            )

        val submissions = delegate.store.submissions
        val submissionStarted = sharingPolicy()
        val storedSubmissions = submissions.value
        // If the submissions map has no key for taxpayerId, resultFlow holds null.
        resultFlow = submissions
            .dropWhile { it == storedSubmissions }
            .map { it[taxpayerId] }
            .flowOn(dispatcher)
            .stateIn(this, submissionStarted, storedSubmissions[taxpayerId])

        // Nothing is emitted until cacheState is non-null. Null results from buildSubmissionForm
        // are filtered out, so pageFlow keeps its last form.
        pageFlow = combine(cacheState.filterNotNull(), resultFlow) { state, submission ->
            buildSubmissionForm(state, submission)
        }
            .filterNotNull()
            .flowOn(dispatcher)
            .stateIn(this, sharingPolicy(), null)
    }

    val onPendingChanged: (MatchSelection?) -> Unit = ::updatePending

    /**
     * A true argument marks the status SubmittedConfirmed. A false argument resets it to
     * NotSubmitted.
     */
    suspend fun submitAndAwait(bypassPreflight: Boolean) {
        val taxpayerState = cacheState.filterNotNull().first()

        delegate.store.update(taxpayerState) { snapshot ->
            snapshot.copy(submitStatus = if (bypassPreflight) SubmitStatus.SubmittedConfirmed else SubmitStatus.NotSubmitted)
        }
    }

    suspend fun fetchAndApply(
        stateMachine: suspend (String) -> Unit,
        policy: (Throwable) -> Unit,
    ) {
        // Only one submission runs at a time; a second call returns at once.
        if (!refreshGate.tryLock()) return

        try {
            val syncSnapshot = syncState.filterNotNull().first()
            val snapshot = cacheState.filterNotNull().first()
            val form = pageFlow.filterNotNull().first().fields

            // An incomplete or unconfirmed form returns without submitting, and the finally block
            // still releases the gate.
            if (!form.isComplete || !form.isConfirmed) return

            // On success, stateMachine runs with the returned id before the status becomes
            // SubmittedUnconfirmed. A failure goes to policy instead of being thrown.
            submitAnswers(this, syncSnapshot, snapshot, form.answers)
                .onSuccess { id ->
                    stateMachine(id)
                    delegate.store.update(snapshot) { state ->
                        state.copy(submitStatus = SubmitStatus.SubmittedUnconfirmed)
                    }
                }
                .onFailure { policy(it) }
        } finally {
            // Unlocking in finally covers early returns and exceptions; otherwise every later call
            // would fail tryLock and return at once.
            refreshGate.unlock()
        }
    }

    suspend fun submitBatch(
        signer: Signer,
        sandbox: Boolean,
        awaitClearance: Clearance,
    ) {
        val snapshot = cacheState.filterNotNull().first()
        // dispatchBatch runs on the IO dispatcher after the cached state has been awaited.
        withContext(Dispatchers.IO) {
            dispatchBatch(snapshot, this@ApiClient, sandbox, signer, awaitClearance)
        }
    }

    suspend fun scheduleRetry(
        nowMillis: Long,
        stage: Int,
    ) {
        val snapshot = cacheState.filterNotNull().first()

        // stage is stored as retryAttempt and nowMillis as syncRetryAt.
        delegate.store.update(snapshot) {
            it.copy(
                retryAttempt = stage,
                syncRetryAt = nowMillis,
            )
        }
    }

    /**
     * Clears the pending value for `null`; otherwise loads the new one in a coroutine.
     */
    fun updatePending(line: MatchSelection?) {
        // Cancelling the previous load stops a slower, earlier load from overwriting a newer
        // selection.
        pendingJob?.cancel()
        if (line == null) {
            pendingState.update { null }
            return
        }

        pendingJob = launch {
            val match = loadMatch(line)
            // If the job was cancelled while loadMatch ran, this throws, so a stale match is never
            // written.
            ensureActive()
            pendingState.value = match
        }
    }

}

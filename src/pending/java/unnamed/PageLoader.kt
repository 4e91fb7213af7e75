/*
 * Builds a chain of state flows for one page keyed by id. The coupon store's state is unwrapped
 * into a coupon, and that coupon's couponId selects a team store whose state is unwrapped the same
 * way. The page's item record is looked up beside them. The suspending methods wait for a coupon,
 * then save pending items through the repository, while setRequest fetches match data before
 * publishing a dialog request. All flows run in the delegate's coroutine scope.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Property initializers run in declaration order, so input must stay above output and pending
 * above combined; moving one below its user makes the user read an uninitialized field.
 */
class PageLoader(
    private val delegate: SyncStateHolder,
    val id: Long,
    coupon: ExpertCoupon?,
    team: TeamScope?,
) : SyncStateHolder by delegate {

    val owner: IntValueHolder = delegate.repository.owner

    private val state: StateFlow<DataState<ExpertCoupon>?> = observeStore(
        this,
        delegate.dataSources.expertStores.value.couponStore.value,
        id,
        coupon,
        null,
        { it },
        24,
    )

    /**
     * Both Loaded and Failed yield their carried value, and any other state yields null. The
     * initial value is computed from state.value right away, so readers see it before any
     * collection starts.
     */
    private val input: StateFlow<ExpertCoupon?> = state.value.let { current ->
        state
            .onStart { emit(current) }
            .mapLatest { value ->
                when (value) {
                    is Loaded -> value.value
                    is Failed -> value.value
                    else -> null
                }
            }
            .flowOn(Dispatchers.Default)
            .stateIn(
                this,
                defaultSharingStarted(),
                when (current) {
                    is Loaded -> current.value
                    is Failed -> current.value
                    else -> null
                },
            )
    }

    private val output: StateFlow<DataState<TeamScope>?> =
        if (coupon != null) {
            observeStore(
                this,
                dataSources.teamStores().teamStore.value,
                coupon.couponId.toString(),
                team,
                null,
                { it },
                24,
            )
        } else {
            // flatMapLatest drops the previous team subscription whenever the coupon id changes;
            // for example, id 5 then 7 cancels the observation under key "5". Until the first
            // coupon arrives, the value is Empty(null).
            input
                .filterNotNull()
                .map { it.couponId }
                .flatMapLatest { couponId ->
                    observeStore(
                        this,
                        dataSources.teamStores().teamStore.value,
                        couponId.toString(),
                        team,
                        null,
                        { it },
                        24,
                    )
                }
                .flowOn(Dispatchers.Default)
                .stateIn(this, defaultSharingStarted(), Empty(null))
        }

    /**
     * Unwraps the team state exactly as input unwraps the coupon state.
     */
    private val pending: StateFlow<TeamScope?> = output.value.let { current ->
        output
            .onStart { emit(current) }
            .mapLatest { value ->
                when (value) {
                    is Loaded -> value.value
                    is Failed -> value.value
                    else -> null
                }
            }
            .flowOn(Dispatchers.Default)
            .stateIn(
                this,
                defaultSharingStarted(),
                when (current) {
                    is Loaded -> current.value
                    is Failed -> current.value
                    else -> null
                },
            )
    }

    /**
     * Picks this page's record out of the repository's records by id; the value is null when no
     * record exists for id.
     */
    private val result: StateFlow<ItemRecord?> = delegate.repository.itemRecords.let { records ->
        val current = records.value
        records
            .onStart { emit(current) }
            .mapLatest { it[id] }
            .flowOn(Dispatchers.Default)
            .stateIn(this, defaultSharingStarted(), current[id])
    }

    /**
     * Nothing is emitted until input and pending are both non-null, while result may be null. The
     * value comes from pending.coupon alone; the other two flows only gate and re-trigger it.
     */
    private val combined =
        combine(input.filterNotNull(), pending.filterNotNull(), result) { coupon, pending, result ->
            pending.coupon
        }
            .flowOn(Dispatchers.Default)
            .stateIn(this, defaultSharingStarted(), null)

    /**
     * Holds the current dialog request, where null means none; only setRequest writes it.
     */
    private val requestFlow: MutableStateFlow<CouponAnalysisDialogInfo?> = MutableStateFlow(null)

    private val mutex = Mutex()

    /**
     * Clears the request through the same path as setRequest(null).
     */
    val callback: () -> Unit = { setRequest(null) }

    /**
     * Suspends until a coupon exists; result.first returns its current value at once. It then
     * saves a RecordItem built from the mapped record, or from null when there is no record.
     */
    suspend fun collectState() {
        val couponInfo = input.filterNotNull().first()
        val record = result.first()
        repository.savePending(couponInfo, RecordItem(record?.let { mapProduct(it) }))
    }

    suspend fun updateCursor(index: Int?) {
        val couponInfo = input.filterNotNull().first()
        // Both 0 and null become EmptyItem; for example, 3 becomes CursorItem(3).
        val replacement = index.takeIf { it != 0 }?.let { CursorItem(it) } ?: EmptyItem
        repository.savePending(couponInfo, replacement)
    }

    fun setRequest(match: Match?) {
        // Clearing happens synchronously, whereas a match starts a coroutine, so its request
        // appears only later.
        if (match == null) {
            requestFlow.update { null }
        } else {
            launch {
                delegate.repository.fetchMatchDataIfStale(match.matchId)
                // An ended or penalty match records Ended for this page and never sets a request.
                if (isEndedOrPenalty(match)) {
                    repository.saveMatchPending(id, MatchPendingState.Ended)
                    return@launch
                }
                // Only markets without price options are fetched, and duplicate ids collapse in
                // the set.
                val marketIds = markets
                    .filter { it.priceOptions.isEmpty() }
                    .map { it.marketId }
                    .toSet()
                delegate.repository.fetchMetaAndStory(match.matchId, marketIds)
                // The request is published only after both fetches return; if either throws,
                // requestFlow keeps its prior value.
                requestFlow.update { DefaultCouponInfo(match, null, 2) }
            }
        }
    }

    // Runs at most once at a time; returns right away while another run holds the lock.
    suspend fun executeWithLock(
        onReady: suspend (String) -> Unit,
        onReset: () -> Unit,
    ) {
        if (!mutex.tryLock()) return

        // The finally block releases the lock on every exit, including the early return after
        // onReset and any exception from onReady or savePending.
        try {
            val couponInfo = input.filterNotNull().first()
            val record = result.first()
            val reference = couponInfo.reference
            // Inlay coupons and coupons without a reference go to onReset, and nothing is saved.
            if (couponInfo.isInlay || reference == null) {
                onReset()
                return
            }

            // onReady runs before the save, so if it throws, savePending is skipped.
            onReady(reference)
            repository.savePending(couponInfo, RecordItem(record?.let { mapProduct(it) }))
        } finally {
            mutex.unlock()
        }
    }
}

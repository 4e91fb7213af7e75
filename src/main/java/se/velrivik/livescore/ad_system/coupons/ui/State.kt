/*
 * Builds Compose state for a coupon screen from the coupons service, the notification data source
 * and the data settings found in composition locals. A coupon record comes from a per-coupon state
 * flow, and user edits are written back into that same flow. The round-stop countdown, the
 * selection summary and the match list are derived from the record, and the match list is polled
 * until the matches end. Match notification status combines two Rx streams into one value.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap

import io.reactivex.rxkotlin.Observables

import java.text.NumberFormat

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.asFlow
import kotlinx.datetime.Clock

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import se.velrivik.livescore.ad_system.coupons.CouponMatches
import se.velrivik.livescore.ad_system.coupons.CouponRecord
import se.velrivik.livescore.ad_system.coupons.id
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.components.LocalDataSettings
import se.velrivik.livescore.platform.components.LocalNotificationDataSource
import se.velrivik.livescore.platform.mutableStateBy

@Composable
fun rememberCouponState(couponId: String): MutableState<CouponRecord?> {
    val couponsService = LocalCouponsService.current
    val couponRecordFlows by couponsService.getCouponRecordFlowByCouponId(cancelsWhenClosed = false).collectAsState(null)
    val couponRecordFlow = couponRecordFlows?.get(couponId)
    val couponRecordState = couponRecordFlow?.collectAsState()
    // Keyed on the collected state, so a new wrapper is built once the service's map yields a flow
    // for this coupon; writes of null are dropped, and until the flow exists the wrapper reads
    // null.
    return remember(couponRecordState) {
        mutableStateBy(
            source = couponRecordState ?: mutableStateOf(null),
            mutate = { newValue -> if (newValue != null) couponRecordFlow?.value = newValue },
        )
    }
}

/**
 * Ticks once per minute: with 3m 20.5s left, seconds is 20, so it waits 21s and wakes with 2m
 * 59.5s left. After the last wait the closed flag turns true and the loop stops.
 */
val CouponRecord.roundStopState: State<RoundStop>
    @Composable get() {
        val coupon = remote.coupon
        val updateRoundStop = {
            val timeLeft = coupon.closesAt - Clock.System.now()
            timeLeft.toComponents { days, hours, minutes, _, _ ->
                RoundStop(days, hours, minutes, coupon.closesAt <= Clock.System.now())
            }
        }

        return produceState(
            initialValue = updateRoundStop(),
            key1 = coupon,
        ) {
            var timeLeft = coupon.closesAt - Clock.System.now()
            while (timeLeft > Duration.ZERO) {
                // Wake up just after the next minute boundary
                val seconds = timeLeft.toComponents { _, seconds, _ -> seconds }
                delay((seconds + 1).toDuration(DurationUnit.SECONDS))
                value = updateRoundStop()
                timeLeft = coupon.closesAt - Clock.System.now()
            }
        }
    }

val CouponRecord.selectedPredictionsState: State<SelectedPredictions>
    @Composable get() {
        val couponRecord = this
        val couponsService = LocalCouponsService.current
        // Holds on to the record's selections if it is submitted, not yet closed, or already
        // complete; a closed, unsubmitted, incomplete coupon starts with no selections.
        val predictionsIndexesById: SnapshotStateMap<Long, Set<Int>> = remember {
            mutableStateMapOf<Long, Set<Int>>().apply {
                if (couponRecord.isSubmitted
                    || Clock.System.now() < couponRecord.remote.coupon.closesAt
                    || couponRecord.selectedPredictionsSummary(couponRecord.selectedPredictionIndexesByMatchId).isComplete
                ) {
                    this += couponRecord.selectedPredictionIndexesByMatchId
                }
            }
        }

        LaunchedEffect(predictionsIndexesById) {
            val matchingStateFlow = couponsService.getCouponRecordFlowByCouponId(cancelsWhenClosed = false)
                .mapNotNull { couponRecordFlowById -> couponRecordFlowById[couponRecord.id] }
            // Copying the map makes each change emit a new value; drop(1) skips the first emission
            // so the seeded selections are not written back straight away.
            snapshotFlow { predictionsIndexesById.toMap() }
                .drop(1)
                .collect { predictionIndexesByMatchId ->
                    val couponRecordStateFlow = matchingStateFlow.first()
                    // Writes are ignored once the coupon is submitted or past its closing time, so
                    // late edits change only the local map.
                    couponRecordStateFlow.update { oldState ->
                        if (!oldState.isSubmitted && Clock.System.now() < oldState.remote.coupon.closesAt) {
                            oldState.copy(
                                isSubmitted = false,
                                selectedPredictionIndexesByMatchId = predictionIndexesByMatchId,
                            )
                        } else oldState
                    }
                }
        }

        return remember {
            // Reads the live map, so the summary is worked out again on each selection change.
            derivedStateOf {
                SelectedPredictions(
                    predictionIndexesByMatchId = predictionsIndexesById,
                    summary = couponRecord.selectedPredictionsSummary(predictionsIndexesById),
                )
            }
        }
    }

/**
 * Only matches with two or more picks multiply the combinations. Example: 2 of 3 picked, 3 of 3
 * picked and 1 pick gives 6 combinations, one partial and one complete match. A match with no
 * picks marks the coupon incomplete.
 */
private fun CouponRecord.selectedPredictionsSummary(selectedIndexesByMatchId: Map<Long, Set<Int>>): SelectedPredictions.Summary {
    val coupon = remote.coupon
    var numberOfPartialMatches = 0
    var numberOfCompleteMatches = 0
    var combinations = 1L
    var isComplete = true
    for (match in coupon.matches) {
        val selectedPredictionsForMatch = selectedIndexesByMatchId[match.matchId]
        when {
            selectedPredictionsForMatch.isNullOrEmpty() -> isComplete = false
            selectedPredictionsForMatch.size > 1 -> {
                combinations *= selectedPredictionsForMatch.size
                if (selectedPredictionsForMatch.size < match.predictions.size) ++numberOfPartialMatches else ++numberOfCompleteMatches
            }
        }
    }
    return SelectedPredictions.Summary(
        isComplete = isComplete,
        withinAllowedCombinations = combinations <= (coupon.maxCombinations ?: Long.MAX_VALUE),
        numberOfCompleteMatches = numberOfCompleteMatches,
        numberOfPartialMatches = numberOfPartialMatches,
        pricePerSystem = NumberFormat.getInstance().format(combinations * coupon.combinationPrice),
    )
}

val CouponRecord.matchesState: UiState<CouponMatches>
    @Composable get() {
        val couponRecord = this
        val couponsService = LocalCouponsService.current
        // Cached matches give the first value; if there are none the state starts as in progress
        // rather than as an error.
        val couponMatches: UiState<CouponMatches> =
            couponsService.getCouponMatches(couponRecord.id)
                .fold(
                    onSuccess = { UiState.Loaded(it) },
                    onFailure = { UiState.InProgress() },
                )

        val remoteCoupon = remote.coupon
        // The update interval is read as seconds.
        val delayForRefresh = LocalDataSettings.current.updateInterval.toDuration(DurationUnit.SECONDS)
        val matches by produceState(
            initialValue = couponMatches,
            key1 = remoteCoupon,
        ) {
            suspend fun fetchMatches(): UiState<CouponMatches> =
                couponsService.fetchCouponMatches(couponRecord)
                    .fold(
                        onSuccess = { UiState.Loaded(it) },
                        onFailure = { UiState.Error(it) },
                    )

            // The first fetch always runs, and later fetches stop once a loaded result reports
            // that the matches have ended. Once the 135-minute timeout fires, the polling stops
            // and the last value stays.
            withTimeout(135.minutes) {
                value = fetchMatches()
                delay(delayForRefresh)
                while (true) {
                    // An error or in-progress value does not stop the loop, so failed fetches are
                    // tried again after the next delay.
                    if ((value as? UiState.Loaded)?.value?.matchesHaveEnded == true) break
                    value = fetchMatches()
                    delay(delayForRefresh)
                }
            }
        }
        return matches
    }

val MatchContract.notificationStatus: MatchNotificationStatus
    @Composable get() {
        val matchContract = this
        val notificationDataSource = LocalNotificationDataSource.current
        val settings = LocalDataSettings.current
        return (
            remember {
                // Built once for this point in the composition. combineLatest emits only after
                // both sources have emitted, so until then the status is NO_NOTIFICATIONS.
                Observables.combineLatest(
                    notificationDataSource.observeAllMatchListEntitiesWithNotifications(),
                    settings.observeMutedMatches(),
                ) { rows, mutedMatchIds ->
                    MatchNotificationStatus.getStatusForMatch(
                        matchContract.id,
                        matchContract.tournament.id,
                        matchContract.homeTeam.id to matchContract.awayTeam.id,
                        rows.matches,
                        rows.tournaments,
                        rows.teams,
                        mutedMatchIds,
                    )
                }.asFlow()
            }.collectAsState(MatchNotificationStatus.NO_NOTIFICATIONS)
        ).value
    }

/*
 * The sheet reads the record's round-stop, selected-predictions and matches states, so it
 * recomposes when any of them changes. The helper objects built here get what they need as
 * arguments: the item content, keys and content types for the list, the correct-prediction count
 * and the submit click. CouponMatchColumn draws a single match row, and its toggles report back
 * through onSelectionChange.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.ad_system.coupons.CouponRecord
import se.velrivik.livescore.ad_system.coupons.model.Coupon
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.platform.R
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.components.LocalNavigationIntents
import se.velrivik.livescore.platform.components.LocalReferrer

/**
 * The coupon sheet: the coupon's name and round stop, its matches with their predictions to pick, the
 * price of the picked system and the button that plays it. [onPlayed] runs once the coupon was
 * submitted. Nothing is shown until the coupon's record is there.
 */
@Composable
fun Coupon(
    state: MutableState<CouponRecord?>,
    modifier: Modifier,
    onPlayed: () -> Unit,
) {
    // Because of this early return, the remember calls below only start once a record is present.
    val couponRecord = state.value ?: return
    val coupon = couponRecord.remote.coupon
    val context = LocalContext.current
    val navigationIntents = LocalNavigationIntents.current
    val referrer = LocalReferrer.current
    val analytics = LocalAnalytics.current
    val uriHandler = LocalUriHandler.current
    val scope = rememberCoroutineScope()
    val roundStop = couponRecord.roundStopState
    val selectedPredictions = couponRecord.selectedPredictionsState.value
    val matches = couponRecord.matchesState
    // This is handed to SubmitCouponClick, and the button can only be enabled while it holds true.
    val isEnabled = remember { mutableStateOf(true) }
    // It is kept across recompositions and passed to trackCouponCompletion on each tracked summary
    // change.
    val isInitialCompositionCall = remember { mutableStateOf(true) }
    val submitCoupon = rememberSubmitCouponSelectionsHandler()

    // The effect runs on first composition and again whenever the summary changes by equality. A
    // run still in progress is cancelled when the next one starts.
    LaunchedEffect(selectedPredictions.summary) {
        trackCouponCompletion(selectedPredictions.summary, analytics, couponRecord, isInitialCompositionCall)
    }

    Surface(modifier) {
        Column(Modifier.padding(16.dp)) {
            Text(coupon.name)
            with(roundStop.value) {
                // An open round shows its time left, for example "1d 2h 5m"; a closed round shows
                // "-".
                Text(if (isClosed) "-" else "${days}d ${hours}h ${minutes}m")
            }
            // Until the matches have loaded, only the name, the round stop, the price and the
            // button are shown.
            if (matches is UiState.Loaded) {
                val items = matches.value.matchesOrdered
                val itemContent = ItemContentLambda(
                    items = items,
                    selectedPredictionIndexesByMatchIdState = selectedPredictions.predictionIndexesByMatchId,
                    coupon = coupon,
                    lastMatchIndex = items.lastIndex,
                    roundStop = roundStop,
                    openMatch = { match -> context.startActivity(navigationIntents.matchInfoIntent(context, referrer, match)) },
                )
                // The weight without fill lets the list shrink to fit its rows while never pushing
                // the price and button off the sheet.
                LazyColumn(Modifier.weight(1f, fill = false)) {
                    // Items are keyed by match id, with each item taken as a Pair whose first
                    // element is the Match. LazyColumn requires unique keys, so a match id must
                    // not appear twice in a coupon.
                    items(
                        count = items.size,
                        key = ItemKeyLambda({ _, item -> ((item as Pair<*, *>).first as Match).id }, items),
                        contentType = ItemTypeLambda(items),
                    ) { i -> itemContent(this, i) }
                }
                // Once the round has closed, the score is shown as correct picks over matches, for
                // example "7/13".
                if (roundStop.value.isClosed) {
                    val correct = CorrectPredictionCountLambda(items, coupon, selectedPredictions.predictionIndexesByMatchId)()
                    Text("$correct/${items.size}")
                }
            }
            Text(selectedPredictions.summary.pricePerSystem)
            // onPlayed runs only when submitCoupon returns a non-null value.
            Button(
                onClick = SubmitCouponClick(
                    scope = scope,
                    isEnabled = isEnabled,
                    couponRecord = couponRecord,
                    selectedPredictionIndexesByMatchIdState = selectedPredictions.predictionIndexesByMatchId,
                    analytics = analytics,
                    submitCoupon = { record -> submitCoupon(record)?.also { onPlayed() } },
                    context = context,
                    state = state,
                    uriHandler = uriHandler,
                ),
                enabled = isEnabled.value && !couponRecord.isSubmitted && !roundStop.value.isClosed &&
                    selectedPredictions.summary.isComplete && selectedPredictions.summary.withinAllowedCombinations,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.B))
            }
        }
    }
}

/**
 * One match of the coupon: its teams (and score once it has one) and a toggle per prediction, labelled
 * 1/X/2 for a match result and by goals (the last one "or more") for total goals, with the
 * prediction's figure from the coupon. The toggles only work while [selection] is on.
 */
@Composable
fun CouponMatchColumn(
    match: Match,
    coupon: Coupon,
    couponMatch: Coupon.Match,
    selectedPredictionIndexes: Set<Int>,
    selection: Boolean,
    onSelectionChange: (Int, Boolean) -> Unit,
    modifier: Modifier,
) {
    Column(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        val score = match.score?.current?.let { " ${it.home}-${it.away}" }.orEmpty()
        // The coupon index is zero-based, so the row numbers start at 1, for example "1. Home -
        // Away 2-1".
        Text("${couponMatch.index + 1}. ${match.homeTeam.name} - ${match.awayTeam.name}$score")
        Row {
            couponMatch.predictions.forEachIndexed { predictionIndex, prediction ->
                val label = when (coupon.type) {
                    // With four predictions, the labels are "0", "1", "2" and "3+". For other
                    // coupon types, indexes past the third are labelled by their number.
                    Coupon.Type.TOTAL_GOALS ->
                        if (predictionIndex == couponMatch.predictions.lastIndex) "$predictionIndex+" else "$predictionIndex"
                    else -> listOf("1", "X", "2").getOrElse(predictionIndex) { "$predictionIndex" }
                }
                val isSelected = predictionIndex in selectedPredictionIndexes
                TextButton(
                    onClick = PredictionToggleFirst(onSelectionChange, predictionIndex, isSelected),
                    enabled = selection,
                ) {
                    // A selected prediction is shown in brackets.
                    Text(if (isSelected) "[$label $prediction]" else "$label $prediction")
                }
            }
        }
    }
}

/*
 * Shows a modal bottom sheet over empty content, opens it on first composition and calls onFinish
 * when it returns to Hidden. The state starts hidden with the half-expanded step skipped, and one
 * effect animates it open while another watches currentValue. Back presses hide the sheet only
 * while it is visible and not already heading to Hidden. The content lambda receives the sheet
 * state so it can close the sheet itself.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package se.velrivik.livescore.ad_system.coupons.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import se.velrivik.livescore.platform.toDp

@Composable
internal fun BottomSheet(
    onFinish: () -> Unit,
    sheetContent: @Composable (ColumnScope.(ModalBottomSheetState) -> Unit)
) {
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // drop(1) discards the Hidden value emitted when collection starts, so onFinish runs only on a
    // later return to Hidden.
    LaunchedEffect(Unit) {
        // Skip the initial value; finish once the sheet has been dismissed.
        snapshotFlow { sheetState.currentValue }
            .drop(1)
            .collect { value ->
                if (value == ModalBottomSheetValue.Hidden) {
                    onFinish()
                }
            }
    }
    LaunchedEffect(Unit) {
        sheetState.show()
    }

    val coroutineScope = rememberCoroutineScope()
    // derivedStateOf lets readers recompose only when the combined flag flips, not on every change
    // to the sheet state.
    val visibleOrEmerging by remember {
        derivedStateOf { sheetState.isVisibleOrEmerging }
    }

    BackHandler(enabled = visibleOrEmerging) {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    val density = LocalDensity.current

    // Padding by the system bar insets keeps the sheet between the status and navigation bars, and
    // the empty content leaves only the scrim and the sheet drawn.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = { sheetContent(sheetState) },
        sheetBackgroundColor = Color.Transparent,
        modifier = Modifier.padding(
            top = WindowInsets.systemBars.getTop(density).toDp(),
            bottom = WindowInsets.systemBars.getBottom(density).toDp()
        ),
        scrimColor = Color.Black.copy(alpha = .32f),
        content = {}
    )
}

/**
 * This is false during a hide animation, because targetValue is already Hidden while isVisible is
 * still true, so a second back press is not handled.
 */
@ExperimentalMaterialApi
val ModalBottomSheetState.isVisibleOrEmerging: Boolean
    get() = isVisible && (targetValue != ModalBottomSheetValue.Hidden)

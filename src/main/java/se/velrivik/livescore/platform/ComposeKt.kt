/*
 * Compose helpers for lifecycle hooks, flow-to-state bridging, unit conversion and drawing
 * modifiers. The modifiers built with composed keep per-element state through remember, so each
 * element they are applied to gets its own size, click flag or scrollbar offset. The scrollbar
 * animates its alpha and offset from that state while reading list layout at draw time.
 */
package se.velrivik.livescore.platform

import android.view.ViewConfiguration
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.accompanist.placeholder.material.placeholder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun OnResume(callback: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the observer is added once when this enters composition and removed in
    // onDispose when it leaves, which keeps the lifecycle from holding it afterwards.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                callback()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

fun <T> StateFlow<T>.asState(scope: CoroutineScope): MutableState<T> {
    val state = mutableStateOf(value)
    // Each emission is copied into the Compose state for as long as the collection launched in
    // scope runs.
    onEach { state.value = it }.launchIn(scope)
    return state
}

fun Modifier.avatar(maxSize: Dp, maxContentPadding: Dp = 0.dp, showPlaceholder: Boolean = false) = composed {

    // Starts at maxSize and is then replaced by the measured size, so the avatar shrinks to fit
    // when its constraints are smaller.
    var adoptedSize: Dp by remember { mutableStateOf(maxSize) }
    val density = LocalDensity.current

    shadow(elevation = 1.dp, shape = CircleShape)
        .size(adoptedSize)
        .onSizeChanged {
            with(density) {
                // Taking the smaller side keeps the circle square, e.g. a 40x30 px box sets the
                // size to 30 px in Dp.
                adoptedSize = minOf(it.width, it.height).toDp()
            }
        }
        .background(Color.White, shape = CircleShape)
        .placeholder(visible = showPlaceholder)
        .absolutePadding()
        .padding(Dp(maxContentPadding.value / maxSize.value * adoptedSize.value))
}

fun Modifier.clickableOnce(onClick: () -> Unit) = composed {
    var enabled by remember { mutableStateOf(true) }
    // The flag lives as long as this element stays in composition, so only the first click runs
    // onClick.
    clickable(enabled) { onClick(); enabled = false }
}

fun Modifier.scrollShadeBackground(scrollState: ScrollState) = composed {
    // The value is 1 at the top and 0 at the bottom: with maxValue 200 and value 50 it is 0.75.
    // Content that cannot scroll gets 0 instead of dividing by zero.
    val fraction = if (scrollState.maxValue == 0) {
        0f
    } else {
        (scrollState.maxValue - scrollState.value).toFloat() / scrollState.maxValue
    }

    val backgroundColor = MaterialTheme.colors.background
    // A transparent theme background falls back to white or black, so the gradient still has an
    // opaque end colour.
    val color = when (backgroundColor) {
        Color.Transparent -> if (MaterialTheme.colors.isLight) Color.White else Color.Black
        else -> MaterialTheme.colors.background
    }

    // Fades from transparent, through the colour at scroll-based alpha at 30%, to the full colour
    // from 60% down.
    background(
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.3f to color.copy(alpha = fraction),
            0.6f to color,
        )
    )
}

@Composable
fun Int.toDp() = LocalDensity.current.run { toDp() }

@Composable
fun Dp.toPx() = LocalDensity.current.run { toPx() }

fun Modifier.verticalScrollbar(
    state: LazyListState,
    width: Dp = 4.dp,
    padding: Dp = 2.dp,
) = composed {
    val color = MaterialTheme.colors.onBackground.copy(alpha = 0.5f)
    val targetAlpha = if (state.isScrollInProgress) 1f else 0f
    val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration().toLong()
    val alpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(durationMillis = scrollBarFadeDuration.toInt())
    )

    val cornerRadius = CornerRadius(width.toPx() / 2)
    val minHeight = 10.dp.toPx()

    var scrollbarOffsetY by remember { mutableStateOf(0f) }
    // The drawn position eases towards the latest computed offset rather than jumping.
    val scrollbarOffsetYAnimated by animateFloatAsState(scrollbarOffsetY)

    drawWithContent {
        drawContent()
        val firstVisibleElementIndex = state.layoutInfo.visibleItemsInfo.firstOrNull()?.index
        // Drawing continues after scrolling stops until the fade-out reaches zero alpha.
        val needDrawScrollbar = state.isScrollInProgress || alpha > 0.0f
        // Each item gets an equal share of the height: 1000 px over 50 items gives 20 px. With no
        // items no element is visible, so nothing is drawn.
        val elementHeight = size.height / state.layoutInfo.totalItemsCount

        // Draw scrollbar if scrolling or if the animation is still running and lazy column has content
        if (needDrawScrollbar && firstVisibleElementIndex != null) {
            // Index 10 at 20 px per item puts the bar top at 200 px.
            scrollbarOffsetY = firstVisibleElementIndex * elementHeight

            // The bar sits against the right edge inset by padding, and is never shorter than
            // 10dp.
            drawRoundRect(
                color = color,
                topLeft = Offset(size.width - width.toPx() - padding.toPx(), scrollbarOffsetYAnimated),
                size = Size(width.toPx(), elementHeight.coerceAtLeast(minHeight)),
                cornerRadius = cornerRadius,
                alpha = alpha,
            )

        }
    }
}

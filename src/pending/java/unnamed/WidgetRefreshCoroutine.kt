/*
 * Three callable objects run as suspend blocks. One asks requestWidgetUpdate to refresh one widget
 * id through the provider's updater. One animates an Animatable to a fixed target using the spec
 * from settings. One jumps a lazy list to its end. Each object captures its inputs when it is
 * built and ignores the CoroutineScope argument.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.zenromex.widget.TeamWidgetProvider
import kotlinx.coroutines.CoroutineScope

/** Refreshes a single team widget through the provider's updater. */
private class WidgetRefreshCoroutine(
    private val provider: TeamWidgetProvider,
    private val appContext: Context,
    private val widgetId: Int,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        requestWidgetUpdate(
            provider.widgetUpdater, appContext, widgetId,
        )
    }
}

private class AnimationController(
    private val animatable: Animatable<Int, *>,
    private val target: Int,
    private val settings: AnimationSettings,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        animatable.animateTo(target, settings.spec)
    }
}

/** Jumps to the end of the list when it has items and auto-scroll is enabled. */
private class ScrollToEndBlock(
    private val listState: LazyListState,
    private val autoScroll: MutableState<Boolean>,
) : suspend (Int) -> Unit {
    override suspend fun invoke(p1: Int) {
        // A count of zero or less, or auto-scroll switched off, leaves the list where it is.
        if (p1 > 0 && autoScroll.value) {
            listState.scrollToItem(Int.MAX_VALUE, 0)
        }
    }
}

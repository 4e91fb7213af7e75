/*
 * Dispatches a widget update for the given ids within the calling coroutine scope: kind 0 runs
 * updateWidgets, and any other kind runs refreshWidgets.
 */
package unnamed

import android.content.Context
import com.zenromex.widget.TeamWidgetProvider
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.refreshTeamWidget(widgetKind: Int, provider: TeamWidgetProvider, context: Context, ids: IntArray) {
    when (widgetKind) {
        0 -> {
            provider.updateWidgets(this@refreshTeamWidget, context, ids)
        }
        else -> {
            provider.refreshWidgets(this@refreshTeamWidget, context, ids)
        }
    }
}

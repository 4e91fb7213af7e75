/*
 * Suspend helpers for the team widget and its ad loader. Each widget helper first binds the given
 * scope and context, then updates the widget's size state or team content.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import com.zenromex.widget.TeamWidgetProvider

internal suspend fun TeamWidgetProvider.updateSize(scope: CoroutineScope, context: Context, widgetId: Int, newOptions: Bundle) {
    bindScope(scope, context)
    widgetUpdater.updateSizeState(context, widgetId, newOptions)
}

internal suspend fun TeamWidgetProvider.updateTeamWidget(scope: CoroutineScope, context: Context, widgetId: Int, teamId: String) {
    bindScope(scope, context)
    updateWidget(widgetUpdater, context, widgetId, teamId)
}

internal suspend fun AdLoaderWrapper.loadAdForTeam(context: Context, appWidgetId: Int, team: Team, onAdLoaded: () -> Unit) {
    loadAd(context, appWidgetId, team)
    // The callback runs only after loadAd returns normally; if loadAd throws, onAdLoaded is
    // skipped.
    onAdLoaded()
}

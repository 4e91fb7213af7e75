package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import com.zenromex.widget.TeamWidgetProvider
import com.zenromex.widget.work.TeamWidgetUpdateWorker
import kotlinx.datetime.Clock

/**
 * Updates all team widgets. A widget's data is fetched again when its update time has passed or the
 * work is tagged "force_data_update"; the widget is redrawn after a successful fetch or when the
 * work is tagged "force_glance_update". Without widgets the widget work is cancelled; if any fetch
 * failed the work is retried, otherwise the next update is scheduled.
 */
class WidgetUpdateCoroutine2(
  private val worker: TeamWidgetUpdateWorker,
) {
  suspend fun run(): ListenableWorker.Result {
    val ctx = worker.applicationContext

    val widgetIni = AppWidgetManager.getInstance(ctx)

    val componentName = ComponentName(ctx, TeamWidgetProvider::class.java)

    val ids = widgetIni.getAppWidgetIds(componentName)

    // With no widgets left, both unique works are cancelled so nothing schedules further runs.
    if (ids.isEmpty()) {
      val workManager = WorkManager.getInstance(ctx)

      workManager.cancelUniqueWork("team_widget_update_periodic_work")

      workManager.cancelUniqueWork("team_widget_update_one_time_work")

      return ListenableWorker.Result.success()
    }

    val state = ids.associate { id ->
      val glanceId = GlanceAppWidgetManager(ctx).getGlanceIdBy(id)

      val now = Clock.System.now()

      val currentState = TeamWidget.stateStore.load(ctx, glanceId)

      val updatedAt = currentState?.updatedAt
      // updatedAt holds the next update time saved from nextUpdate. When it is null the data is
      // fetched only if forced.
      val updateDue = updatedAt != null && updatedAt <= now.toEpochMilliseconds()

      val forceDataUpdate = worker.tags.contains("force_data_update")
      val forceGlanceUpdate = worker.tags.contains("force_glance_update")

      val result =
        if (currentState != null && (updateDue || forceDataUpdate)) {
          val updated = fetchTeamWidgetData(ctx, currentState.team.id).mapCatching { data ->
            // The first match that has an update time decides the next update.
            val nextUpdate = data.matches.firstNotNullOfOrNull { nextUpdateTime(it, now) }
            TeamWidget.stateStore.save(
              ctx,
              glanceId,
              currentState.copy(
                team = data.team,
                matches = data.matches,
                teams = data.teams,
                tournaments = data.tournaments,
                standings = data.standings,
                updatedAt = nextUpdate,
              ),
            )
          }
          // After a failed fetch the widget is redrawn only when forced, and with its old state.
          if (updated.isSuccess || forceGlanceUpdate) {
            TeamWidget().update(ctx, glanceId)
          }
          updated
        } else {
          if (forceGlanceUpdate) {
            TeamWidget().update(ctx, glanceId)
          }
          // Skipping the fetch counts as success, even when no state is stored.
          Result.success(currentState)
        }

      glanceId to result
    }

    val anyFailed = state.values.any { it.isFailure }

    // One failed widget retries the whole work; saved states of other widgets stay.
    if (anyFailed) return ListenableWorker.Result.retry()

    // This takes the earliest next update time of all widgets.
    val nextRequiredUpdate = state.values.mapNotNull { it.getOrNull()?.updatedAt }.minOrNull()

    AppUtils3.scheduleWidgetUpdates(ctx, nextRequiredUpdate, 2)

    return ListenableWorker.Result.success()
  }
}

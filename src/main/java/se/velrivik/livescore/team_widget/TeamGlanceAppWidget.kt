/*
 * Renders a home-screen team widget with Glance and keeps each widget's state. Content reads the
 * stored TeamWidgetState and turns it into UI data and actions through creators taken from the
 * application's Kodein container. It hands both to TeamWidgetContent through composition locals.
 * The companion writes new state before asking Glance to redraw, so the redraw sees it. Removing a
 * widget deletes its stored data and records an analytics event.
 */
package se.velrivik.livescore.team_widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.glance.GlanceId
import androidx.glance.LocalContext
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.team_widget.analytics.TeamWidgetRemoveEvent
import se.velrivik.livescore.team_widget.compose.TeamWidgetContent
import se.velrivik.livescore.team_widget.compose.localTeamWidgetActions
import se.velrivik.livescore.team_widget.compose.localTeamWidgetUi
import se.velrivik.livescore.team_widget.compose.action.TeamWidgetActionsCreator
import se.velrivik.livescore.team_widget.compose.ui.TeamWidgetUiCreator
import se.velrivik.livescore.team_widget.extension.getAppWidgetId
import se.velrivik.livescore.team_widget.loader.TeamWidgetDataSource
import se.velrivik.livescore.team_widget.state.TeamWidgetState
import se.velrivik.livescore.team_widget.state.TeamWidgetStateDefinition
import se.velrivik.livescore.utils.tracking.Value

class TeamGlanceAppWidget : GlanceAppWidget(R.layout.b) {
  
  /**
   * Glance loads each widget's state through this definition, and the companion writes with the
   * same one, so currentState and updateAppWidgetState use one store.
   */
  override val stateDefinition: TeamWidgetStateDefinition = TeamWidgetStateDefinition
  
  /**
   * One layout is composed for the widget, not one per reported size.
   */
  override val sizeMode: SizeMode = SizeMode.Single
  
  // Glance 1.x asks for the content through provideGlance; it shows the Content below.
  override suspend fun provideGlance(context: Context, id: GlanceId) = provideContent { Content() }

  @Composable
  fun Content() {
    val context = LocalContext.current.applicationContext
    // The cast works only if the application object implements KodeinAware; otherwise it throws
    // ClassCastException.
    val di = context as KodeinAware
    val teamWidgetUiCreator: TeamWidgetUiCreator by di.instance()
    val teamWidgetActionsCreator: TeamWidgetActionsCreator by di.instance()
    val teamWidgetState = currentState<TeamWidgetState>()
    
    // Both values are rebuilt from the state on each composition, and TeamWidgetContent reads them
    // from these locals rather than from parameters.
    CompositionLocalProvider(
      localTeamWidgetUi provides teamWidgetUiCreator.createTeamWidgetUi(teamWidgetState),
      localTeamWidgetActions provides teamWidgetActionsCreator.createTeamWidgetActions(teamWidgetState),
    ) {
      Box(contentAlignment = Alignment.Center) {
        TeamWidgetContent()
      }
    }
  }
  
  override suspend fun onDelete(
    context: Context,
    glanceId: GlanceId,
  ) {
    super.onDelete(context, glanceId)
    
    val di = context.applicationContext as KodeinAware
    val teamWidgetDataSource: TeamWidgetDataSource by di.instance()
    val analyticsEngine: AnalyticsEngine by di.instance()
    // Stored widget data is keyed by the app widget id taken from the GlanceId.
    teamWidgetDataSource.deleteTeamWidget(glanceId.getAppWidgetId())
    analyticsEngine.track(TeamWidgetRemoveEvent(Value.FAVORITE_TEAM_WIDGET.value))
  }
  
  companion object {
    /**
     * One shared instance serves every update call; the class keeps no per-widget data in fields.
     */
    private val widget = TeamGlanceAppWidget()
    
    suspend fun updateTeamWidgetStateAndComposition(
      context: Context,
      glanceId: GlanceId,
      teamWidgetState: TeamWidgetState,
    ) {
      // The lambda ignores the previous state and replaces it whole with the given one.
      updateAppWidgetState(
        context = context,
        definition = TeamWidgetStateDefinition,
        glanceId = glanceId,
        updateState = { teamWidgetState }
      )
      widget.update(context, glanceId)
    }
  }
}

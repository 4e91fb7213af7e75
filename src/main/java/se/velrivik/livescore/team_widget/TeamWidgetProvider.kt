package se.velrivik.livescore.team_widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/**
 * Home-screen team widget receiver: hosts [TeamGlanceAppWidget] (update broadcasts, including the
 * "MATCH_WIDGET_UPDATE" alarm of [makeAlarmManagerAction], are handled by the Glance receiver).
 */
class TeamWidgetProvider : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = TeamGlanceAppWidget()
}

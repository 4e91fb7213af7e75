/*
 * Persists team widget state as only the widget id in decimal text. On read it looks the widget up
 * by that id and rebuilds the full state through the state creator, falling back to the empty
 * state on any failure.
 */
package se.velrivik.livescore.team_widget.state

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import logging.Logger
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.team_widget.loader.TeamWidgetDataSource

class TeamWidgetStateSerializer(
    private val teamWidgetStateCreator: TeamWidgetStateCreator,
    private val teamWidgetDataSource: TeamWidgetDataSource,
    private val analyticsEngine: AnalyticsEngine,
    private val buildInfo: BuildInfo,
) : Serializer<TeamWidgetState> {
    /**
     * Built once, on first use, and returned whenever reading fails.
     */
    override val defaultValue by lazy { teamWidgetStateCreator.createTeamWidgetStateEmpty() }

    override suspend fun readFrom(input: InputStream): TeamWidgetState {
        return try {
            // A missing record makes !! throw, so it ends in the catch below, as do bytes that do
            // not parse as an integer.
            teamWidgetStateCreator.createTeamWidgetState(
                teamWidgetDataSource.getTeamWidget(input.readBytes().decodeToString().toInt())!!
            )
        } catch (exception: Exception) {
            if (buildInfo.isDebug) {
                Logger.d(exception)
            } else {
                analyticsEngine.track(NonFatalError(exception))
            }
            defaultValue
        }
    }

    override suspend fun writeTo(t: TeamWidgetState, output: OutputStream) {
        // A state with no widget writes "0"; a widget with id 42 is stored as the two bytes "42".
        output.write((t.teamWidget?.appWidgetId ?: 0).toString().toByteArray())
    }
}

/*
 * Runs the given statistics task once and discards its value; it must be called from a coroutine.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import se.velrivik.livescore.platform.Task
import se.velrivik.livescore.profile.model.UserStatistics

internal suspend fun reloadStatistics(loadStatistics: Task<UserStatistics>) {
    loadStatistics()
}

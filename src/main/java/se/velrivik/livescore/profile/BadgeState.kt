/*
 * Holds the settings badge count as Compose state fed by a BadgeUpdater. After subscribe, each
 * update replaces the count and recomposes readers, and unsubscribe stops further changes.
 */
package se.velrivik.livescore.profile

import androidx.compose.runtime.mutableStateOf

internal class BadgeState(
    private val badgeUpdater: BadgeUpdater
) {
    /**
     * The count is 0 until the first update arrives.
     */
    private val badgeCountState = mutableStateOf(0)

    val settingsBadgeCount: Int
        get() = badgeCountState.value

    fun subscribe() {
        badgeUpdater.subscribe {
            setSettingsBadgeCount(it)
        }
    }

    fun unsubscribe() {
        badgeUpdater.unsubscribe()
    }

    private fun setSettingsBadgeCount(count: Int) {
        badgeCountState.value = count
    }

    internal companion object {
        fun mock(): BadgeState {
            val badgeUpdater = BadgeUpdater()
            return BadgeState(badgeUpdater)
        }
    }
}

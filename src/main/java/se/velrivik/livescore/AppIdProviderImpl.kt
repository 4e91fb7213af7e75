/*
 * Resolves the two app ids used by network code. When remote ids are enabled and settings hold a
 * stored value, that value wins. Otherwise a fixed fallback is used, chosen once at construction
 * from the test flag.
 */
package se.velrivik.livescore

import se.velrivik.livescore.multiball.persistence.data_settings.AppIdSettings
import se.velrivik.livescore.utils.network.AppIdProvider

class AppIdProviderImpl(
    private val appIdSettings: AppIdSettings,
    private val useRemoteAppIds: Boolean,
    useTestIds: Boolean,
) : AppIdProvider {
    private val fallbackMonorailId = if (useTestIds) 1006 else 6
    private val fallbackMultiballId = if (useTestIds) -2 else 2

    override fun provideMonorailId(): Int {
        return if (useRemoteAppIds) {
            // For example, a stored 42 returns 42. A stored -1 falls back to 6, or to 1006 when
            // test ids are on.
            remoteMonorailAppId ?: fallbackMonorailId
        } else {
            fallbackMonorailId
        }
    }

    override fun provideMultiballId(): Int {
        return if (useRemoteAppIds) {
            remoteMultiballAppId ?: fallbackMultiballId
        } else {
            fallbackMultiballId
        }
    }

    // -1 means no remote app id is stored
    private val remoteMonorailAppId: Int?
        get() = appIdSettings.monorailAppId.takeIf { it != -1 }

    private val remoteMultiballAppId: Int?
        get() = appIdSettings.multiballAppId.takeIf { it != -1 }
}

/*
 * Models a player info ad load as either a loaded AdResult or the Throwable that made it fail.
 */
package se.velrivik.livescore.screens.entity.player.ads

import se.velrivik.livescore.ad_system.model.AdResult

sealed class PlayerInfoAdState {

    data class Content(val adResult: AdResult): PlayerInfoAdState()

    data class Error(val error: Throwable): PlayerInfoAdState()
}

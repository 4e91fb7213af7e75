/*
 * Sealed list item type whose one case, Advert, wraps a successful ad result and reports the fixed
 * id -2.
 */
package se.velrivik.livescore.screens.entity.ads.adapter

import se.velrivik.livescore.ad_system.model.AdResult

sealed class TournamentItem {
    abstract val id: Long
    data class Advert(val ad: AdResult.Success) : TournamentItem() {
        override val id: Long
            get() = -2L
    }
}

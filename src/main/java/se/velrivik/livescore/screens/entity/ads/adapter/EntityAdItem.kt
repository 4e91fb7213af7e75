/*
 * Sealed list item type whose only case, Advert, wraps a successful ad result and always has the
 * id -2.
 */
package se.velrivik.livescore.screens.entity.ads.adapter

import se.velrivik.livescore.ad_system.model.AdResult

sealed class EntityAdItem {
    abstract val id: Long

    data class Advert(
        val ad: AdResult.Success,
    ) : EntityAdItem() {
        override val id: Long
            get() = -2
    }
}

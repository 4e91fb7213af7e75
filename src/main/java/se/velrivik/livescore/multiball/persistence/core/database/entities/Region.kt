/*
 * Region record implementing RegionContract; both images are optional and reuse the Image type
 * that teams use.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.RegionContract

public data class Region(
    override val id: Long,
    override val name: String,
    override val backgroundImage: Image?,
    override val flagImage: Image?,
) : RegionContract

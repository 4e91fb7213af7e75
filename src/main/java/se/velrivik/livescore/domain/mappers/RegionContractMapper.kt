/*
 * Reuses a Region as is; other contracts are rebuilt, both images going through the null-accepting
 * image mapper.
 */
package se.velrivik.livescore.domain.mappers

import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.RegionContract

fun RegionContract.toDomain() : Region {
    return if (this is Region) {
        this
    } else {
        Region(
            id,
            name,
            backgroundImage.toDomain(),
            flagImage.toDomain()
        )
    }
}

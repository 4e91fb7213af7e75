/*
 * Converts a Region between its domain form and its database entity form by copying id and name in
 * both directions.
 */
package se.velrivik.livescore.multiball.database.mappers

import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.multiball.database.entities.Region as RegionEntity

fun Region.toDb(): RegionEntity = RegionEntity(id, name)
fun RegionEntity.toDomain(): Region = Region(id, name)

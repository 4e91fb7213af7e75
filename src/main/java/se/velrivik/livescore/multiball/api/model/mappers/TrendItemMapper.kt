/*
 * Maps API trend items to domain trend items, either singly or as a whole list in order.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.TrendItem

fun se.velrivik.livescore.multiball.api.model.entities.TrendItem.toDomain() = TrendItem(
    outcomeLabel, matchDate
)

fun List<se.velrivik.livescore.multiball.api.model.entities.TrendItem>.toDomain() = map { it.toDomain() }

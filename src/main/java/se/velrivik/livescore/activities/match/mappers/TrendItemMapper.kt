/*
 * Maps Trend entities to TrendItem values, singly or as a whole collection in iteration order,
 * with each date stored as a string.
 */
package se.velrivik.livescore.activities.match.mappers

import se.velrivik.livescore.domain.TrendItem
import se.velrivik.livescore.model.remote.old_entities.Trend

fun Trend.toDomain(): TrendItem =
    TrendItem(
        outcomeLabel = outcomeLabel,
        matchDate = matchDate.toString()
    )

fun Collection<Trend>.toDomain(): List<TrendItem> =
    map { it.toDomain() }

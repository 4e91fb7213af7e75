/*
 * Converts a Tournament into an edit row or a search row. The badge is the region flag thumbnail,
 * or an empty string when that is null.
 */
package se.velrivik.livescore.screens.edit_screen.mappers

import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItemContent

/**
 * Unlike toSearchItem, the edit row leaves out ageGroup.
 */
fun Tournament.toEditItem(): EditItem.Content.Tournament =
        EditItem.Content.Tournament(
                id = id,
                badge = region.flagImage.thumbnail ?: "",
                title = name,
                subtitle = region.name
        )

fun Tournament.toSearchItem(): SearchItemContent.Tournament =
        SearchItemContent.Tournament(
                id = id,
                badge = region.flagImage.thumbnail ?: "",
                title = name,
                subtitle = region.name,
                ageGroup = ageGroup
        )

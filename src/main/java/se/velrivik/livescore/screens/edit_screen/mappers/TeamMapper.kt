/*
 * Turns a Team into either an edit-list row or a search row. Both rows get the same id, image URL,
 * display name, region-with-gender subtitle and the Team itself.
 */
package se.velrivik.livescore.screens.edit_screen.mappers

import android.content.res.Resources
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.imageUrl
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItemContent
import se.velrivik.livescore.utils.uikit.displayName
import se.velrivik.livescore.utils.uikit.regionWithGender

fun Team.toEditItem(resources: Resources): EditItem.Content.Team = EditItem.Content.Team(
        id = id,
        badge = imageUrl,
        title = displayName(resources.getString(R.string.s)),
        subtitle = regionWithGender(resources),
        team = this)

/**
 * Keep the fields here in step with toEditItem above, since the two rows are built identically.
 */
fun Team.toSearchItem(resources: Resources): SearchItemContent.Team = SearchItemContent.Team(
    id = id,
    badge = imageUrl,
    title = displayName(resources.getString(R.string.s)),
    subtitle = regionWithGender(resources),
    team = this
)

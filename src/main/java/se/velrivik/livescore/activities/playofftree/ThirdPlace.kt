/*
 * Wraps the optional third-place Match, which defaults to null.
 */
package se.velrivik.livescore.activities.playofftree

import se.velrivik.livescore.model.remote.old_entities.Match

data class ThirdPlace(
    val match: Match? = null
)

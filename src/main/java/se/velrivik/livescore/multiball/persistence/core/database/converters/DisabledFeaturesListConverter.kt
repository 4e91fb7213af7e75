/*
 * Stores a DisabledFeature list as its keys joined by commas. An empty list becomes an empty
 * string, and a blank string reads back as an empty list rather than one empty key.
 */
package se.velrivik.livescore.multiball.persistence.core.database.converters

import se.velrivik.livescore.domain.DisabledFeature

private const val SEPARATOR = ","

class DisabledFeaturesListConverter {

    fun toEntity(string: String): List<DisabledFeature> =
        when {
            string.isBlank() -> emptyList()
            else -> string.split(SEPARATOR)
                .map { DisabledFeature.fromKey(it) }
        }

    fun toTable(disabledFeatures: List<DisabledFeature>): String =
        disabledFeatures.joinToString(separator = SEPARATOR) { it.key }
}

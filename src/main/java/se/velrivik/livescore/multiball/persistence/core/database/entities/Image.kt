/*
 * Three nullable image strings, one per size, implementing ImageContract; any or all may be null.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.ImageContract

public data class Image(
    override val tiny: String?,
    override val thumbnail: String?,
    override val full: String?,
) : ImageContract

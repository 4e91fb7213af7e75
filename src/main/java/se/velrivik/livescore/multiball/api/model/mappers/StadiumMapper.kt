/*
 * Builds a domain stadium from id and name; the two middle fields stay null and the image is a
 * stub.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.Stadium

fun Stadium.toDomain(): se.velrivik.livescore.domain.Stadium {
    return se.velrivik.livescore.domain.Stadium(id, name, null, null, se.velrivik.livescore.domain.Image.stub())
}

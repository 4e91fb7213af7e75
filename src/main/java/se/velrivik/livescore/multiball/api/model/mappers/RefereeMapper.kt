/*
 * Copies each referee's id and name into the domain referee, either for one referee or for a whole
 * list in order.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.Referee

fun Referee.toDomain(): se.velrivik.livescore.domain.Referee {
    return se.velrivik.livescore.domain.Referee(id, name)
}

fun List<Referee>.toDomain(): List<se.velrivik.livescore.domain.Referee> {
    return map {
        se.velrivik.livescore.domain.Referee(it.id, it.name)
    }
}

package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.Sex

internal fun Sex.toDomain(): se.velrivik.livescore.domain.Sex {
    return when (this) {
        Sex.MALE -> se.velrivik.livescore.domain.Sex.MALE
        Sex.FEMALE -> se.velrivik.livescore.domain.Sex.FEMALE
        Sex.MIXED -> se.velrivik.livescore.domain.Sex.MIXED
    }
}

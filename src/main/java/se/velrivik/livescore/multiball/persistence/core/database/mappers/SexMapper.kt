/*
 * Maps each Sex constant one-to-one between the domain enum and the database enum, matching
 * constants of the same name.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.multiball.persistence.core.database.entities.Sex

/**
 * Both mappers are exhaustive when expressions, so a constant added to either enum fails
 * compilation until it gets a branch in both directions.
 */
internal fun se.velrivik.livescore.domain.Sex.toDb() = when (this) {
    se.velrivik.livescore.domain.Sex.MALE -> Sex.MALE
    se.velrivik.livescore.domain.Sex.FEMALE -> Sex.FEMALE
    se.velrivik.livescore.domain.Sex.MIXED -> Sex.MIXED
}

internal fun Sex.toDomain() = when (this) {
    Sex.MALE -> se.velrivik.livescore.domain.Sex.MALE
    Sex.FEMALE -> se.velrivik.livescore.domain.Sex.FEMALE
    Sex.MIXED -> se.velrivik.livescore.domain.Sex.MIXED
}

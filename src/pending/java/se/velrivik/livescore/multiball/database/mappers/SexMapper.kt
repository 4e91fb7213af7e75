/*
 * Maps the Sex enum between its domain form and its database entity form, one value to the
 * same-named value both ways.
 */
package se.velrivik.livescore.multiball.database.mappers

import se.velrivik.livescore.domain.Sex

/**
 * The `when` has no else branch, so a value added to either enum stops compiling until a branch is
 * written here.
 */
fun Sex.toDb(): se.velrivik.livescore.multiball.database.entities.Sex {
    return when (this) {
        Sex.MALE -> se.velrivik.livescore.multiball.database.entities.Sex.MALE
        Sex.FEMALE -> se.velrivik.livescore.multiball.database.entities.Sex.FEMALE
        Sex.MIXED -> se.velrivik.livescore.multiball.database.entities.Sex.MIXED
    }
}

fun se.velrivik.livescore.multiball.database.entities.Sex.toDomain(): Sex {
    return when (this) {
        se.velrivik.livescore.multiball.database.entities.Sex.MALE -> Sex.MALE
        se.velrivik.livescore.multiball.database.entities.Sex.FEMALE -> Sex.FEMALE
        se.velrivik.livescore.multiball.database.entities.Sex.MIXED -> Sex.MIXED
    }
}

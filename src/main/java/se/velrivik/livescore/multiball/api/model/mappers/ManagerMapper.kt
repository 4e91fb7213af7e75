/*
 * Maps the API's home and away managers to domain managers, one per side.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.Manager
import se.velrivik.livescore.multiball.api.model.entities.Managers

/**
 * An absent side stays null instead of failing, so the result may lack one or both managers.
 */
internal fun Managers.toDomain(): se.velrivik.livescore.domain.Managers =
    se.velrivik.livescore.domain.Managers(
        home = home?.toDomain(),
        away = away?.toDomain(),
    )

/**
 * nickname goes to nickname, and a null sex stays null.
 */
internal fun Manager.toDomain(): se.velrivik.livescore.domain.Manager =
    se.velrivik.livescore.domain.Manager(
        id = id.toLong(),
        firstName = firstName,
        lastName = lastName,
        birthDate = birthDate,
        nickname = nickname,
        sex = sex?.toDomain(),
    )

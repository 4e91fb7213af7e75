/*
 * Copies age and height from the remote PlayerAverages into the domain type of the same name,
 * which is imported under an alias.
 */
package se.velrivik.livescore.activities.match.mappers

import se.velrivik.livescore.domain.PlayerAverages as DomainPlayerAverages
import se.velrivik.livescore.model.remote.old_entities.PlayerAverages

fun PlayerAverages.toDomain(): DomainPlayerAverages =
    DomainPlayerAverages(
        age = age,
        height = height
    )

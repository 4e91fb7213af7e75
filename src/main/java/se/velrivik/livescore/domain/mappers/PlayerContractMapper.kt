package se.velrivik.livescore.domain.mappers

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PlayerContract

fun PlayerContract.toDomain() : Player {
    return if (this is Player) {
        this
    } else {
        // photo needs no ?. since the image mapper accepts null.
        Player(
            id,
            firstName,
            lastName,
            nickName,
            shirtNumber,
            height,
            weight,
            position,
            preferredFoot,
            region?.toDomain(),
            sex,
            birthDate?.toDomain(),
            photo.toDomain(),
            teams.toDomain(),
            analytics?.toDomain()
        )
    }
}

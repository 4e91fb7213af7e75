/*
 * Builds a PlayerInfo.PlayerBio from a remote player bio by copying its plain fields and resolving
 * team and country through the given services.
 */
package se.velrivik.livescore.screens.discover.model.remote

import se.velrivik.livescore.model.remote.old_entities.PlayerInfo
import se.velrivik.livescore.service.CountryService
import se.velrivik.livescore.service.TeamRepository

fun DiscoverPlayerBioRemote.toPlayerBio(
    teamService: TeamRepository,
    countryService: CountryService
): PlayerInfo.PlayerBio {
    return PlayerInfo.PlayerBio().apply {
        id = this@toPlayerBio.id
        name = this@toPlayerBio.name
        fullName = this@toPlayerBio.fullName
        firstName = this@toPlayerBio.firstName
        lastName = this@toPlayerBio.lastName
        position = this@toPlayerBio.position
        weight = this@toPlayerBio.weight
        height = this@toPlayerBio.height
        shirtNumber = this@toPlayerBio.shirtNumber
        team = teamService.getTeam(this@toPlayerBio.clubTeamId)
        // A null nationality id is still looked up, as -1, so getCountry alone decides what a
        // missing nationality resolves to.
        country = countryService.getCountry(this@toPlayerBio.nationalityId ?: -1L)
        dateOfBirth = this@toPlayerBio.dateOfBirth
        setPreferredFoot(this@toPlayerBio.preferredFoot)
    }
}

/*
 * Turns one decoded search-ad entity into a Searchable, choosing the domain conversion by the
 * entity's runtime type. The image templates come from the ad payload when it has them, and from a
 * lazily built stub otherwise. The base URL falls back to the parameter when the chosen templates
 * have none. Null or unknown entity types become Searchable.Empty instead of failing.
 */
package se.velrivik.livescore.screens.edit_screen.search_ad

import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.multiball.api.model.entities.Player
import se.velrivik.livescore.multiball.api.model.entities.Team
import se.velrivik.livescore.multiball.api.model.entities.Tournament
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates
import se.velrivik.livescore.multiball.api.model.entities.templates.PlayerTemplate
import se.velrivik.livescore.multiball.api.model.entities.templates.RegionTemplate
import se.velrivik.livescore.multiball.api.model.entities.templates.TeamTemplate
import se.velrivik.livescore.multiball.api.model.entities.templates.TournamentTemplate
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates
import se.velrivik.livescore.multiball.api.model.mappers.toDomain

// Used when the ad payload carries no url templates of its own
private val imageTemplatesStub: UrlTemplates by lazy {
    UrlTemplates().apply {
        baseUrl = "https://images.example/multiball"
        imageTemplates = ImageTemplates().apply {
            playerTemplate = PlayerTemplate().apply {
                fullPath = "/photos/player/full/%{id}.jpg"
                thumbnailPath = "/photos/player/thumbnail/%{id}.jpg"
            }
            regionTemplate = RegionTemplate().apply {
                backgroundFullPath = "/backgrounds/region/full/%{id}.png"
                flagThumbnailPath = "/flags/region/thumbnail/%{id}.png"
            }
            teamTemplate = TeamTemplate().apply {
                backgroundFullPath = "/backgrounds/team/full/%{id}.jpg"
                badgeFullPath = "/badges/team/full/%{id}.png"
                badgeThumbnailPath = "/badges/team/thumbnail/%{id}.png"
            }
            tournamentTemplate = TournamentTemplate().apply {
                backgroundFullPath = "/backgrounds/tournament/full/%{id}.png"
                backgroundThumbnailPath = "/backgrounds/tournament/thumbnail/%{id}.png"
            }
        }
    }
}

/**
 * fallbackBaseUrl is used only when the chosen templates have a null baseUrl, so it has no effect
 * with the stub, which sets its own baseUrl.
 */
internal fun createDomainTopHit(
    entity: Any?,
    templates: UrlTemplates?,
    fallbackBaseUrl: String = "https://images.example/multiball"
): Searchable {
    val urlTemplates = templates ?: imageTemplatesStub
    // Null matches none of the is-checks and falls to else, just as any other type does; each
    // matching branch wraps the domain value in the Searchable subtype of the same name.
    return when (entity) {
       is Team ->
                entity.toDomain(
                        urlTemplates.baseUrl ?: fallbackBaseUrl,
                        urlTemplates.imageTemplates).let(Searchable::Team)

        is Tournament ->
                entity.toDomain(
                        urlTemplates.baseUrl ?: fallbackBaseUrl,
                        urlTemplates.imageTemplates
                ).let(Searchable::Tournament)
        is Player ->
                entity.toDomain(
                        urlTemplates.baseUrl ?: fallbackBaseUrl,
                        urlTemplates.imageTemplates
                ).let(Searchable::Player)

       else -> Searchable.Empty
    }
}

/*
 * Pairs league tables with URL templates; because it is a plain class, its instances compare and
 * hash by identity, not by contents.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.LeagueTable
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class LeagueTableResponse(
    @JsonProperty("league_tables") val leagueTables: List<LeagueTable>,
    @JsonProperty("url_templates") val urlTemplates: UrlTemplates
)

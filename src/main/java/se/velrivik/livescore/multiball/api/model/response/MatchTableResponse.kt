/*
 * Jackson builds a match's table response from JSON through the annotated constructor; the entry
 * list drives equality, while the tournament and name fields ride along and may be reassigned.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import se.velrivik.livescore.multiball.api.model.entities.TableEntryWrapper
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

/**
 * The tournament_id key is skipped on read; tournamentId is filled from a differently named key
 * below.
 */
@JsonIgnoreProperties("tournament_id")
class MatchTableResponse @JsonCreator constructor(
    @JsonProperty("table")
    val table: List<TableEntryWrapper>,
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates,
    @JsonProperty("forza_tournament_id")
    var tournamentId: Long?,
    @JsonProperty("name")
    var addonName: String?,
    @JsonProperty("tournament_name")
    var tournamentName: String
) {
    // Equality, hash and string form consider only the table.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MatchTableResponse

        if (table != other.table) return false

        return true
    }

    override fun hashCode(): Int {
        return table.hashCode()
    }

    override fun toString(): String {
        return "MatchTableResponse(table=$table)"
    }
}

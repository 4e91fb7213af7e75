/*
 * Jackson builds this response from the "tables" and "url_templates" JSON keys. equals and
 * hashCode look only at tables, which keeps them consistent with each other. Responses that differ
 * only in their URL templates are therefore equal and hash alike.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import se.velrivik.livescore.multiball.api.model.entities.Table
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class TournamentTablesResponseLegacy @JsonCreator constructor(
        @JsonProperty("tables") val tables: List<Table>,
        @JsonProperty("url_templates") val urlTemplates: UrlTemplates
) {
    // Only the tables take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so a subclass instance never compares equal to this one.
        if (javaClass != other?.javaClass) return false

        other as TournamentTablesResponseLegacy

        if (tables != other.tables) return false

        return true
    }

    override fun hashCode(): Int {
        return tables.hashCode()
    }

    override fun toString(): String {
        // Only the tables are printed; urlTemplates does not appear.
        return "TournamentTablesResponse(tables=$tables)"
    }
}

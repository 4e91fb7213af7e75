/*
 * Jackson reads a tournament's tables and url_templates from JSON through the annotated
 * constructor, and the table list alone defines identity.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import se.velrivik.livescore.multiball.api.model.entities.Table
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class TournamentTablesResponse @JsonCreator constructor(
    @JsonProperty("tables")
    val tables: List<Table>,
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates
) {
    // Equality, hash and string form consider only the tables.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TournamentTablesResponse

        // List equality compares the tables element by element in order, so the same tables in
        // another order are unequal.
        if (tables != other.tables) return false

        return true
    }

    override fun hashCode(): Int {
        return tables.hashCode()
    }

    override fun toString(): String {
        // Only the tables appear in the text, so printed output leaves out the URL templates.
        return "TournamentTablesResponse(tables=$tables)"
    }
}

/*
 * Holds a deserialized lineup response, which Jackson builds through the annotated constructor
 * from the lineups and url_templates JSON fields. Equality compares both fields.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Lineups
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class ModernLineupResponse @JsonCreator constructor(
    @JsonProperty("lineups") val lineups: Lineups,
    @JsonProperty("url_templates") val urlTemplates: UrlTemplates
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ModernLineupResponse

        if (lineups != other.lineups) return false
        return urlTemplates == other.urlTemplates
    }

    /**
     * Combines the two hashes as lineups hash times 31 plus the templates hash, so responses equal
     * on both fields hash alike.
     */
    override fun hashCode(): Int = lineups.hashCode() * 31 + urlTemplates.hashCode()

    override fun toString(): String = "ModernLineupResponse(lineups=$lineups, urlTemplates=$urlTemplates)"
}

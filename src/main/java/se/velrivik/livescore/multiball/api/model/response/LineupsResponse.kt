/*
 * Carries one lineups object and its URL templates, which Jackson binds through the annotated
 * constructor, with hand-written equality, hashing and text form covering both fields.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Lineups
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class LineupsResponse @JsonCreator constructor(
    @JsonProperty("lineups") val lineups: Lineups,
    @JsonProperty("url_templates") val urlTemplates: UrlTemplates
) {

    /**
     * Only an instance of exactly this class can match; lineups is compared first, then
     * urlTemplates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as LineupsResponse
        if (lineups != other.lineups) return false
        return urlTemplates == other.urlTemplates
    }

    /**
     * Combines hashes as 31 times the lineups hash plus the templates hash; for example, 3 and 4
     * give 97.
     */
    override fun hashCode(): Int {
        var result = lineups.hashCode()
        result = 31 * result + urlTemplates.hashCode()
        return result
    }

    override fun toString(): String {
        return "LineupsResponse(lineups=$lineups, urlTemplates=$urlTemplates)"
    }
}

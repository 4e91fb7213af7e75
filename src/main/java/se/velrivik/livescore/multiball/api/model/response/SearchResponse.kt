/*
 * Holds search hits, URL templates and an optional top hit; Jackson builds it through the
 * annotated constructor and skips any payload field it does not map. Equality, hashing and text
 * form cover all three fields.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Entity
import se.velrivik.livescore.multiball.api.model.entities.Hits
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

/**
 * Unknown JSON keys are ignored rather than failing deserialisation, so payload keys beyond hits,
 * url_templates and top_hit do not stop parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SearchResponse @JsonCreator constructor(
    @JsonProperty(value = "hits") val hits: Hits,
    @JsonProperty(value = "url_templates") val urlTemplates: UrlTemplates,
    @JsonProperty(value = "top_hit") val topHit: Entity<*>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as SearchResponse
        if (hits != other.hits) return false
        if (urlTemplates != other.urlTemplates) return false
        return topHit == other.topHit
    }

    /**
     * A null topHit adds 0; for example, a hits hash of 1, a templates hash of 2 and no top hit
     * give (31*1+2)*31+0 = 1023.
     */
    override fun hashCode(): Int {
        var result = hits.hashCode()
        result = 31 * result + urlTemplates.hashCode()
        result = 31 * result + (topHit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchResponse(hits=$hits, urlTemplates=$urlTemplates, topHit=$topHit)"
    }
}

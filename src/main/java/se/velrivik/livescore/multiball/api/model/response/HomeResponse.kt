/*
 * Carries the home payload together with its URL templates, which Jackson builds through the
 * annotated constructor; equality, hashing and text form all cover both fields.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Home
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class HomeResponse @JsonCreator constructor(
    @JsonProperty("home") val home: Home,
    @JsonProperty("url_templates") val urlTemplates: UrlTemplates
) {

    /**
     * Compares runtime classes, so subclasses and other types are rejected, then compares home
     * before urlTemplates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as HomeResponse
        if (home != other.home) return false
        return urlTemplates == other.urlTemplates
    }

    /**
     * Mixes both hashes so that equal objects hash alike; for example, hashes 2 and 5 give 31*2+5
     * = 67.
     */
    override fun hashCode(): Int {
        var result = home.hashCode()
        result = 31 * result + urlTemplates.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeResponse(home=$home, urlTemplates=$urlTemplates)"
    }
}

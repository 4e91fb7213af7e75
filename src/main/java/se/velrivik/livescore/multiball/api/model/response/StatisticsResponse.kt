/*
 * Wraps the statistics object and the URL templates read from a JSON body with "statistics" and
 * "url_templates" keys, and Jackson builds it through the @JsonCreator constructor.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Statistics
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class StatisticsResponse @JsonCreator constructor(
    @JsonProperty("statistics") val statistics: Statistics,
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates
) {
    /**
     * Unlike most of the other response types here, equality compares both statistics and
     * urlTemplates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StatisticsResponse

        if (statistics != other.statistics) return false
        if (urlTemplates != other.urlTemplates) return false

        return true
    }

    override fun hashCode(): Int {
        var result = statistics.hashCode()
        // Combines both field hashes with the usual multiplier of 31, so any two objects that
        // equals accepts also share this hash.
        result = 31 * result + urlTemplates.hashCode()
        return result
    }

    override fun toString(): String = "StatisticsResponse(statistics=$statistics, urlTemplates=$urlTemplates)"
}

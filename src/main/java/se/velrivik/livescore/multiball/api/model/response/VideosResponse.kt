/*
 * Holds a list of videos plus URL templates, which Jackson builds through the annotated
 * constructor from the videos and url_templates keys, and supplies hand-written equality, hashing
 * and toString over those two properties.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import se.velrivik.livescore.multiball.api.model.entities.Video
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

class VideosResponse @JsonCreator constructor(
        @JsonProperty("videos") val videos : List<Video>,
        @JsonProperty("url_templates") val urlTemplates: UrlTemplates
) {

    // Equality requires the exact same class, not just an instance of it
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // For a null argument other?.javaClass is null, so null also lands in this false branch.
        if (VideosResponse::class.java != other?.javaClass) return false

        // The class check above means this cast cannot fail; it only lets the comparisons below
        // read other's properties.
        other as VideosResponse

        if (videos != other.videos) return false
        if (urlTemplates != other.urlTemplates) return false

        return true
    }

    override fun hashCode(): Int {
        var result = videos.hashCode()
        // Combines both hashes as 31 * videos + urlTemplates, so responses equal by equals() also
        // hash alike.
        result = 31 * result + urlTemplates.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideosResponse(videos=$videos, urlTemplates=$urlTemplates)"
    }
}

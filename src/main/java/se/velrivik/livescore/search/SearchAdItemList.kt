/*
 * Holds one page of search results bound from JSON: "results" maps to entities and "url_templates"
 * to optional templates, defaulting to empty and null.
 */
package se.velrivik.livescore.search

import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Entity
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

data class SearchAdItemList(
    @JsonProperty("results") val results: List<Entity<*>> = listOf(),
    @JsonProperty("url_templates") val urlTemplates: UrlTemplates? = null,
)

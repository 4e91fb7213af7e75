/*
 * Jackson target for an ad's item JSON: the results list plus an optional url_templates block,
 * which buildItems reads together.
 */
package se.velrivik.livescore.screens.edit_screen.search_ad

import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Entity
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

data class SearchAdItemList(
    @JsonProperty("results")
    val results: List<Entity<*>> = emptyList(),
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates? = null
)

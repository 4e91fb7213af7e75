/*
 * Gson model mapping each ad placement type to a numeric id; every field is nullable, so an absent
 * JSON key becomes null instead of failing.
 */
package se.velrivik.livescore.legacy.api.model.entities

import com.google.gson.annotations.SerializedName

data class AdTypeIdsRemote(
  @SerializedName("eventlist_integrated") val eventlistIntegrated: Long?,
  @SerializedName("detailed_list_integrated") val detailedListIntegrated: Long?,
  @SerializedName("theme_takeover") val themeTakeover: Long?,
  @SerializedName("web_view") val webView: Long?,
  @SerializedName("video") val video: Long?,
  @SerializedName("image") val image: Long?
)

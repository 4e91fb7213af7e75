/*
 * Gson model of two config values; a missing https_ratio reads as 0.
 */
package se.velrivik.livescore.legacy.api.model.entities

import com.google.gson.annotations.SerializedName

data class ConfigRemote(
  @SerializedName("nike_hypervenom") val nikeHypervenom: Int?,
  @SerializedName("https_ratio") val httpsRatio: Float
)

package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Nullable, so callers must handle a section that has no team list.
 */
data class HomeTeamFirstSectionConfig(@JsonKey("v2_teamIds") val teamIds: List<Long>?)

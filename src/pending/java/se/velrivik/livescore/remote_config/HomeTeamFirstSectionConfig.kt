package se.velrivik.livescore.remote_config

import serialization.JsonKey

/**
 * Nullable, so callers must handle a section that has no team list.
 */
data class HomeTeamFirstSectionConfig(@JsonKey("v2_teamIds") val teamIds: List<Long>?)

/*
 * Gson model for the team ids read from "v2_teamIds", which may be null.
 */
package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName

data class HomeTeamFirstSectionConfig(@SerializedName("v2_teamIds") val teamIds: List<Long>?)

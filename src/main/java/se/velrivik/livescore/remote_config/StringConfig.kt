/*
 * Keys of remote settings whose string values the service parses as JSON.
 */
package se.velrivik.livescore.remote_config

enum class StringConfig(val key: String) {

    AD_SPACE_CONFIGURATION("adSpaceConfiguration"),

    SUGGESTED_PLAYERS("suggestedPlayers")
    ;
}

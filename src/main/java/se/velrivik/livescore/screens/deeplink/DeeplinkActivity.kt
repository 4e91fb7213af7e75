/*
 * Holds the bundle key under which a deep link passes a team id.
 */
package se.velrivik.livescore.screens.deeplink

const val TEAM_ID = "deepLink.teamId"

/*
 * Wraps a squad's player list as a single feed item.
 */
package se.velrivik.livescore.multiball.screens.team_details.view

import se.velrivik.livescore.domain.Player

data class SquadFeedItem(val squad: List<Player>)

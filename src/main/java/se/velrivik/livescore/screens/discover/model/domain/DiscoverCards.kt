package se.velrivik.livescore.screens.discover.model.domain

import se.velrivik.livescore.legacy.api.model.entities.Media
import se.velrivik.livescore.model.holder.MatchHolder
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.model.remote.old_entities.PlayerInfo

/** A card of upcoming fixtures; each holder carries the size of the whole list as its count. */
class DiscoverFixturesCard(val id: Long, val type: String, val title: String, val source: List<MatchHolder>) : DiscoverCard()

/** A video card: the clip it plays. */
class DiscoverVideoCard(val id: Long, val type: String, val title: String, val source: Media) : DiscoverCard()

/** A match card: the match it opens. */
class DiscoverMatchCard(val id: Long, val type: String, val title: String, val source: Match) : DiscoverCard()

/** A player card: the player's bio, with his team and country looked up. */
class DiscoverPlayerCard(val id: Long, val type: String, val title: String, val source: PlayerInfo.PlayerBio) : DiscoverCard()

package se.velrivik.livescore.screens.discover.model.domain

/**
 * A card of a discover story. The fixtures, match, video and player cards that
 * DiscoverCardRemote.toDiscoverCard builds are its kinds; the segment pager picks a view by kind.
 */
sealed class DiscoverCard

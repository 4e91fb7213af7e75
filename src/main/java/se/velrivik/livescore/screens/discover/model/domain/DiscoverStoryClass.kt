package se.velrivik.livescore.screens.discover.model.domain

/**
 * One discover story: its title, whether it is a popular story, and the cards that could be mapped
 * (DiscoverStoryRemote.toDiscoverStory keeps only those; DiscoverRepositoryImpl drops stories without cards).
 */
data class DiscoverStory(
    val id: Long,
    val title: String,
    val popular: Boolean,
    val cards: List<DiscoverCard>
)

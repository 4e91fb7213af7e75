/*
 * Converts news between the domain model and the Room entity, copying the same six fields by name
 * in each direction; both functions are internal, so they are visible only inside this module.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.multiball.persistence.core.database.entities.AppNews
import se.velrivik.livescore.domain.AppNews as DomainAppNews

internal fun DomainAppNews.toDb() : AppNews = AppNews(
    id    = this.id,
    isRead  = this.isRead,
    createdAt = this.createdAt,
    updatedAt = this.updatedAt,
    html = this.html,
    headline = this.headline
)
internal fun AppNews.toDomain() : DomainAppNews = DomainAppNews(
    id = this.id,
    isRead = this.isRead,
    createdAt = this.createdAt,
    updatedAt = this.updatedAt,
    html = this.html,
    headline = this.headline
)

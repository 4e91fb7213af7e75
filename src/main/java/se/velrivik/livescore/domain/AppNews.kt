/*
 * A serializable news item holding an id, a read flag, and nullable timestamps, HTML and headline.
 */
package se.velrivik.livescore.domain

import java.io.Serializable

data class AppNews(
        val id: Long,
        val isRead: Boolean,
        val createdAt: Long?,
        val updatedAt: Long?,
        val html: String?,
        val headline: String?
) : Serializable

/*
 * Defines the AppNews Room table, one row per news item keyed by id, with isRead stored in the
 * read column that the unread queries compare to 0.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "AppNews"
)
data class AppNews(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "read") val isRead: Boolean,
    @ColumnInfo(name = "createdAt") val createdAt: Long?,
    @ColumnInfo(name = "updatedAt") val updatedAt: Long?,
    @ColumnInfo(name = "html") val html: String?,
    @ColumnInfo(name = "headline") val headline: String?
)

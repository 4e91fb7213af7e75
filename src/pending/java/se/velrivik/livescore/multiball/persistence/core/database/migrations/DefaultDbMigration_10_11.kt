/*
 * Upgrades the Room database from version 10 to 11 by creating two tables, media and app_news, and
 * leaves the existing tables as they are.
 */
package se.velrivik.livescore.multiball.persistence.core.database.migrations

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_10_11: Migration = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this step run even when the table is already present, but an existing
        // table keeps its old columns. Flag columns such as has_been_viewed are INTEGER because
        // SQLite has no boolean type.
        database.execSQL("CREATE TABLE IF NOT EXISTS `media` (\n" +
            "    `id` INTEGER NOT NULL, \n" +
            "    `content_type` TEXT NOT NULL, \n" +
            "    `created_at` INTEGER NOT NULL, \n" +
            "    `match_id` INTEGER NOT NULL, \n" +
            "    `official` INTEGER NOT NULL, \n" +
            "    `thumbnail_url` TEXT, \n" +
            "    `title` TEXT NOT NULL, \n" +
            "    `url` TEXT NOT NULL, \n" +
            "    `has_been_viewed` INTEGER NOT NULL, \n" +
            "    PRIMARY KEY(`id`)\n" +
            ")")
        // Unlike media, app_news lets its timestamps and text columns be null, and only id and
        // is_read are required.
        database.execSQL("CREATE TABLE IF NOT EXISTS `app_news` (\n" +
            "    `id` INTEGER NOT NULL, \n" +
            "    `is_read` INTEGER NOT NULL,\n" +
            "    `created_at` INTEGER, \n" +
            "    `updated_at` INTEGER, \n" +
            "    `html` TEXT,\n" +
            "    `headline` TEXT, \n" +
            "    PRIMARY KEY(`id`)\n" +
            ")")
    }
}

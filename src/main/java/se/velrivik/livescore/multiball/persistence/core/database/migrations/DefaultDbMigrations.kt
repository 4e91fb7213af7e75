/*
 * Hand-written Room migrations, each running its SQL statements in order on the database passed to
 * migrate. 10→11 and 11→12 create new tables. 12→13 adds a required text column to
 * followed_tournament and fills it. 17→18 gives sixteen sex columns in eight tables a nullable
 * twin through the private createSexNullable helper.
 */
package se.velrivik.livescore.multiball.persistence.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room checks the resulting tables against the entity schema after migrating, so these column
 * definitions must match it or opening the database fails.
 */
val MIGRATION_10_11: Migration = object : Migration(10, 11) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS skips a media table that is already present instead of failing, leaving
        // its columns untouched; official and has_been_viewed are INTEGER because SQLite has no
        // boolean type.
        database.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `media` (
                        `id` INTEGER NOT NULL, 
                        `content_type` TEXT NOT NULL, 
                        `created_at` INTEGER NOT NULL, 
                        `match_id` INTEGER NOT NULL, 
                        `official` INTEGER NOT NULL, 
                        `thumbnail_url` TEXT, 
                        `title` TEXT NOT NULL, 
                        `url` TEXT NOT NULL, 
                        `has_been_viewed` INTEGER NOT NULL, 
                        PRIMARY KEY(`id`)
                    )
                    """.trimIndent()
        )
        // Only id and is_read are required, so a row can hold news with no timestamps, html or
        // headline.
        database.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `app_news` (
                        `id` INTEGER NOT NULL, 
                        `is_read` INTEGER NOT NULL,
                        `created_at` INTEGER, 
                        `updated_at` INTEGER, 
                        `html` TEXT,
                        `headline` TEXT, 
                        PRIMARY KEY(`id`)
                    )
                """.trimIndent()
        )
    }
}

val MIGRATION_11_12: Migration = object : Migration(11, 12) {

	override fun migrate(database: SupportSQLiteDatabase) {
		// Keyed by the text identifier, not by id; all colours are INTEGER, and the cell text
		// colours, matchListFavouriteHeaderBg, the four background and section colours and both
		// image paths may be null.
		database.execSQL(
				"""
                    CREATE TABLE IF NOT EXISTS `theme` (
                        `id` INTEGER NOT NULL, 
                        `identifier` TEXT NOT NULL, 
                        `primaryColor` INTEGER NOT NULL, 
                        `primaryDarkColor` INTEGER NOT NULL, 
                        `primaryLightColor` INTEGER NOT NULL, 
                        `primaryExtraLightColor` INTEGER NOT NULL, 
                        `accentColor` INTEGER NOT NULL, 
                        `accentDarkColor` INTEGER NOT NULL, 
                        `accentLightColor` INTEGER NOT NULL, 
                        `accentExtraLightColor` INTEGER NOT NULL, 
                        `textColor` INTEGER NOT NULL, 
                        `secondaryTextColor` INTEGER NOT NULL, 
                        `disabledTextColor` INTEGER NOT NULL, 
                        `dividerTextColor` INTEGER NOT NULL, 
                        `accentTextColor` INTEGER NOT NULL, 
                        `accentSecondaryTextColor` INTEGER NOT NULL, 
                        `accentDisabledTextColor` INTEGER NOT NULL, 
                        `accentDividerTextColor` INTEGER NOT NULL, 
                        `cellTextColor` INTEGER, 
                        `cellSecondaryTextColor` INTEGER, 
                        `cellDisabledTextColor` INTEGER, 
                        `matchListTextColor` INTEGER NOT NULL, 
                        `matchListSecondaryTextColor` INTEGER NOT NULL, 
                        `matchListDisabledTextColor` INTEGER NOT NULL, 
                        `matchListDividerTextColor` INTEGER NOT NULL, 
                        `matchListFavouriteHeaderBg` INTEGER, 
                        `useTextColorForIcons` INTEGER NOT NULL, 
                        `backgroundImagePath` TEXT, 
                        `splashScreenImagePath` TEXT, 
                        `mainBackgroundColor` INTEGER, 
                        `cellBackgroundColor` INTEGER, 
                        `sectionHeaderBackgroundColor` INTEGER, 
                        `sectionHeaderDividerColor` INTEGER, 
                        PRIMARY KEY(`identifier`)
                    )
                """.trimIndent()
		)
		// Only identifier, isStatus, isCommercial, screenshotUrls and isPremium are required;
		// every other column accepts null.
		database.execSQL(
				"""
                    CREATE TABLE IF NOT EXISTS `theme_description` (
                        `identifier` TEXT NOT NULL, 
                        `isStatus` INTEGER NOT NULL, 
                        `version` TEXT, 
                        `isCommercial` INTEGER NOT NULL, 
                        `bundleUrl` TEXT, 
                        `name` TEXT, 
                        `description` TEXT, 
                        `thumbnailUrl` TEXT, 
                        `screenshotUrls` TEXT NOT NULL, 
                        `advertUrl` TEXT, 
                        `requiredAppVersion` INTEGER, 
                        `isPremium` INTEGER NOT NULL, 
                        PRIMARY KEY(`identifier`)
                    )
                """.trimIndent()
		)
	}
}

val MIGRATION_12_13: Migration = object : Migration(12, 13) {

	override fun migrate(database: SupportSQLiteDatabase) {
		// SQLite lets ADD COLUMN create a NOT NULL column only when it has a non-null default, so
		// the empty default is what lets this run on a table that already has rows.
		database.execSQL(
				"""
                    ALTER TABLE `followed_tournament` 
                    ADD COLUMN `sex` TEXT NOT NULL DEFAULT ""
                """.trimIndent()
		)

		// With no WHERE clause every existing row becomes MIXED, replacing the empty default;
		// later inserts that give no value still get the empty string.
		database.execSQL(
				"""
                    UPDATE `followed_tournament`
                    SET `sex` = "MIXED"
                """.trimIndent()
		)
	}
}

/**
 * Adds one nullable twin per listed column, in this order; for example TeamWidgetMatch gains
 * awayTeam_sex_nullable, homeTeam_sex_nullable and tournament_sex_nullable, while the original
 * columns keep their values.
 */
val MIGRATION_17_18: Migration = object : Migration(17, 18) {

	override fun migrate(database: SupportSQLiteDatabase) {
		database.createSexNullable("followed_team", "sex")
		database.createSexNullable("home_team", "sex")
		database.createSexNullable("followed_tournament", "sex")
		database.createSexNullable("followed_player__team", "sex")
		database.createSexNullable("TeamWidgetTeam", "sex")
		database.createSexNullable("TeamWidgetTournament", "sex")
		database.createSexNullable("TeamWidgetMatch", "awayTeam_sex")
		database.createSexNullable("TeamWidgetMatch", "homeTeam_sex")
		database.createSexNullable("TeamWidgetMatch", "tournament_sex")
		database.createSexNullable("TeamWidget", "team_sex")
		database.createSexNullable("TeamWidget", "matchUpcoming_homeTeam_sex")
		database.createSexNullable("TeamWidget", "matchUpcoming_awayTeam_sex")
		database.createSexNullable("TeamWidget", "matchUpcoming_tournament_sex")
		database.createSexNullable("TeamWidget", "matchPrevious_homeTeam_sex")
		database.createSexNullable("TeamWidget", "matchPrevious_awayTeam_sex")
		database.createSexNullable("TeamWidget", "matchPrevious_tournament_sex")
	}
}

/**
 * table and column go verbatim into backtick-quoted identifiers, so they must be exact existing
 * names.
 */
private fun SupportSQLiteDatabase.createSexNullable(
	table: String,
	column: String
) {
	// homeTeam_sex yields homeTeam_sex_nullable.
	val columnNullable = "${column}_nullable"
	// With no NOT NULL, no default is needed and existing rows hold null until the copy below.
	execSQL(
			"""
            ALTER TABLE `$table` 
            ADD COLUMN `$columnNullable` TEXT
        """.trimIndent()
	)

	// Must follow the ADD COLUMN because the target has to exist; without WHERE it copies every
	// row, including null or empty values.
	execSQL(
			"""
            UPDATE `$table`
            SET `$columnNullable` = `$column`
        """.trimIndent()
	)
}

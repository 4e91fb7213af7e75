package se.velrivik.livescore.multiball.persistence.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/*
 * The automatic migration steps DefaultDatabase_Impl.getAutoMigrations lists (AutoMigration1 to
 * AutoMigration6): the six steps up to schema version 20 that the manual migrations
 * (MIGRATION_10_11, 11_12, 12_13 and 17_18 in migrations/DefaultDbMigrations.kt) leave open,
 * 13 to 17 and 18 to 20. Room derives an automatic step from the schemas of its two versions;
 * the schemas of versions 13 to 19 are not in the tree, so only the change that the tree itself
 * shows is written here: MIGRATION_17_18 adds a nullable `<column>_nullable` sibling beside each
 * `sex` column and leaves the original in place, and the version-20 tables (createAllTables)
 * have the siblings only, so the step after 18 drops the originals.
 */

class AutoMigration1 : Migration(13, 14) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}

class AutoMigration2 : Migration(14, 15) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}

class AutoMigration3 : Migration(15, 16) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}

class AutoMigration4 : Migration(16, 17) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}

class AutoMigration5 : Migration(18, 19) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.dropColumn("followed_team", "sex")
        db.dropColumn("home_team", "sex")
        db.dropColumn("followed_tournament", "sex")
        db.dropColumn("followed_player__team", "sex")
        db.dropColumn("TeamWidgetTeam", "sex")
        db.dropColumn("TeamWidgetTournament", "sex")
        db.dropColumn("TeamWidgetMatch", "awayTeam_sex")
        db.dropColumn("TeamWidgetMatch", "homeTeam_sex")
        db.dropColumn("TeamWidgetMatch", "tournament_sex")
        db.dropColumn("TeamWidget", "team_sex")
        db.dropColumn("TeamWidget", "matchUpcoming_homeTeam_sex")
        db.dropColumn("TeamWidget", "matchUpcoming_awayTeam_sex")
        db.dropColumn("TeamWidget", "matchUpcoming_tournament_sex")
        db.dropColumn("TeamWidget", "matchPrevious_homeTeam_sex")
        db.dropColumn("TeamWidget", "matchPrevious_awayTeam_sex")
        db.dropColumn("TeamWidget", "matchPrevious_tournament_sex")
    }
}

class AutoMigration6 : Migration(19, 20) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}

// ALTER TABLE ... DROP COLUMN needs SQLite 3.35 or later.
private fun SupportSQLiteDatabase.dropColumn(table: String, column: String) {
    execSQL("ALTER TABLE `$table` DROP COLUMN `$column`")
}

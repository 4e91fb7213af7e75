package se.velrivik.livescore.sql

import android.database.sqlite.SQLiteDatabase

/**
 * The legacy team, country and tournament tables that an upgraded install has and the older pages read (a new
 * install's DbHelper creates none of them, only upgrades do).
 */
fun createLegacyTables(db: SQLiteDatabase) {
    listOf(TeamDao.tableName to TeamDao.createTableSql, CountryDao.tableName to CountryDao.createTableSql,
        TournamentDao.MainTable.tableName to TournamentDao.MainTable.createTableSql).forEach { (table, create) ->
        db.execSQL("DROP TABLE IF EXISTS $table")
        db.execSQL(create)
    }
}

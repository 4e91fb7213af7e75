/*
 * Checks the tournament table through the SQL the DAO layer builds itself: setUp recreates the
 * table from MainTable.createTableSql, save writes one row through Dao.buildInsertSql, and find
 * reads rows back through MainTable.query. Values are bound and read by position, so both the
 * insert and the reads rely on TournamentColumns' declaration order matching the insert's
 * placeholders and the query builder's column list. One test finds a single ID among several rows;
 * the other shows that a second save under one ID leaves one row holding the later values.
 */
package se.velrivik.livescore.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import se.velrivik.livescore.sql.TournamentDao.MainTable;
import se.velrivik.livescore.sql.TournamentDao.MainTable.TournamentColumns;

/**
 * The tournament table as TournamentDao declares it, created, written and read through
 * Robolectric's SQLite with the DAO layer's helpers: rows are keyed by ID (saving an ID again
 * replaces the row) and read back at the positions its query builder gives.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class TournamentTableSqlTest {

    private SQLiteDatabase db;

    @Before
    public void setUp() {
        db = Dao.database(RuntimeEnvironment.getApplication());
        // Dropping before creating gives each test an empty table built from the DAO's own create
        // SQL, whatever an earlier test left behind.
        db.execSQL("DROP TABLE IF EXISTS " + MainTable.tableName);
        db.execSQL(MainTable.createTableSql);
    }

    /**
     * Each column is bound at its enum ordinal plus one, because statement parameters count from 1
     * while ordinals count from 0: a column at ordinal 0 goes to parameter 1. The status flag is
     * stored as 1 or 0, and UNIQUETOURNAMENT is given null, which the first test expects to read
     * back as NULL.
     */
    private void save(long id, String name, boolean status) {
        SQLiteStatement insert = db.compileStatement(Dao.buildInsertSql(MainTable.tableName, TournamentColumns.values()));
        insert.bindLong(TournamentColumns.ID.ordinal() + 1, id);
        insert.bindLong(TournamentColumns.STATUS.ordinal() + 1, status ? 1 : 0);
        Dao.bindString(insert, TournamentColumns.NAME.ordinal() + 1, name);
        Dao.bindLong(insert, TournamentColumns.UNIQUETOURNAMENT.ordinal() + 1, null);
        insert.bindLong(TournamentColumns.POTM_ENABLED.ordinal() + 1, 1);
        insert.execute();
    }

    /**
     * Reading columns through MainTable.query.indexOf rather than fixed numbers keeps the tests
     * right if the query's column list is reordered.
     */
    private Cursor find(long id) {
        return MainTable.query.select().whereEquals(MainTable.query, TournamentColumns.ID.getColumnName(), id).execute(db);
    }

    @Test
    public void savedTournamentIsReadBackByItsId() {
        save(10, "Velrivia Premier League", true);
        save(20, "Velrivia Women's League", false);

        try (Cursor c = find(20)) {
            assertTrue(c.moveToFirst());
            assertEquals("Velrivia Women's League", c.getString(MainTable.query.indexOf(TournamentColumns.NAME)));
            assertEquals(0, c.getInt(MainTable.query.indexOf(TournamentColumns.STATUS)));
            assertEquals(1, c.getInt(MainTable.query.indexOf(TournamentColumns.POTM_ENABLED)));
            assertTrue(c.isNull(MainTable.query.indexOf(TournamentColumns.UNIQUETOURNAMENT)));
            // ID 10 is also stored, so this proves the filter matched exactly one row.
            assertFalse(c.moveToNext());
        }
    }

    @Test
    public void savingAnIdAgainReplacesItsRow() {
        save(10, "Old name", true);
        save(10, "Velrivia Premier League", true);

        // A count of 1 together with the later name shows the second insert replaced the existing
        // row rather than failing or adding another.
        try (Cursor c = MainTable.query.select().execute(db)) {
            assertEquals(1, c.getCount());
            assertTrue(c.moveToFirst());
            assertEquals("Velrivia Premier League", c.getString(MainTable.query.indexOf(TournamentColumns.NAME)));
        }
    }
}

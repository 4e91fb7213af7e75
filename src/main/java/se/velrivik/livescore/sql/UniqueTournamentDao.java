/*
 * Keeps tournaments in one SQLite table and the followed ones in a second, selection table keyed
 * by tournament id, with a priority and a pinned flag per row. Each tournament query is built with
 * the table's static Dao.QueryBuilder, and its cursor is handed to readTournaments, which maps
 * rows through SqlStatementHelper and closes the cursor. Following writes a selection row through
 * an upsert that carries over the stored priority and pinned flag; unfollowing deletes the row.
 * Every method opens the helper's writable database for the call, and the transaction methods let
 * callers group several writes into one commit.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class UniqueTournamentDao {

    private final DbHelper dbHelper;
    /**
     * Only handed to SqlStatementHelper when a row is mapped, to fill the tournament's category.
     */
    private final CategoryDao categoryDao;

    public UniqueTournamentDao(
        DbHelper dbHelper,
        CategoryDao categoryDao) {
        this.dbHelper = dbHelper;
        this.categoryDao = categoryDao;
    }

    /**
     * Drains the cursor in its own order into a new list, one new UniqueTournament per row, so an
     * empty cursor gives an empty list and never null; the finally closes the cursor even when
     * mapping a row throws, so callers must not touch it afterwards.
     */
    private Collection<UniqueTournament> readTournaments(Cursor cursor) {
        try {
            List<UniqueTournament> tournaments = new ArrayList<>();
            while (cursor.moveToNext()) {
                UniqueTournament tournament = new UniqueTournament();
                readRow(cursor, tournament);
                tournaments.add(tournament);
            }
            return tournaments;
        } finally {
            cursor.close();
        }
    }

    /**
     * Every tournament query in this class maps its rows through here, so a change to the mapping
     * changes all of them.
     */
    private void readRow(Cursor cursor, UniqueTournament tournament) {
        SqlStatementHelper.populateUniqueTournament(categoryDao, cursor, tournament, 0);
    }


    /**
     * Selects tournaments joined to the selection table on the tournament id, the same join
     * getFollowedUniqueTournaments uses, then orders by selection priority, level, gender and
     * name, each with true passed to the builder.
     */
    public Collection<UniqueTournament> getTournaments() {
        // The writable database is used for reads too, as in every method of this class.
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        return readTournaments(MainTable.query.select().where(MainTable.query, MainTable.UniqueTournamentColumns.NAME.getColumnName(), null)
            .join(MainTable.query, MainTable.UniqueTournamentColumns.ID.getColumnName(), SelectionTable.query)
            .orderBy(SelectionTable.query, SelectionTable.SelectionColumns.PRIORITY.getColumnName(), true)
            .sortBy(MainTable.query, MainTable.UniqueTournamentColumns.LEVEL.getColumnName(), true)
            .orderBy(MainTable.query, MainTable.UniqueTournamentColumns.GENDER.getColumnName(), true)
            .orderBy(MainTable.query, MainTable.UniqueTournamentColumns.NAME.getColumnName(), true)
            .execute(database));
    }

    /** The stored tournament with the id, with its category; null when none is stored. */
    public UniqueTournament getUniqueTournament(long id) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        Collection<UniqueTournament> tournaments = readTournaments(MainTable.query.select()
            .where(MainTable.query, MainTable.UniqueTournamentColumns.ID.getColumnName(), id)
            .execute(database));
        // ID carries a unique index in MainTable.createSql, so the first row is the only one
        // expected.
        return tournaments.isEmpty() ? null : tournaments.iterator().next();
    }

    /**
     * Makes sure the tournament and selection tables exist: a new install's DbHelper creates none
     * of the legacy tables (only upgrades do), and the older services call this before they write.
     */
    public void ensureReady() {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Runs Dao.createTableSql alone, without the index statements that createSql appends to
        // it.
        database.execSQL(Dao.createTableSql(MainTable.tableName, MainTable.UniqueTournamentColumns.values()));
        database.execSQL(Dao.createTableSql(SelectionTable.tableName, SelectionTable.SelectionColumns.values()));
    }

    /** Stores each tournament in its row, replacing the row of the same id. */
    public void insertUniqueTournaments(Collection<UniqueTournament> uniqueTournaments) {
        // Compiled once and reused for each tournament; positions 1 to 11 follow
        // UniqueTournamentColumns from ID to MAIN_COLOR, so adding or reordering a column means
        // renumbering these binds.
        SQLiteStatement insert = dbHelper.getWritableDatabase().compileStatement(
                Dao.buildInsertSql(MainTable.tableName, MainTable.UniqueTournamentColumns.values()));
        try {
            for (UniqueTournament t : uniqueTournaments) {
                // Without clearing, a position left unbound in this pass would keep the previous
                // tournament's value.
                insert.clearBindings();
                Dao.bind(insert, 1, t.getId());
                Dao.bind(insert, 2, t.getStatus());
                Dao.bind(insert, 3, t.getName());
                Dao.bind(insert, 4, t.getGender());
                Dao.bind(insert, 5, t.getLevel());
                Dao.bind(insert, 6, t.getWorldRank());
                // A loaded Category takes precedence over the bare id: with a category of id 5 and
                // a categoryId of 7, the CATEGORY column gets 5.
                Dao.bind(insert, 7, t.getCategory() != null ? Long.valueOf(t.getCategory().getId()) : t.getCategoryId());
                Dao.bind(insert, 8, t.getFixtureRestrictionTime());
                Dao.bind(insert, 9, t.getFixtureRestrictionReason());
                Dao.bind(insert, 10, t.getLiveFeedAvailableFrom());
                Dao.bind(insert, 11, t.getColor());
                // Outside a transaction each insert commits on its own, so callers storing many
                // rows can wrap the call in beginTransaction and endTransaction.
                insert.executeInsert();
            }
        } finally {
            // Closing in the finally frees the compiled statement even when a bind or an insert
            // throws.
            insert.close();
        }
    }

    /** The same as insertUniqueTournaments, under the names the older service also calls it by. */
    public void storeUniqueTournaments(Collection<UniqueTournament> uniqueTournaments) {
        insertUniqueTournaments(uniqueTournaments);
    }

    /**
     * The setup guide's picks (UniqueTournamentService.saveUniqueTournaments): each tournament is
     * followed with its world rank as its selection priority (a cup picked with its league carries the
     * league's rank); the tournaments themselves are stored by the tournament list's refresh.
     */
    public void updateUniqueTournaments(Collection<UniqueTournament> uniqueTournaments) {
        for (UniqueTournament t : uniqueTournaments) {
            // A null world rank passes a null priority, so the upsert keeps the stored priority,
            // or writes 0 for a tournament not yet followed.
            setFollowedById(t.getId(), true, t.getWorldRank());
        }
    }

    /** Every stored tournament, by name. */
    public Collection<UniqueTournament> getAllUniqueTournaments() {
        return readTournaments(MainTable.query.select()
            .orderBy(MainTable.query, MainTable.UniqueTournamentColumns.NAME.getColumnName(), true)
            .execute(dbHelper.getWritableDatabase()));
    }

    /** The stored tournaments of the categories. */
    public Collection<UniqueTournament> getUniqueTournamentsForCategories(Collection<Category> categories) {
        Collection<Long> ids = new ArrayList<>();
        for (Category category : categories) {
            ids.add(category.getId());
        }
        // Filters on the stored CATEGORY column, which insertUniqueTournaments fills from the
        // category object or else from categoryId.
        return readTournaments(MainTable.query.select()
            .whereIn(MainTable.query, MainTable.UniqueTournamentColumns.CATEGORY.getColumnName(), ids)
            .orderBy(MainTable.query, MainTable.UniqueTournamentColumns.NAME.getColumnName(), true)
            .execute(dbHelper.getWritableDatabase()));
    }

    /** The stored tournaments whose name holds the text, in any case; a null text matches none. */
    public Collection<UniqueTournament> searchUniqueTournaments(CharSequence text) {
        if (text == null) {
            return new ArrayList<>();
        }
        // The text is bound as a parameter, so it never becomes SQL, but % and _ inside it still
        // act as LIKE wildcards; "cup" becomes "%cup%" and matches "World Cup", since SQLite's
        // LIKE ignores case for ASCII letters by default.
        return readTournaments(MainTable.query.select()
            .where(MainTable.tableName + "." + MainTable.UniqueTournamentColumns.NAME.getColumnName() + " LIKE ?",
                new String[]{"%" + text + "%"})
            .orderBy(MainTable.query, MainTable.UniqueTournamentColumns.NAME.getColumnName(), true)
            .execute(dbHelper.getWritableDatabase()));
    }

    /** Whether the tournament has a row in the selection table. */
    public boolean isFollowed(UniqueTournament uniqueTournament) {
        // Only tests whether a row exists; the row's priority and pinned flag are not read.
        Cursor cursor = SelectionTable.query.select()
            .where(SelectionTable.query, SelectionTable.SelectionColumns.TOURNAMENT.getColumnName(), uniqueTournament.getId())
            .execute(dbHelper.getWritableDatabase());
        try {
            return cursor.moveToNext();
        } finally {
            cursor.close();
        }
    }

    /**
     * A null priority means a followed row keeps its priority and a new row gets 0 from upsertSql.
     */
    public void setFollowed(UniqueTournament uniqueTournament, boolean followed) {
        setFollowedById(uniqueTournament.getId(), followed, null);
    }

    /**
     * Following writes the tournament's selection row with the priority (a null priority keeps the
     * stored one, SelectionTable.upsertSql); unfollowing deletes the row.
     */
    public void setFollowedById(Long id, boolean followed, Integer priority) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        if (followed) {
            // The id binds to ?1 and the priority to ?2 of upsertSql; the delete drops the pinned
            // flag with the row, so a later follow starts unpinned.
            database.execSQL(SelectionTable.upsertSql, new Object[]{id, priority});
        } else {
            database.execSQL(SelectionTable.deleteSql, new Object[]{id});
        }
    }

    /** The followed tournaments, in their selection priority. */
    public Collection<UniqueTournament> getFollowedUniqueTournaments() {
        return readTournaments(MainTable.query.select()
            .join(MainTable.query, MainTable.UniqueTournamentColumns.ID.getColumnName(), SelectionTable.query)
            .orderBy(SelectionTable.query, SelectionTable.SelectionColumns.PRIORITY.getColumnName(), true)
            .orderBy(MainTable.query, MainTable.UniqueTournamentColumns.NAME.getColumnName(), true)
            .execute(dbHelper.getWritableDatabase()));
    }

    /** Marks the followed tournament pinned or not (its selection row's PINNED; the followed competitions list's pin). */
    public void setPinned(long id, boolean pinned) {
        // Changes only an existing selection row: for a tournament that is not followed the UPDATE
        // matches nothing and the call has no effect.
        dbHelper.getWritableDatabase().execSQL("UPDATE " + SelectionTable.tableName + " SET "
            + SelectionTable.SelectionColumns.PINNED.getColumnName() + " = ? WHERE "
            + SelectionTable.SelectionColumns.TOURNAMENT.getColumnName() + " = ?", new Object[]{pinned ? 1 : 0, id});
    }

    /** The ids of the followed tournaments marked pinned. */
    public Collection<Long> getPinnedIds() {
        // Matches the 1 that setPinned writes; the ids come from the selection rows alone, so a
        // pinned id need not have a row in the tournament table.
        Cursor cursor = SelectionTable.query.select()
            .where(SelectionTable.query, SelectionTable.SelectionColumns.PINNED.getColumnName(), 1)
            .execute(dbHelper.getWritableDatabase());
        try {
            List<Long> ids = new ArrayList<>();
            while (cursor.moveToNext()) {
                ids.add(SqlStatementHelper.readLong(cursor, SelectionTable.query, SelectionTable.SelectionColumns.TOURNAMENT));
            }
            return ids;
        } finally {
            cursor.close();
        }
    }

    /**
     * One row per followed tournament; its static SQL strings are built once, when the class is
     * loaded, from SelectionColumns.
     */
    public static class SelectionTable {
        public static String tableName = "selected_unique_tournament";
        protected static Dao.QueryBuilder query = Dao.createQueryBuilder(tableName, SelectionColumns.values());
        /**
         * The unique index on TOURNAMENT is what makes upsertSql's INSERT OR REPLACE replace a
         * tournament's row rather than add a second.
         */
        protected static String createSql = Dao.createTableSql(tableName, SelectionColumns.values()) +
            "CREATE UNIQUE INDEX idx_selected_unique_tournament_id ON " + tableName + " (" +
            SelectionColumns.TOURNAMENT.getColumnName() + " ASC);";

        /**
         * Concatenating the enum constant yields its name, the same text as getColumnName because
         * columnName is set from name().
         */
        protected static String addPinnedColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " +
            SelectionTable.SelectionColumns.PINNED + " " + SelectionTable.SelectionColumns.PINNED.getType();

        /**
         * ?1 is the tournament id and ?2 the priority; a null ?2 takes the stored priority through
         * TOTAL, which gives 0 when no row matches, and PINNED is always carried over the same
         * way. INSERT OR REPLACE then deletes the old row and writes the new one. For a stored row
         * (7, 3, 1), binding (7, null) writes (7, 3, 1) and binding (7, 10) writes (7, 10, 1).
         */
        private static String upsertSql = "INSERT OR REPLACE INTO " + tableName + " (" +
            SelectionColumns.TOURNAMENT.getColumnName() +
            "," +
            SelectionColumns.PRIORITY.getColumnName() +
            "," +
            SelectionColumns.PINNED.getColumnName() +
            ") " +
            "VALUES (?1, (CASE WHEN ?2 IS NULL THEN " +

            "(SELECT" +
            " TOTAL(" +
            SelectionColumns.PRIORITY.getColumnName() +
            ") FROM " +
            tableName +
            " WHERE " +
            SelectionColumns.TOURNAMENT.getColumnName() +
            " = ?1 LIMIT 1) ELSE ?2 END), (SELECT" +
            " TOTAL(" +
            SelectionColumns.PINNED.getColumnName() +
            ") FROM " +
            tableName +
            " WHERE " +
            SelectionColumns.TOURNAMENT.getColumnName() +
            " = ?1 LIMIT 1));";

        private static String deleteSql = "DELETE FROM " + tableName + " WHERE " + SelectionColumns.TOURNAMENT.getColumnName() + " = ?;";

        /**
         * getColumnIndex is the ordinal, so reordering or inserting constants changes each later
         * column's index; PRIORITY and PINNED default to "0", TOURNAMENT has none.
         */
        protected enum SelectionColumns implements Dao.ColumnWithDefault {
            TOURNAMENT(Dao.ColumnType.PRIMARYKEY, null),
            PRIORITY(Dao.ColumnType.INTEGER, "0"),
            PINNED(Dao.ColumnType.BOOLEAN, "0");

            private String columnName;
            private Dao.ColumnType type;
            private String defaultVal;

            SelectionColumns(Dao.ColumnType type, String defaultVal) {
                this.type = type;
                // Each column is named after its constant, so renaming a constant renames its
                // column in every query built here.
                this.columnName = name();
                this.defaultVal = defaultVal;
            }

            @Override
            public int getColumnIndex() {
                return ordinal();
            }

            @Override
            public String getColumnName() {
                return columnName;
            }

            @Override
            public Dao.ColumnType getType() {
                return type;
            }

            @Override
            public String getDefaultValue() {
                return defaultVal;
            }
        }
    }

    /**
     * Schema and SQL strings of the tournament table, one row per tournament id.
     */
    public static class MainTable {

        public static String tableName = "unique_tournament";
        protected static Dao.QueryBuilder query = Dao.createQueryBuilder(tableName, UniqueTournamentColumns.values());
        /**
         * The CATEGORY index backs the category filter of getUniqueTournamentsForCategories.
         */
        protected static String createSql = Dao.createTableSql(tableName, UniqueTournamentColumns.values()) +
            "CREATE INDEX idx_unique_tournament_category ON " + tableName + " (" +
            UniqueTournamentColumns.CATEGORY.getColumnName() + " ASC);" +
            "CREATE UNIQUE INDEX idx_unique_tournament_id ON " + tableName + " (" +
            UniqueTournamentColumns.ID.getColumnName() + " ASC);";

        /**
         * Each ALTER adds one column to a table that lacks it; as in SelectionTable, the
         * constant's own name is the column name.
         */
        protected static String addFixtureRestrictionTimeSql = "ALTER TABLE " + tableName + " ADD COLUMN " +
            UniqueTournamentColumns.FIXTURE_RESTRICTION_TIME + " " + UniqueTournamentColumns.FIXTURE_RESTRICTION_TIME.getType();

        protected static String addFixtureRestrictionReasonSql = "ALTER TABLE " + tableName + " ADD COLUMN " +
            UniqueTournamentColumns.FIXTURE_RESTRICTION_REASON + " " + UniqueTournamentColumns.FIXTURE_RESTRICTION_REASON.getType();

        protected static String addLiveFeedAvailableFromSql = "ALTER TABLE " + tableName + " ADD COLUMN " +
            UniqueTournamentColumns.LIVE_FEED_AVAILABLE_FROM + " " + UniqueTournamentColumns.LIVE_FEED_AVAILABLE_FROM.getType();

        protected static String addMainColorSql = "ALTER TABLE " + tableName + " ADD COLUMN " +
                UniqueTournamentColumns.MAIN_COLOR + " " + UniqueTournamentColumns.MAIN_COLOR.getType();

        /**
         * The order fixes both the column index (the ordinal) and the bind positions in
         * insertUniqueTournaments (the index plus one): CATEGORY is ordinal 6 and bind 7.
         */
        protected enum UniqueTournamentColumns implements Dao.Column {
            ID(Dao.ColumnType.PRIMARYKEY),
            STATUS(Dao.ColumnType.BOOLEAN),
            NAME(Dao.ColumnType.TEXT),
            GENDER(Dao.ColumnType.INTEGER),
            LEVEL(Dao.ColumnType.INTEGER),
            WORLD_RANK(Dao.ColumnType.INTEGER),
            CATEGORY(Dao.ColumnType.ID),
            FIXTURE_RESTRICTION_TIME(Dao.ColumnType.INTEGER),
            FIXTURE_RESTRICTION_REASON(Dao.ColumnType.TEXT),
            LIVE_FEED_AVAILABLE_FROM(Dao.ColumnType.INTEGER),
            MAIN_COLOR(Dao.ColumnType.INTEGER);

            private String columnName;
            private Dao.ColumnType type;

            UniqueTournamentColumns(Dao.ColumnType type) {
                this.type = type;
                this.columnName = name();
            }

            @Override
            public String getColumnName() {
                return columnName;
            }

            @Override
            public Dao.ColumnType getType() {
                return type;
            }

            @Override
            public int getColumnIndex() {
                return ordinal();
            }
        }

    }

    // A transaction on the connection this DAO reads and writes through (as CategoryDao's); callers end it in a finally.
    public void beginTransaction() {
        dbHelper.getWritableDatabase().beginTransaction();
    }

    /**
     * Marks the open transaction to commit at endTransaction; without this call, endTransaction
     * rolls it back.
     */
    public void setTransactionSuccessful() {
        dbHelper.getWritableDatabase().setTransactionSuccessful();
    }

    /**
     * Commits or rolls back as setTransactionSuccessful decided; each beginTransaction needs
     * exactly one matching call.
     */
    public void endTransaction() {
        dbHelper.getWritableDatabase().endTransaction();
    }
}

package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class UniqueTournamentDao {

    private final DbHelper dbHelper;
    private final CategoryDao categoryDao;

    public UniqueTournamentDao(
        DbHelper dbHelper,
        CategoryDao categoryDao) {
        this.dbHelper = dbHelper;
        this.categoryDao = categoryDao;
    }

    /**
     * Always closes the cursor, even when reading a row throws. An empty cursor yields an empty
     * list.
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

    private void readRow(Cursor cursor, UniqueTournament tournament) {
        SqlStatementHelper.populateUniqueTournament(categoryDao, cursor, tournament, 0);
    }


    /**
     * Rows are ordered by selection priority first, with level, gender and then name breaking ties
     * in that order.
     */
    public Collection<UniqueTournament> getTournaments() {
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
        return tournaments.isEmpty() ? null : tournaments.iterator().next();
    }

    public static class SelectionTable {
        public static String tableName = "selected_unique_tournament";
        protected static Dao.QueryBuilder query = Dao.createQueryBuilder(tableName, SelectionColumns.values());
        /**
         * The unique index on TOURNAMENT lets INSERT OR REPLACE overwrite a tournament's existing
         * row instead of adding a second one.
         */
        protected static String createSql = Dao.createTableSql(tableName, SelectionColumns.values()) +
            "CREATE UNIQUE INDEX idx_selected_unique_tournament_id ON " + tableName + " (" +
            SelectionColumns.TOURNAMENT.getColumnName() + " ASC);";

        /**
         * Concatenating the enum constant uses name(), which equals getColumnName() because the
         * constructor sets columnName to name().
         */
        protected static String addPinnedColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " +
            SelectionTable.SelectionColumns.PINNED + " " + SelectionTable.SelectionColumns.PINNED.getType();

        /**
         * ?1 is the tournament id and ?2 the new priority. A null ?2 keeps the stored priority,
         * and PINNED is always carried over from the existing row. TOTAL returns 0.0 when no row
         * matches, so a new tournament starts at 0 rather than NULL. For example, a row with
         * priority 5 and pinned 1, upserted with a null ?2, keeps 5 and 1. The subqueries read the
         * old row before REPLACE removes it.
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
         * getColumnIndex returns the ordinal, so constants must stay in the table's column order.
         * New columns go last, where ALTER TABLE ADD COLUMN appends them.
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

    public static class MainTable {

        public static String tableName = "unique_tournament";
        protected static Dao.QueryBuilder query = Dao.createQueryBuilder(tableName, UniqueTournamentColumns.values());
        /**
         * The unique index allows one row per ID, and CATEGORY gets a separate non-unique index.
         */
        protected static String createSql = Dao.createTableSql(tableName, UniqueTournamentColumns.values()) +
            "CREATE INDEX idx_unique_tournament_category ON " + tableName + " (" +
            UniqueTournamentColumns.CATEGORY.getColumnName() + " ASC);" +
            "CREATE UNIQUE INDEX idx_unique_tournament_id ON " + tableName + " (" +
            UniqueTournamentColumns.ID.getColumnName() + " ASC);";

        /**
         * ALTER TABLE appends at the end, so these additions must run in enum order for ordinals
         * to match column positions.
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
         * As in SelectionColumns, the column index is the ordinal. Inserting or reordering
         * constants mid-list shifts every later index.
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


}

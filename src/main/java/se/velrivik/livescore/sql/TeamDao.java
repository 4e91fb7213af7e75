package se.velrivik.livescore.sql;

import android.database.Cursor;

import se.velrivik.livescore.legacy.api.model.entities.Team;

public class TeamDao {

    private final DbHelper dbHelper;

    public TeamDao(DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public static String tableName = "team";

    protected static Dao.QueryBuilder query = Dao.createQueryBuilder(tableName, TeamColumns.values());

    /**
     * A unique index on ID is created together with the table. The name idx_team_id must not clash
     * with any other index in the database.
     */
    protected static String createTableSql = Dao.buildCreateTableSql(tableName, TeamColumns.values()) +
            "CREATE UNIQUE INDEX idx_team_id ON " + tableName + " (" + TeamColumns.ID.getColumnName() + " ASC);";

    /**
     * getColumnIndex returns the ordinal, so cursor positions follow declaration order. Inserting
     * or reordering constants shifts the index of every later column.
     */
    protected enum TeamColumns implements Dao.Column {

        ID(Dao.ColumnType.PRIMARYKEY),
        NAME(Dao.ColumnType.TEXT),
        NORMALIZED_NAME(Dao.ColumnType.TEXT),
        WOMAN(Dao.ColumnType.BOOLEAN),
        YOUTH_CLASS(Dao.ColumnType.TEXT),
        STATUS(Dao.ColumnType.BOOLEAN),
        COUNTRY_ID(Dao.ColumnType.ID),
        NATIONAL(Dao.ColumnType.BOOLEAN),
        PLACEHOLDER(Dao.ColumnType.BOOLEAN),
        TAGLINE(Dao.ColumnType.TEXT) ;


        private Dao.ColumnType type;

        private String columnName;

        TeamColumns(Dao.ColumnType type) {
            this.type = type;
            this.columnName = this.name();
        }

        @Override
        public int getColumnIndex() {
            return this.ordinal();
        }

        @Override
        public String getColumnName() {
            return this.columnName;
        }

        @Override
        public Dao.ColumnType getType() {
            return this.type;
        }

    }

    /** The stored team with the id, read from the team table's columns; null when none is stored. */
    public Team getTeam(long id) {
        Cursor cursor = query.select().where(query, TeamColumns.ID.getColumnName(), id).execute(dbHelper.getWritableDatabase());
        try {
            if (!cursor.moveToNext()) {
                return null;
            }
            Team team = new Team();
            team.setId(SqlStatementHelper.getLong(cursor, query, TeamColumns.ID));
            team.setName(SqlStatementHelper.getString(cursor, query, TeamColumns.NAME));
            team.setWomen(SqlStatementHelper.getNullableBoolean(cursor, query, TeamColumns.WOMAN));
            team.setYouthClass(SqlStatementHelper.getString(cursor, query, TeamColumns.YOUTH_CLASS));
            team.setStatus(SqlStatementHelper.getBoolean(cursor, query, TeamColumns.STATUS, true));
            team.setCountryId(SqlStatementHelper.getNullableLong(cursor, query, TeamColumns.COUNTRY_ID));
            team.setNational(SqlStatementHelper.getBoolean(cursor, query, TeamColumns.NATIONAL));
            team.setPlaceholder(SqlStatementHelper.getNullableBoolean(cursor, query, TeamColumns.PLACEHOLDER));
            team.setTagline(SqlStatementHelper.getString(cursor, query, TeamColumns.TAGLINE));
            return team;
        } finally {
            cursor.close();
        }
    }

    /**
     * These statements add one column each to an existing team table, after its current columns.
     * SQLite rejects a statement whose column already exists, so each runs at most once per table.
     */
    protected static String addCountryIdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + TeamColumns.COUNTRY_ID + " " + TeamColumns.COUNTRY_ID.getType();

    protected static String addNationalColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + TeamColumns.NATIONAL + " " + TeamColumns.NATIONAL.getType();

    protected static final String addPlaceholderColumnSql =  "ALTER TABLE " + tableName + " ADD COLUMN " + TeamColumns.PLACEHOLDER + " " + TeamColumns.PLACEHOLDER.getType();

    protected static final String addNormalizedNameColumnSql =  "ALTER TABLE " + tableName + " ADD COLUMN " + TeamColumns.NORMALIZED_NAME+ " " + TeamColumns.NORMALIZED_NAME.getType();

    public static final String addTaglineColumnSql =  "ALTER TABLE " + tableName + " ADD COLUMN " + TeamColumns.TAGLINE+ " " + TeamColumns.TAGLINE.getType();

    /**
     * TEAM is both the primary key and the key of a unique index, so each team has at most one
     * suit row.
     */
    public static class SuitTable {

        public static String tableName = "team_suit";

        protected static Dao.QueryBuilder query = Dao.createQueryBuilder(tableName, SuitColumns.values());

        protected static String createTableSql = Dao.buildCreateTableSql(tableName, SuitColumns.values()) +
                "CREATE UNIQUE INDEX idx_team_suit_id ON " + tableName + " (" + SuitColumns.TEAM.getColumnName() + " ASC);";


        /**
         * Positions follow declaration order as in TeamColumns, so the order of these constants
         * must match the cursor's column order.
         */
        protected enum SuitColumns implements Dao.Column {

            TEAM(Dao.ColumnType.PRIMARYKEY),
            MAIN(Dao.ColumnType.INTEGER),
            SECONDARY(Dao.ColumnType.INTEGER),
            SLEEVE(Dao.ColumnType.INTEGER),
            SQUARE(Dao.ColumnType.INTEGER),
            HORIZONTAL(Dao.ColumnType.INTEGER),
            VERTICAL(Dao.ColumnType.INTEGER),
            SPLIT(Dao.ColumnType.INTEGER),
            NUMBER(Dao.ColumnType.INTEGER);


            private Dao.ColumnType type;

            private String columnName;

            SuitColumns(Dao.ColumnType type) {
                this.type = type;
                this.columnName = this.name();
            }

            @Override
            public int getColumnIndex() {
                return this.ordinal();
            }

            @Override
            public String getColumnName() {
                return this.columnName;
            }

            @Override
            public Dao.ColumnType getType() {
                return this.type;
            }

        }

    }


    /**
     * The single column is the team id and also the primary key, so each team appears at most
     * once.
     */
    public static class FavouriteTable {

        public static String tableName = "favourite_team";

        protected static Dao.QueryBuilder query = Dao.createQueryBuilder(tableName, FavouriteColumns.values());

        protected static String createTableSql = Dao.buildCreateTableSql(tableName, FavouriteColumns.values());

        protected enum FavouriteColumns implements Dao.Column {

            TEAM(Dao.ColumnType.PRIMARYKEY);

            private Dao.ColumnType type;

            private String columnName;

            FavouriteColumns(Dao.ColumnType type) {
                this.type = type;
                this.columnName = this.name();
            }

            @Override
            public int getColumnIndex() {
                return this.ordinal();
            }

            @Override
            public String getColumnName() {
                return this.columnName;
            }

            @Override
            public Dao.ColumnType getType() {
                return this.type;
            }

        }

    }

}

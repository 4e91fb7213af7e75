/*
 * Stores teams, their suit colours and the user's favourite team in three tables: team, team_suit
 * and favourite_team. save writes a team row together with a lower-cased, accent-free copy of the
 * name that search matches against. getTeam reads one row; readTeams maps each row and then fills
 * in colours from the suit row, two more queries per team. updateColors writes suit rows and reads
 * the teams back through getByIds. The column enums give cursor positions by ordinal, so enum
 * order must match the order the query builders select.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import se.velrivik.livescore.legacy.api.model.entities.Team;

public class TeamDao {

    private final DbHelper dbHelper;

    public TeamDao(DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public static String tableName = "team";

    protected static Dao.QueryBuilder query = Dao.createQueryBuilder(tableName, TeamColumns.values());

    /**
     * The unique index on ID follows the create-table SQL in the same string, so it holds two
     * statements.
     */
    protected static String createTableSql = Dao.buildCreateTableSql(tableName, TeamColumns.values()) +
            "CREATE UNIQUE INDEX idx_team_id ON " + tableName + " (" + TeamColumns.ID.getColumnName() + " ASC);";

    /**
     * Each constant's ordinal is its cursor position, and save binds in the same order at
     * positions 1 to 10.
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
        // ID is unique, so at most one row matches and only the first is read.
        Cursor cursor = query.select().where(query, TeamColumns.ID.getColumnName(), id).execute(dbHelper.getWritableDatabase());
        try {
            if (!cursor.moveToNext()) {
                return null;
            }
            Team team = new Team();
            team.setId(SqlStatementHelper.getLong(cursor, query, TeamColumns.ID));
            team.setName(SqlStatementHelper.getString(cursor, query, TeamColumns.NAME));
            // WOMAN and PLACEHOLDER stay null when NULL, while a NULL STATUS reads as true and a
            // NULL NATIONAL as false.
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

    /** Stores the team's row (its name also lower-cased without accents, which search matches), replacing the row of the same id. */
    public Team save(Team team) {
        // The statement is compiled on each call and closed in finally, so a failing insert still
        // frees it.
        SQLiteStatement insert = dbHelper.getWritableDatabase().compileStatement(Dao.buildInsertSql(tableName, TeamColumns.values()));
        try {
            // Positions follow TeamColumns' order; a new column needs a bind here at its ordinal
            // plus one.
            Dao.bind(insert, 1, team.getId());
            Dao.bind(insert, 2, team.getName());
            // NORMALIZED_NAME is always derived here, never taken from the caller, so it has the
            // same form search builds from its text.
            Dao.bind(insert, 3, normalize(team.getName()));
            Dao.bind(insert, 4, team.getWomen());
            Dao.bind(insert, 5, team.getYouthClass());
            Dao.bind(insert, 6, team.getStatus());
            Dao.bind(insert, 7, team.getCountryId());
            Dao.bind(insert, 8, team.isNational());
            Dao.bind(insert, 9, team.getPlaceholder());
            Dao.bind(insert, 10, team.getTagline());
            insert.executeInsert();
        } finally {
            insert.close();
        }
        return team;
    }

    private static String normalize(String name) {
        if (name == null) {
            return null;
        }
        // NFD splits an accented letter into its base letter and combining marks, \p{M} removes
        // the marks, and Locale.US keeps lower-casing independent of the device language: "Åland"
        // becomes "aland".
        return Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.US);
    }

    /** The number of stored teams with the id (0 or 1). */
    public int countById(long id) {
        // COUNT(*) returns one row; the 0 fallback covers only an empty cursor.
        Cursor cursor = dbHelper.getWritableDatabase().rawQuery("SELECT COUNT(*) FROM " + tableName + " WHERE "
                + TeamColumns.ID.getColumnName() + " = ?", new String[]{String.valueOf(id)});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * The stored teams whose name holds the text, in any case and with or without accents, by name.
     * Nothing says what the local flag means; it is read as the search the older screens run over
     * the stored teams alone, which this is either way.
     */
    public Collection<Team> search(String text, boolean local) {
        // Null text gives an empty list without touching the database.
        if (text == null) {
            return new ArrayList<>();
        }
        // The text is normalized like the stored name and wrapped in % for a substring match, so
        // "ÅLAND" finds "Åland"; a % or _ in the text acts as a LIKE wildcard.
        return readTeams(query.select().where(tableName + "." + TeamColumns.NORMALIZED_NAME.getColumnName() + " LIKE ?",
                new String[]{"%" + normalize(text) + "%"})
                .orderBy(query, TeamColumns.NAME.getColumnName(), true).execute(dbHelper.getWritableDatabase()));
    }

    /** The stored teams of the ids, with their colours. */
    public Collection<Team> getByIds(Collection<Long> ids) {
        // Teams come in the cursor's order, each with suit colours filled in by readTeams; ids
        // with no team row are left out.
        return readTeams(query.select().whereIn(query, TeamColumns.ID.getColumnName(), ids).execute(dbHelper.getWritableDatabase()));
    }

    /**
     * The stored teams of the ids. Nothing says what the flag means; the team service names it
     * returnByIdSetting and passes true for the followed teams' ids, so it is read as: keep the
     * order of the ids given (false: the table's order).
     */
    public Collection<Team> getByIds(Collection<Long> ids, boolean inIdOrder) {
        Collection<Team> teams = getByIds(ids);
        if (!inIdOrder) {
            return teams;
        }
        // Trace: ids [7, 3, 9] with only 3 and 7 stored gives [7, 3]; an id repeated in the input
        // yields the same team object twice.
        java.util.Map<Long, Team> byId = new java.util.HashMap<>();
        for (Team team : teams) {
            byId.put(team.getId(), team);
        }
        Collection<Team> ordered = new ArrayList<>();
        for (Long id : ids) {
            Team team = byId.get(id);
            if (team != null) {
                ordered.add(team);
            }
        }
        return ordered;
    }

    /** The stored version of the team, or the team itself when none is stored. */
    public Team getStored(Team team) {
        // getTeam reads no suit colours, so a stored team returned here carries none.
        Team stored = getTeam(team.getId());
        return stored != null ? stored : team;
    }

    /** Every stored team, by name. */
    public Collection<Team> getAll() {
        // Each team costs two extra queries in readColors.
        return readTeams(query.select().orderBy(query, TeamColumns.NAME.getColumnName(), true).execute(dbHelper.getWritableDatabase()));
    }

    /** Stores each team's suit colours in its suit row and gives back the stored teams that now carry them. */
    public Collection<Team> updateColors(Collection<Team> teams) {
        // One compiled statement serves every team; clearBindings before each row leaves nothing
        // of the previous team bound.
        SQLiteStatement insert = dbHelper.getWritableDatabase().compileStatement(Dao.buildInsertSql(SuitTable.tableName, SuitTable.SuitColumns.values()));
        Collection<Long> ids = new ArrayList<>();
        try {
            for (Team team : teams) {
                insert.clearBindings();
                // Positions 1 to 9 follow SuitColumns' order, TEAM first.
                Dao.bind(insert, 1, team.getId());
                Dao.bind(insert, 2, team.getMainColor());
                Dao.bind(insert, 3, team.getSecondaryColor());
                Dao.bind(insert, 4, team.getSleeveColor());
                Dao.bind(insert, 5, team.getSquareColor());
                Dao.bind(insert, 6, team.getHorizontalColor());
                Dao.bind(insert, 7, team.getVerticalColor());
                Dao.bind(insert, 8, team.getSplit());
                Dao.bind(insert, 9, team.getNumberColor());
                insert.executeInsert();
                ids.add(team.getId());
            }
        } finally {
            insert.close();
        }
        // The result is read from the team table, so a team whose suit row was written but which
        // has no team row is not returned.
        return getByIds(ids);
    }

    private Collection<Team> readTeams(Cursor cursor) {
        Collection<Team> teams = new ArrayList<>();
        try {
            // The cursor is drained and closed before readColors runs its own queries for each
            // team.
            while (cursor.moveToNext()) {
                teams.add(readTeam(cursor));
            }
        } finally {
            cursor.close();
        }
        for (Team team : teams) {
            readColors(team);
        }
        return teams;
    }

    private static Team readTeam(Cursor cursor) {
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
    }

    /** The team's suit colours from its suit row, when it has one (a new install has no suit table). */
    private void readColors(Team team) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Checks sqlite_master for the suit table on every call; without it the team keeps
        // whatever colours it had.
        Cursor exists = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{SuitTable.tableName});
        try {
            if (!exists.moveToFirst()) {
                return;
            }
        } finally {
            exists.close();
        }
        Dao.QueryBuilder suit = SuitTable.query;
        // TEAM has a unique index, so at most one suit row matches.
        Cursor cursor = suit.select().where(suit, SuitTable.SuitColumns.TEAM.getColumnName(), team.getId()).execute(db);
        try {
            if (cursor.moveToFirst()) {
                // getInteger keeps a NULL colour as null rather than 0.
                team.setMainColor(SqlStatementHelper.getInteger(cursor, suit, SuitTable.SuitColumns.MAIN));
                team.setSecondaryColor(SqlStatementHelper.getInteger(cursor, suit, SuitTable.SuitColumns.SECONDARY));
                team.setSleeveColor(SqlStatementHelper.getInteger(cursor, suit, SuitTable.SuitColumns.SLEEVE));
                team.setSquareColor(SqlStatementHelper.getInteger(cursor, suit, SuitTable.SuitColumns.SQUARE));
                team.setHorizontalColor(SqlStatementHelper.getInteger(cursor, suit, SuitTable.SuitColumns.HORIZONTAL));
                team.setVerticalColor(SqlStatementHelper.getInteger(cursor, suit, SuitTable.SuitColumns.VERTICAL));
                team.setSplit(SqlStatementHelper.getInteger(cursor, suit, SuitTable.SuitColumns.SPLIT));
                team.setNumberColor(SqlStatementHelper.getInteger(cursor, suit, SuitTable.SuitColumns.NUMBER));
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Each ALTER statement adds one column to an existing team table, named by the constant's
     * toString (its name) and typed by its ColumnType.
     */
    protected static String addCountryIdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + TeamColumns.COUNTRY_ID + " " + TeamColumns.COUNTRY_ID.getType();

    protected static String addNationalColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + TeamColumns.NATIONAL + " " + TeamColumns.NATIONAL.getType();

    protected static final String addPlaceholderColumnSql =  "ALTER TABLE " + tableName + " ADD COLUMN " + TeamColumns.PLACEHOLDER + " " + TeamColumns.PLACEHOLDER.getType();

    protected static final String addNormalizedNameColumnSql =  "ALTER TABLE " + tableName + " ADD COLUMN " + TeamColumns.NORMALIZED_NAME+ " " + TeamColumns.NORMALIZED_NAME.getType();

    public static final String addTaglineColumnSql =  "ALTER TABLE " + tableName + " ADD COLUMN " + TeamColumns.TAGLINE+ " " + TeamColumns.TAGLINE.getType();

    /**
     * Suit colours live in their own table keyed by team id, one row per team.
     */
    public static class SuitTable {

        public static String tableName = "team_suit";

        protected static Dao.QueryBuilder query = Dao.createQueryBuilder(tableName, SuitColumns.values());

        protected static String createTableSql = Dao.buildCreateTableSql(tableName, SuitColumns.values()) +
                "CREATE UNIQUE INDEX idx_team_suit_id ON " + tableName + " (" + SuitColumns.TEAM.getColumnName() + " ASC);";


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
     * One row per favourite team id, its only column.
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

    /**
     * Marks the team as the user's favourite (the favourite table's row for its id), on the connection the
     * season prediction DAOs write through (Dao.database) when it is open, so that it joins their
     * transaction (PredictionsService saves the favourite with the predicted table and winner).
     */
    public void putFavouriteTeam(se.velrivik.livescore.model.remote.Team team) {
        // When Dao.openedDatabase() gives an open connection the insert runs there, inside any
        // transaction held on it; otherwise it runs on the helper's writable database.
        SQLiteDatabase db = Dao.openedDatabase() != null ? Dao.openedDatabase() : dbHelper.getWritableDatabase();
        // The statement has one placeholder, bound to the team id.
        SQLiteStatement insert = db.compileStatement(Dao.buildInsertSql(FavouriteTable.tableName, FavouriteTable.FavouriteColumns.values()));
        try {
            Dao.bind(insert, 1, team.getId());
            insert.executeInsert();
        } finally {
            insert.close();
        }
    }

    /** The team with its stored suit colours (getByIds' suit row); a team stored nowhere comes back as it is. */
    public se.velrivik.livescore.model.remote.Team getColors(se.velrivik.livescore.model.remote.Team team) {
        // The list holds one id, so the loop runs at most once; with no stored team the colours
        // are left as they were.
        for (Team stored : getByIds(java.util.Collections.singletonList(team.getId()))) {
            team.setMainColor(stored.getMainColor());
            team.setSecondaryColor(stored.getSecondaryColor());
            team.setSleeveColor(stored.getSleeveColor());
            team.setSquareColor(stored.getSquareColor());
            team.setHorizontalColor(stored.getHorizontalColor());
            team.setVerticalColor(stored.getVerticalColor());
            team.setSplit(stored.getSplit());
            team.setNumberColor(stored.getNumberColor());
        }
        return team;
    }

    // A transaction on the connection this DAO reads and writes through (as CategoryDao's); callers end it in a finally.
    /** Whether the user follows the team (its id in FollowTeamDao's followed teams; ApprovalService.loadMatchMetaData). */
    public boolean isFollowed(se.velrivik.livescore.model.remote.Team team) {
        // Builds a FollowTeamDao on the same helper and loads every followed id on each call.
        return new FollowTeamDao(dbHelper).getFollowedTeamIds().contains(team.getId());
    }

    /**
     * All three calls reach the helper's writable database; endTransaction without
     * setTransactionSuccessful rolls the writes back.
     */
    public void beginTransaction() {
        dbHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        dbHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        dbHelper.getWritableDatabase().endTransaction();
    }
}

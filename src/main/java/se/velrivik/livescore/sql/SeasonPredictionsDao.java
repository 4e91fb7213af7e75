/*
 * Stores season predictions in two tables: one row per prediction in season_prediction, and one
 * row per prediction and team pair in season_prediction_teams. Every read path, findById and the
 * query helper behind the public finders, fills a SeasonPrediction from the main row with
 * fillFromCursor and then loads its teams with a second query through loadTeams. save first reads
 * the stored row so that a local hidden flag survives, writes the main row through a cached
 * compiled statement, then replaces the prediction's team rows. Each column enum's declaration
 * order serves as both column index and insert parameter position, so it must match the SQL built
 * from values().
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.model.remote.SeasonPrediction;
import se.velrivik.livescore.model.remote.Team;

public class SeasonPredictionsDao extends CrudDao<SeasonPrediction, Long> {

    /**
     * SQL that adds the TYPE column to an existing main table. Concatenating the enum constant
     * yields its name, and the column type is appended in its string form.
     */
    protected static String addTypeColumnSql = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.SeasonPredictionColumns.TYPE + " " + MainTable.SeasonPredictionColumns.TYPE.getType();

    protected static class MainTable {

        protected static String tableName = "season_prediction";

        protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, SeasonPredictionColumns.values());

        /**
         * Two statements in one string: the table, then a unique index on ID, so no two rows can
         * share a prediction id.
         */
        protected static String createTableSql =
                buildCreateTableSql(tableName, SeasonPredictionColumns.values())
                        + "CREATE UNIQUE INDEX idx_season_id ON " + tableName + " (" + SeasonPredictionColumns.ID.getColumnName() + " ASC);";

        private static String insertSql = buildInsertSql(tableName, SeasonPredictionColumns.values());

        /**
         * Declaration order matters: getColumnIndex returns the ordinal and save binds each
         * constant at ordinal + 1, so ID is parameter 1 and TYPE is parameter 10.
         */
        protected enum SeasonPredictionColumns implements Column {

            ID(ColumnType.PRIMARYKEY),
            STATUS(ColumnType.BOOLEAN),
            YEAR(ColumnType.TEXT),
            UNIQUETOURNAMENT(ColumnType.ID),
            SEASON(ColumnType.ID),
            OPEN_AT(ColumnType.INTEGER),
            PIVOT_TO_WINNER_PREDICTION_AT(ColumnType.INTEGER),
            CLOSE_AT(ColumnType.INTEGER),
            HIDDEN(ColumnType.BOOLEAN),
            TYPE(ColumnType.TEXT);

            private ColumnType type;
            private String columnName;

            SeasonPredictionColumns(ColumnType type) {
                this.type = type;
                this.columnName = this.name();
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
            public ColumnType getType() {
                return type;
            }
        }



    }

    protected static class SeasonPredictionTeamsTable {

        protected static String tableName = "season_prediction_teams";

        protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, SeasonPredictionTeamsColumns.values());

        /**
         * The unique index is on SP_ID and TEAM_ID, so each team id can appear at most once per
         * prediction.
         */
        protected static String createTableSql =
                buildCreateTableSql(tableName,  SeasonPredictionTeamsColumns.values())
                        + "CREATE UNIQUE INDEX idx_season_team_id ON " + tableName + " (" + SeasonPredictionTeamsColumns.SP_ID.getColumnName() + " ASC, " + SeasonPredictionTeamsColumns.TEAM_ID.getColumnName() + " ASC);";

        private static String insertSql = buildInsertSql(tableName, SeasonPredictionTeamsColumns.values());

        protected enum SeasonPredictionTeamsColumns implements Column {

            SP_ID(ColumnType.PRIMARYKEY),
            TEAM_ID(ColumnType.PRIMARYKEY);


            private ColumnType type;
            private String columnName;

            SeasonPredictionTeamsColumns(ColumnType type) {
                this.type = type;
                this.columnName = this.name();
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
            public ColumnType getType() {
                return type;
            }
        }
    }

    @Override
    public SeasonPrediction findById(Long id) {
        SQLiteDatabase db = getDatabase();
        SeasonPrediction prediction;
        // Looks up the main row by ID. The unique index means at most one row matches, so only the
        // first row is read.
        Cursor c = MainTable.queryBuilder.select()
                .whereEquals(MainTable.queryBuilder, MainTable.SeasonPredictionColumns.ID.getColumnName(), (Object) id)
                .query(db);

        try {
            // With no stored row this returns null, which save uses to tell a new prediction from
            // a known one.
            if (!c.moveToFirst())
                return null;

            prediction = new SeasonPrediction();
            fillFromCursor(c, prediction);
            // Team rows are found by the prediction's id, so they can only be loaded after
            // fillFromCursor has set it.
            prediction.setTeams(loadTeams(prediction, true));


        } finally {
            // Closing in finally releases the cursor on the early null return as well.
            c.close();
        }

        return prediction;

    }

    /**
     * Reads each main-table column of the cursor's current row into the prediction, so callers
     * must position the cursor on a row first.
     */
    private void fillFromCursor(Cursor c, SeasonPrediction prediction) {
        prediction.setId(SqlStatementHelper.getLong(c, MainTable.queryBuilder, MainTable.SeasonPredictionColumns.ID));
        prediction.setStatus(SqlStatementHelper.getBoolean(c, MainTable.queryBuilder, MainTable.SeasonPredictionColumns.STATUS, true));
        prediction.setUniqueTournament(SqlStatementHelper.getTournament(getApp(), c, MainTable.queryBuilder, MainTable.SeasonPredictionColumns.UNIQUETOURNAMENT));
        prediction.setCloseAt(SqlStatementHelper.getDate(c, MainTable.queryBuilder, MainTable.SeasonPredictionColumns.CLOSE_AT));
        prediction.setPivotToWinnerPredictionAt(SqlStatementHelper.getDate(c, MainTable.queryBuilder, MainTable.SeasonPredictionColumns.PIVOT_TO_WINNER_PREDICTION_AT));
        prediction.setYear(SqlStatementHelper.getString(c, MainTable.queryBuilder, MainTable.SeasonPredictionColumns.YEAR));
        prediction.setOpenAt(SqlStatementHelper.getDate(c, MainTable.queryBuilder, MainTable.SeasonPredictionColumns.OPEN_AT));
        prediction.setSeasonId(SqlStatementHelper.getLong(c, MainTable.queryBuilder, MainTable.SeasonPredictionColumns.SEASON));
        prediction.setHidden(SqlStatementHelper.getBoolean(c, MainTable.queryBuilder, MainTable.SeasonPredictionColumns.HIDDEN, false));
        // TYPE is stored as the server name and mapped back through fromServerName, the reverse of
        // what save writes.
        prediction.setType(SeasonPrediction.SeasonPredictionType.fromServerName(SqlStatementHelper.getString(c, MainTable.queryBuilder, MainTable.SeasonPredictionColumns.TYPE)));
    }

    /**
     * Runs a separate query for the rows with this prediction's id and builds one Team per row.
     * With fillTeam the team comes from getTeam on TEAM_ID; otherwise it is a bare Team holding
     * only the id. Either way it passes through resolveTeam. Both callers in this class pass true.
     */
    private Collection<Team> loadTeams(SeasonPrediction prediction, boolean fillTeam) {
        Collection<Team> teams = new ArrayList<>();

        SQLiteDatabase db = getDatabase();
        Cursor c = SeasonPredictionTeamsTable.queryBuilder.select()
                .whereEquals(SeasonPredictionTeamsTable.queryBuilder, SeasonPredictionTeamsTable.SeasonPredictionTeamsColumns.SP_ID.getColumnName(), (Object) prediction.getId())
                .query(db);

        try {
            // moveToNext on a fresh cursor goes to the first row, so an empty result gives an
            // empty list, never null.
            while (c.moveToNext()) {
                Team t;

                if (fillTeam) {
                    t = SqlStatementHelper.getTeam(getApp(), c, SeasonPredictionTeamsTable.queryBuilder, SeasonPredictionTeamsTable.SeasonPredictionTeamsColumns.TEAM_ID);
                } else {
                    t = new Team();
                }

                if (!fillTeam)
                    t.setId(SqlStatementHelper.getLong(c, SeasonPredictionTeamsTable.queryBuilder, SeasonPredictionTeamsTable.SeasonPredictionTeamsColumns.TEAM_ID));

                teams.add(SqlStatementHelper.resolveTeam(getApp(), t));
            }

        } finally {
            c.close();
        }

        return teams;
    }

    /**
     * Each statement is compiled on first use, kept for the life of this DAO and bound afresh on
     * every save.
     */
    private SQLiteStatement insertStatement;
    private SQLiteStatement teamInsertStatement;
    private SQLiteStatement teamDeleteStatement;

    @Override
    public SeasonPrediction save(SeasonPrediction prediction) {

        //get stored prediction

        SeasonPrediction cachedPrediction = findById(prediction.getId());

        // For HIDDEN the stored row wins: the incoming prediction takes the stored flag, so a
        // local hide survives a refresh. For a new id the incoming value is kept.
        if (cachedPrediction != null) {
            prediction.setHidden(cachedPrediction.isHidden());
        }

        if (insertStatement == null) {
            insertStatement = getDatabase().compileStatement(MainTable.insertSql);

        }

        // Binds every constant at ordinal + 1 because SQLite parameters start at 1; for example ID
        // (ordinal 0) goes to ?1 and HIDDEN (ordinal 8) to ?9.
        for (MainTable.SeasonPredictionColumns col : MainTable.SeasonPredictionColumns.values()) {
            int idx = col.ordinal() + 1;

            switch (col) {
                case ID: bind(insertStatement, idx, prediction.getId()); break;
                case STATUS: bind(insertStatement, idx, prediction.getStatus()); break;
                // Requires a non-null unique tournament, of which only the id is stored.
                case UNIQUETOURNAMENT: bind(insertStatement, idx, prediction.getUniqueTournament().getId()); break;
                case OPEN_AT: bind(insertStatement, idx, prediction.getOpenAt()); break;
                case CLOSE_AT: bind(insertStatement, idx, prediction.getCloseAt()); break;
                case PIVOT_TO_WINNER_PREDICTION_AT: bind(insertStatement, idx, prediction.getPivotToWinnerPredictionAt()); break;
                case SEASON: bind(insertStatement, idx, prediction.getSeasonId()); break;
                case YEAR: bind(insertStatement, idx, prediction.getYear()); break;
                case HIDDEN: bind(insertStatement, idx, prediction.isHidden()); break;
                case TYPE: bind(insertStatement, idx, prediction.getType() != null ? prediction.getType().getServerName() : null); break;
                // Reached only if a constant is added to the enum without a matching case here.
                default: throw new RuntimeException("Missing column");
            }
        }

        // The main row is written before the teams, and its id is the key of the team rows below.
        insertStatement.execute();

        //save teams

        if (prediction.getTeams() != null && prediction.getTeams().size() >= 1) {

            // Team rows are rewritten only when the prediction has at least one team. With null or
            // an empty list the delete is skipped, and any team rows already stored for this id
            // stay.
            if (teamInsertStatement == null) {
                teamInsertStatement = getDatabase().compileStatement(SeasonPredictionTeamsTable.insertSql);
            }

            if (teamDeleteStatement == null) {
                //remove all teams of this prediction
                teamDeleteStatement = getDatabase().compileStatement("DELETE FROM " + SeasonPredictionTeamsTable.tableName + " WHERE " + SeasonPredictionTeamsTable.SeasonPredictionTeamsColumns.SP_ID.getColumnName() + " = ?");
            }

            // Deletes every team row for this id first, so the inserts below replace the set and
            // teams dropped from the prediction leave the table.
            bind(teamDeleteStatement, 1, prediction.getId());
            teamDeleteStatement.execute();

            // Writes one row per team; for example, teams 7 and 9 of prediction 3 give the rows
            // (3, 7) and (3, 9).
            for (Team t: prediction.getTeams()) {
                for (SeasonPredictionTeamsTable.SeasonPredictionTeamsColumns col : SeasonPredictionTeamsTable.SeasonPredictionTeamsColumns.values()) {
                    int idx = col.ordinal() + 1;

                    switch (col) {
                        case SP_ID: bind(teamInsertStatement, idx, prediction.getId()); break;
                        case TEAM_ID: bind(teamInsertStatement, idx, t.getId()); break;
                        default: throw new RuntimeException("Missing column");
                    }
                }

                teamInsertStatement.execute();
            }


        }


        // Returns the same object, whose HIDDEN value may now come from the stored row.
        return prediction;
    }

    protected SeasonPredictionsDao() {
        super(null);
    }

    public SeasonPredictionsDao(se.velrivik.livescore.ForzaApplication app) {
        super(app);
    }

    @Override
    public SQLiteDatabase getDb() {
        return super.getDb();
    }

    public Collection<SeasonPrediction> putAll(Collection<SeasonPrediction> predictions) {
        return saveAll(predictions);
    }

    /** Every stored season prediction with its teams. */
    public Collection<SeasonPrediction> getAll() {
        return query("SELECT * FROM " + MainTable.tableName);
    }

    /** The teams of the season predictions of the season, as stored. */
    public Collection<Team> getTeamsBySeason(Long seasonId) {
        Collection<Team> teams = new ArrayList<>();
        // Concatenating the enum constant yields the column name SEASON. Each prediction loads its
        // own teams, and the lists are joined in query order without removing repeats.
        for (SeasonPrediction prediction : query("SELECT * FROM " + MainTable.tableName + " WHERE " + MainTable.SeasonPredictionColumns.SEASON + " = ?", seasonId)) {
            teams.addAll(prediction.getTeams());
        }
        return teams;
    }

    /**
     * The shown predictions open at the time: for the table from OPEN_AT until the pivot to the winner
     * prediction, for the winner from the pivot until CLOSE_AT.
     */
    public Collection<SeasonPrediction> getCurrentlyOpenSeasonPredictions(boolean table, long now) {
        // The window is half-open, with the start inclusive and the end exclusive. At now 1500, a
        // row with OPEN_AT 1000 and pivot 1500 is left out when table is true, but included when
        // table is false if its CLOSE_AT is later than 1500.
        String from = (table ? MainTable.SeasonPredictionColumns.OPEN_AT : MainTable.SeasonPredictionColumns.PIVOT_TO_WINNER_PREDICTION_AT).getColumnName();
        String until = (table ? MainTable.SeasonPredictionColumns.PIVOT_TO_WINNER_PREDICTION_AT : MainTable.SeasonPredictionColumns.CLOSE_AT).getColumnName();
        // HIDDEN = 0 drops the predictions hidden through hideSeasonPrediction.
        return query("SELECT * FROM " + MainTable.tableName + " WHERE " + MainTable.SeasonPredictionColumns.HIDDEN + " = 0 AND "
                + from + " <= ? AND " + until + " > ?", now, now);
    }

    /** The shown predictions open at the time (from OPEN_AT until CLOSE_AT), which the match list offers. */
    public Collection<SeasonPrediction> getMatchListOpenSeasonPredictions(long now) {
        return query("SELECT * FROM " + MainTable.tableName + " WHERE " + MainTable.SeasonPredictionColumns.HIDDEN + " = 0 AND "
                + MainTable.SeasonPredictionColumns.OPEN_AT + " <= ? AND " + MainTable.SeasonPredictionColumns.CLOSE_AT + " > ?", now, now);
    }

    /** The competition's season prediction; with verifyPresentationFlag only one whose STATUS is set. Null when none. */
    public SeasonPrediction getSeasonPredictionsForTournament(se.velrivik.livescore.model.remote.UniqueTournament ut, boolean verifyPresentationFlag) {
        // When several rows match, the first one returned is used; the query has no ORDER BY, so
        // SQLite decides which one that is.
        Collection<SeasonPrediction> found = query("SELECT * FROM " + MainTable.tableName + " WHERE " + MainTable.SeasonPredictionColumns.UNIQUETOURNAMENT + " = ?"
                + (verifyPresentationFlag ? " AND " + MainTable.SeasonPredictionColumns.STATUS + " = 1" : ""), ut.getId());
        return found.isEmpty() ? null : found.iterator().next();
    }

    /** Marks the prediction hidden; save keeps the mark. */
    public void hideSeasonPrediction(SeasonPrediction prediction) {
        // Updates the stored row and the passed object together, so the two agree without a
        // reload.
        getDatabase().execSQL("UPDATE " + MainTable.tableName + " SET " + MainTable.SeasonPredictionColumns.HIDDEN + " = 1 WHERE "
                + MainTable.SeasonPredictionColumns.ID + " = ?", new Object[]{prediction.getId()});
        prediction.setHidden(true);
    }

    /**
     * Backs the public finders. Every argument is turned into a string because rawQuery only takes
     * string parameters, so a null argument becomes the text null. Each row read also triggers
     * loadTeams, which costs one extra query per prediction.
     */
    private Collection<SeasonPrediction> query(String sql, Object... args) {
        String[] params = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            params[i] = String.valueOf(args[i]);
        }
        Collection<SeasonPrediction> predictions = new ArrayList<>();
        Cursor c = getDatabase().rawQuery(sql, params);
        try {
            while (c.moveToNext()) {
                SeasonPrediction prediction = new SeasonPrediction();
                fillFromCursor(c, prediction);
                prediction.setTeams(loadTeams(prediction, true));
                predictions.add(prediction);
            }
        } finally {
            c.close();
        }
        return predictions;
    }
}

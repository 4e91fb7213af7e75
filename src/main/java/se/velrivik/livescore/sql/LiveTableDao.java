/*
 * Stores live league-table rows for a match in the live_table table and reads them back as
 * TournamentTableEntry objects. getByMatch selects the rows of one match sorted by POSITION, and
 * readEntries turns each cursor row into an entry through readEntry, resolving the team through
 * the application. save binds each column of one entry by ordinal into a lazily compiled insert
 * statement and executes it. Rows are only inserted; nothing here deletes the older rows of a
 * match.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.PromotionType;
import se.velrivik.livescore.model.remote.TournamentTableEntry;

public class LiveTableDao extends Dao<TournamentTableEntry> {

    protected static String tableName = "live_table";

    /**
     * Used by getByMatch and by every SqlStatementHelper getter in readEntry to locate columns in
     * the cursor.
     */
    protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, LiveTableColumns.values());

    protected static String createTableSql = buildCreateTableSql(tableName, LiveTableColumns.values());

    /**
     * The enum constant concatenates as its name, which is the column name, so this and the four
     * strings after it each add one column with its declared type.
     */
    protected static String addWinsColumnSql =
            "ALTER TABLE " + tableName + " ADD COLUMN "
                    + LiveTableColumns.WINS // column
                    + " " + LiveTableColumns.WINS.getType(); // type

    protected static String addDrawsColumnSql =
            "ALTER TABLE " + tableName + " ADD COLUMN "
                    + LiveTableColumns.DRAWS // column
                    + " " + LiveTableColumns.DRAWS.getType(); // type

    protected static String addLossesColumnSql =
            "ALTER TABLE " + tableName + " ADD COLUMN "
                    + LiveTableColumns.LOSSES // column
                    + " " + LiveTableColumns.LOSSES.getType(); // type

    protected static String addGoalsForColumnSql =
            "ALTER TABLE " + tableName + " ADD COLUMN "
                    + LiveTableColumns.GOALS_FOR // column
                    + " " + LiveTableColumns.GOALS_FOR.getType(); // type

    protected static String addGoalsAgainstColumnSql =
            "ALTER TABLE " + tableName + " ADD COLUMN "
                    + LiveTableColumns.GOALS_AGAINST // column
                    + " " + LiveTableColumns.GOALS_AGAINST.getType(); // type

    /**
     * POSITION and MATCH are the columns marked PRIMARYKEY. Declaration order is the bind order in
     * save (ordinal + 1) and the index getColumnIndex reports, so new constants change the indices
     * of everything after them.
     */
    protected enum LiveTableColumns implements Column {
        POSITION(ColumnType.PRIMARYKEY), MATCH(ColumnType.PRIMARYKEY),

        WINS(ColumnType.INTEGER), DRAWS(ColumnType.INTEGER), LOSSES(ColumnType.INTEGER),
        GOALS_FOR(ColumnType.INTEGER), GOALS_AGAINST(ColumnType.INTEGER), CHANGE(ColumnType.INTEGER),
        POINTS(ColumnType.INTEGER), GOAL_DIFFERENCE(ColumnType.INTEGER), MATCHES_PLAYED(ColumnType.INTEGER),
        PROMOTION_TYPE(ColumnType.INTEGER), TEAM(ColumnType.INTEGER);

        private ColumnType type;
        private String columnName;

        LiveTableColumns(ColumnType collumnType) {
            this.type = collumnType;
            this.columnName = name();
        }

        @Override
        public String getColumnName() {
            return columnName;
        }

        @Override
        public ColumnType getType() {
            return type;
        }

        @Override
        public int getColumnIndex() {
            return ordinal();
        }

    }

    /**
     * Compiled on the first save call and reused afterwards.
     */
    private SQLiteStatement insertStatement;

    public LiveTableDao(ForzaApplication application) {
        super(application);
    }

    private QueryBuilder.SelectQuery createSelectQuery() {
        return queryBuilder.select();
    }

    /**
     * Passes the cursor to readEntries, which closes it; a match with no stored rows gives an
     * empty collection. A null match fails on getId.
     */
    public Collection<TournamentTableEntry> getByMatch(Match match) {
        SQLiteDatabase database = getDatabase();
        return readEntries(createSelectQuery().whereEquals(queryBuilder, LiveTableColumns.MATCH.getColumnName(), match.getId()) //
                .orderBy(queryBuilder, LiveTableColumns.POSITION.getColumnName(), true) //
                .query(database));
    }

    /**
     * Fills an entry from the current cursor row; the cursor must already be positioned on a row.
     */
    private void readEntry(Cursor cursor, TournamentTableEntry entry) {
        entry.setMatchId(SqlStatementHelper.getLong(cursor, queryBuilder, LiveTableColumns.MATCH));
        entry.setPosition(SqlStatementHelper.getInteger(cursor, queryBuilder, LiveTableColumns.POSITION));
        entry.setChange(SqlStatementHelper.getInteger(cursor, queryBuilder, LiveTableColumns.CHANGE));
        entry.setWins(SqlStatementHelper.getInteger(cursor, queryBuilder, LiveTableColumns.WINS));
        entry.setDraws(SqlStatementHelper.getInteger(cursor, queryBuilder, LiveTableColumns.DRAWS));
        entry.setLosses(SqlStatementHelper.getInteger(cursor, queryBuilder, LiveTableColumns.LOSSES));
        entry.setGoalsFor(SqlStatementHelper.getInteger(cursor, queryBuilder, LiveTableColumns.GOALS_FOR));
        entry.setGoalsAgainst(SqlStatementHelper.getInteger(cursor, queryBuilder, LiveTableColumns.GOALS_AGAINST));
        entry.setGoalDifference(SqlStatementHelper.getInteger(cursor, queryBuilder, LiveTableColumns.GOAL_DIFFERENCE));
        entry.setMatchesPlayed(SqlStatementHelper.getInteger(cursor, queryBuilder, LiveTableColumns.MATCHES_PLAYED));
        entry.setPoints(SqlStatementHelper.getInteger(cursor, queryBuilder, LiveTableColumns.POINTS));
        // readTeam reads the stored team value and resolveTeam turns it into the team object
        // through the application.
        entry.setTeam(SqlStatementHelper.resolveTeam(getApplication(), SqlStatementHelper.readTeam(getApplication(), cursor, queryBuilder, LiveTableColumns.TEAM)));
        // A stored value that matches no PromotionType gives null.
        entry.setPromotionType(SqlStatementHelper.getEnum(cursor, queryBuilder, LiveTableColumns.PROMOTION_TYPE, PromotionType.values(), null));
    }

    /**
     * Keeps the row order of the query, which getByMatch sorts by position, and always closes the
     * cursor, even if reading a row throws.
     */
    private Collection<TournamentTableEntry> readEntries(Cursor cursor) {
        try {
            List<TournamentTableEntry> entries = new ArrayList<>();

            while (cursor.moveToNext()) {
                TournamentTableEntry entry = new TournamentTableEntry();
                readEntry(cursor, entry);
                entries.add(entry);
            }

            return entries;
        } finally {
            cursor.close();
        }
    }

    /**
     * Inserts one row and returns the same entry. Every column is bound again on each call, so no
     * value stays from the previous entry on the shared statement.
     */
    public TournamentTableEntry save(TournamentTableEntry entry) {
        if (insertStatement == null) {
            insertStatement = getDatabase().compileStatement(buildInsertSql(tableName, LiveTableColumns.values()));
        }

        for (LiveTableColumns column : LiveTableColumns.values()) {
            int i = column.ordinal() + 1;
            switch (column) {
                case CHANGE:
                    bindValue(insertStatement, i, entry.getChange());
                    break;
                case DRAWS:
                    bindValue(insertStatement, i, entry.getDraws());
                    break;
                case GOALS_AGAINST:
                    bindValue(insertStatement, i, entry.getGoalsAgainst());
                    break;
                case GOALS_FOR:
                    bindValue(insertStatement, i, entry.getGoalsFor());
                    break;
                case GOAL_DIFFERENCE:
                    bindValue(insertStatement, i, entry.getGoalDifference());
                    break;
                case LOSSES:
                    bindValue(insertStatement, i, entry.getLosses());
                    break;
                case MATCH:
                    bindValue(insertStatement, i, entry.getMatchId());
                    break;
                case MATCHES_PLAYED:
                    bindValue(insertStatement, i, entry.getMatchesPlayed());
                    break;
                case POINTS:
                    bindValue(insertStatement, i, entry.getPoints());
                    break;
                case POSITION:
                    bindValue(insertStatement, i, entry.getPosition());
                    break;
                case PROMOTION_TYPE:
                    bindValue(insertStatement, i, entry.getPromotionType());
                    break;
                case WINS:
                    bindValue(insertStatement, i, entry.getWins());
                    break;
                case TEAM:
                    bindValue(insertStatement, i, entry.getTeam());
                    break;
                default:
                    // Thrown when a column constant has no case here, so a new column is never
                    // left unbound.
                    throw new RuntimeException("Missing column");
            }
        }

        insertStatement.execute();
        return entry;
    }
}

/*
 * Stores and rebuilds the home and away lineups of matches in the MatchLineup table, one row per
 * player. saveLineups deletes every row for the match id and then inserts one row per bench and
 * pitch player of each team, binding values by column ordinal into a lazily compiled statement.
 * getByMatchId selects the rows for one match and readLineups regroups them: the first row's team
 * becomes the home lineup, rows of any other team form the away lineup, and the substitute flag
 * picks bench or pitch. The two cached statements belong to this instance, so each instance
 * compiles its own on first save.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.Lineup;
import se.velrivik.livescore.model.remote.MatchLineups;
import se.velrivik.livescore.model.remote.Player;
import se.velrivik.livescore.model.remote.PlayerPosition;

public class LineupDao extends CrudDao {

    protected static String tableName = "MatchLineup";

    /**
     * Shared by every read; the SqlStatementHelper getters take it with a column to find that
     * column's value in the cursor.
     */
    protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, MatchLineupsColumns.values());

    protected static String createTableSql = buildCreateTableSql(tableName, MatchLineupsColumns.values());

    /**
     * Concatenating an enum constant uses its name(), which is also its column name here, so this
     * adds a PLAYER_DISABLED column with the type declared on the constant.
     */
    static String addPlayerDisabledColumnSql =
          "ALTER TABLE " + tableName + " ADD COLUMN "
        + MatchLineupsColumns.PLAYER_DISABLED // column
        + " " + MatchLineupsColumns.PLAYER_DISABLED.getType(); // type

    static String addPlayerPositionColumnSql =
          "ALTER TABLE " + tableName + " ADD COLUMN "
        + MatchLineupsColumns.PLAYER_POSITION // column
        + " " + MatchLineupsColumns.PLAYER_POSITION.getType(); // type

    /**
     * Constant order is column order: getColumnIndex returns the ordinal and insertPlayers binds
     * each value at ordinal + 1, so moving or inserting a constant shifts every bind index. MATCH,
     * TEAM and PLAYER_ID are the three columns marked PRIMARYKEY.
     */
    enum MatchLineupsColumns implements Column {
        MATCH(ColumnType.PRIMARYKEY),
        TEAM(ColumnType.PRIMARYKEY),
        PLAYER_ID(ColumnType.PRIMARYKEY),
        POSITION(ColumnType.INTEGER),
        SHIRT_NUMBER(ColumnType.INTEGER),
        PLAYER_NAME(ColumnType.TEXT),
        FORMATION(ColumnType.TEXT),
        SUBSTITUTE(ColumnType.BOOLEAN),
        PLAYER_POSITION(ColumnType.INTEGER),
        PLAYER_DISABLED(ColumnType.BOOLEAN);

        private ColumnType type;
        private String columnName;

        private MatchLineupsColumns(ColumnType collumnType) {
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
     * Compiled on the first saveLineups call and reused for every player row after that.
     */
    private SQLiteStatement insertStatement;

    public LineupDao(ForzaApplication application) {
        super(application);
    }

    private QueryBuilder.SelectQuery createSelectQuery() {
        return queryBuilder.select();
    }

    /**
     * Returns null when no row has this match id. All rows share the one id, so readLineups yields
     * at most one MatchLineups.
     */
    public MatchLineups getByMatchId(Long id) {
        SQLiteDatabase database = getDatabase();

        Cursor cursor = createSelectQuery() //
                .whereEquals(queryBuilder, MatchLineupsColumns.MATCH.getColumnName(), id) //
                .query(database); //

        try {

            Collection<MatchLineups> lineups = readLineups(cursor);
            if (lineups.size() > 0) {
                return lineups.iterator().next();
            }
            return null;

        } finally {
            // readLineups has already closed this cursor in its own finally block; this close
            // covers a failure before that.
            cursor.close();
        }

    }

    /**
     * Groups rows into one MatchLineups per match id and closes the cursor when done. No ordering
     * is requested in getByMatchId, so which team ends up as home follows the order in which
     * SQLite returns the rows.
     */
    private Collection<MatchLineups> readLineups(Cursor cursor) {
        try {

            Map<Long, MatchLineups> lineupsByMatchId = new HashMap<Long, MatchLineups>();
            // Holds, per match id, the team id of the first row read for that match; this stored
            // id decides home versus away for each later row.
            LongSparseArray<Long> teamIdByFirstRows = new LongSparseArray<Long>();

            while (cursor.moveToNext()) {
                Long matchId = SqlStatementHelper.getLong(cursor, queryBuilder, MatchLineupsColumns.MATCH);
                MatchLineups lineups = lineupsByMatchId.get(matchId);
                if (lineups == null) {
                    lineups = new MatchLineups();
                    lineupsByMatchId.put(matchId, lineups);
                }

                Player player = readPlayer(cursor);

                // The team of the first row read for a match is treated as the home team
                if (teamIdByFirstRows.get(matchId) == null) {
                    teamIdByFirstRows.put(matchId, player.getTeamId());
                }
                // Example: rows with teams 10, 10, 20 give home team 10 with two players and away
                // team 20 with one. A third team id would also go to the away lineup.
                if (!teamIdByFirstRows.get(matchId).equals(player.getTeamId())) {
                    if (lineups.getAwayTeamLineup() == null) {
                        // The away Lineup is built from the row that first shows that team, so its
                        // formation is taken from that row.
                        lineups.setAwayTeamLineup(readLineup(cursor));
                    }
                    addPlayerToLineup(lineups.getAwayTeamLineup(), player);
                    continue;
                }
                if (lineups.getHomeTeamLineup() == null) {
                    lineups.setHomeTeamLineup(readLineup(cursor));
                }
                addPlayerToLineup(lineups.getHomeTeamLineup(), player);
            }

            // HashMap values, so with several matches the order of the returned lineups is not
            // defined.
            return lineupsByMatchId.values();
        } finally {
            cursor.close();
        }
    }

    /**
     * A substitute goes to the bench; every other player goes to the pitch. Both lists must
     * already exist, which readLineup guarantees.
     */
    private void addPlayerToLineup(Lineup lineup, Player player) {
        if (!player.isSubstitute()) {
            lineup.getPitch().add(player);
        } else {
            lineup.getBench().add(player);
        }
    }

    /**
     * Team, match and formation come from the current row; the two lists start empty so
     * addPlayerToLineup can fill them.
     */
    @NonNull
    private Lineup readLineup(Cursor cursor) {
        Lineup lineup = new Lineup();
        lineup.setTeamId(SqlStatementHelper.getLong(cursor, queryBuilder, MatchLineupsColumns.TEAM));
        lineup.setMatchId(SqlStatementHelper.getLong(cursor, queryBuilder, MatchLineupsColumns.MATCH));
        lineup.setFormation(SqlStatementHelper.getString(cursor, queryBuilder, MatchLineupsColumns.FORMATION));
        lineup.setPitch(new ArrayList<Player>());
        lineup.setBench(new ArrayList<Player>());
        return lineup;
    }

    /**
     * A stored position that maps to no PlayerPosition gives null, and a missing substitute flag
     * gives false. PLAYER_DISABLED is not read back.
     */
    private Player readPlayer(Cursor cursor) {
        Player player = new Player();
        player.setId(SqlStatementHelper.getLong(cursor, queryBuilder, MatchLineupsColumns.PLAYER_ID));
        player.setShirtNumber(SqlStatementHelper.getInteger(cursor, queryBuilder, MatchLineupsColumns.SHIRT_NUMBER));
        player.setPlayerPosition(SqlStatementHelper.getEnum(cursor, queryBuilder, MatchLineupsColumns.PLAYER_POSITION, PlayerPosition.values(), null));
        player.setName(SqlStatementHelper.getString(cursor, queryBuilder, MatchLineupsColumns.PLAYER_NAME));
        player.setTeamId(SqlStatementHelper.getLong(cursor, queryBuilder, MatchLineupsColumns.TEAM));
        player.setSubstitute(SqlStatementHelper.getBoolean(cursor, queryBuilder, MatchLineupsColumns.SUBSTITUTE, false));
        player.setPosition(SqlStatementHelper.getInteger(cursor, queryBuilder, MatchLineupsColumns.POSITION));
        return player;
    }

    /**
     * Compiled on first use like insertStatement; it removes all rows of one match.
     */
    private SQLiteStatement deleteStatement;

    /**
     * Returns null without touching the database when the match id is null; otherwise returns the
     * same object it was given.
     */
    public MatchLineups saveLineups(MatchLineups lineups) {
        Long matchId = lineups.getMatchId();

        if (matchId == null) {
            return null;
        }

        if (insertStatement == null) {
            insertStatement = getDatabase().compileStatement(buildInsertSql(tableName, MatchLineupsColumns.values()));
        }

        if (deleteStatement == null) {
            deleteStatement = getDatabase().compileStatement(
                    "DELETE FROM " + tableName + " WHERE " +
                            MatchLineupsColumns.MATCH.getColumnName() + " = ?"
            );
        }

        // delete old lineup
        deleteStatement.bindLong(1, matchId);
        // Deleting first means players missing from the new lineups do not remain from an earlier
        // save. The delete and the inserts are separate statements, not grouped here into one
        // transaction.
        deleteStatement.execute();

        // Insert new lineup
        insertLineup(matchId, lineups.getHomeTeamLineup());
        insertLineup(matchId, lineups.getAwayTeamLineup());

        return lineups;
    }

    /**
     * A null lineup writes nothing, so a match with only one known team still saves. Bench players
     * are inserted before pitch players.
     */
    private void insertLineup(Long matchId, Lineup lineup) {
        if (lineup != null) {
            insertPlayers(lineup.getBench(), lineup.getFormation(), matchId, lineup.getTeamId());
            insertPlayers(lineup.getPitch(), lineup.getFormation(), matchId, lineup.getTeamId());
        }
    }

    /**
     * Each player gets a full row: every column is bound again before execute, so no value carries
     * over from the previous player on the shared statement. Bench and pitch lists must not be
     * null, since the for-each would fail on them.
     */
    private void insertPlayers(List<Player> players, String formation, Long matchId, Long teamId) {
        for (Player player : players) {
            for (MatchLineupsColumns column : MatchLineupsColumns.values()) {
                int i = column.ordinal() + 1;
                switch (column) {
                    case FORMATION:
                        bindValue(insertStatement, i, formation);
                        break;
                    case MATCH:
                        bindValue(insertStatement, i, matchId);
                        break;
                    case PLAYER_ID:
                        bindValue(insertStatement, i, player.getId());
                        break;
                    case PLAYER_NAME:
                        bindValue(insertStatement, i, player.getName());
                        break;
                    case POSITION:
                        bindValue(insertStatement, i, player.getPosition());
                        break;
                    case SHIRT_NUMBER:
                        bindValue(insertStatement, i, player.getShirtNumber());
                        break;
                    case TEAM:
                        bindValue(insertStatement, i, teamId);
                        break;
                    case SUBSTITUTE:
                        bindValue(insertStatement, i, player.isSubstitute());
                        break;
                    case PLAYER_DISABLED:
                        // Saved rows always store false here, whatever the player object holds.
                        bindValue(insertStatement, i, false);
                        break;
                    case PLAYER_POSITION:
                        bindValue(insertStatement, i, player.getPlayerPosition());
                        break;
                    default:
                        // Reached when a constant is added to MatchLineupsColumns without a case
                        // here, so the new column cannot silently stay unbound.
                        throw new RuntimeException("Missing column: " + column);
                }
            }
            // One execute per player, after all of its columns are bound.
            insertStatement.execute();
        }
    }

    /**
     * The argument must be a MatchLineups, and findById's argument a Long; any other type throws
     * ClassCastException.
     */
    @Override
    public Object save(Object object) {
        return saveLineups((MatchLineups) object);
    }

    @Override
    public Object findById(Object object) {
        return getByMatchId((Long) object);
    }
}

/*
 * Stores match lineups in a SQLite table with one row per player, keyed by match, team and player
 * id, and rebuilds the nested lineup objects when reading. save first deletes every row for the
 * match and then runs the precompiled insert once per player, binding each column at its ordinal
 * plus one against an insert built from the same values() array. Reading walks the cursor and
 * hands each row to a fresh LineupReader, which supplies the team lineup each player is added to.
 * findByMatchId returns the first collected lineup, or null when the match has no rows.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Collection;
import java.util.Objects;

import se.velrivik.livescore.LiveScoreApplication;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.MatchLineup;

public class MatchLineupDao extends BaseDao {
  protected static String tableName = "MatchLineup";
  /**
   * The table definition and create SQL are built once at class load from the column enum.
   */
  protected static NumberTask table = defineTable(tableName, MatchLineupColumns.values());
  protected static String createSql = buildCreateSql(tableName, MatchLineupColumns.values());
  private SQLiteStatement insertStatement;

  private SQLiteStatement deleteStatement;

  public MatchLineupDao(LiveScoreApplication aliveScoreApplication) {
    super(aliveScoreApplication);
    // Both statements are compiled once per DAO and reused, so every save rebinds all parameters
    // before executing.
    insertStatement = getDatabase().compileStatement(buildInsertSql(tableName, MatchLineupColumns.values()));
    // The only parameter is the match id, bound in save.
    deleteStatement = getDatabase().compileStatement("DELETE FROM " + tableName + " WHERE " + MatchLineupColumns.MATCH.getColumnName() + " = ?");
  }

  private QueryBuilder queryBuilder() {
    return table.newQueryBuilder();
  }

  @Override
  public Object findById(Object key) {
    // The key must be a Long; any other type throws ClassCastException.
    return findByMatchId((Long) key);
  }

  public MatchLineup findByMatchId(Long id) {
    SQLiteDatabase db = getDatabase();
    Cursor cursor = queryBuilder().eq(table, MatchLineupColumns.MATCH.getColumnName(), id).build(db);
    try {
      Collection lineups = readLineups(cursor);
      // Only the first lineup collected is returned, and an empty result gives null.
      if (lineups.size() > 0) {
        return (MatchLineup) lineups.iterator().next();
      } else {
        return null;
      }
    } finally {
      cursor.close();
    }
  }

  private MatchLineup.TeamLineup.Player readPlayer(Cursor c, LineupReader lineupReader) {
    // The reader resolves the team lineup from the row's match and team ids; requireNonNull makes
    // a null result throw instead of creating an orphan player.
    MatchLineup.TeamLineup lineup =
        lineupReader.lineup(JerseyKey.readLong(c, table, MatchLineupColumns.MATCH), JerseyKey.readLong(c, table, MatchLineupColumns.TEAM));

    MatchLineup.TeamLineup.Player player = new MatchLineup.TeamLineup.Player(Objects.requireNonNull(lineup));
    player.setPlayerId(JerseyKey.readLong(c, table, MatchLineupColumns.PLAYER_ID));
    player.setPlayerName(JerseyKey.readString(c, table, MatchLineupColumns.PLAYER_NAME));
    player.setPosition(JerseyKey.readInt(c, table, MatchLineupColumns.POSITION));
    player.setShirtNumber(JerseyKey.readInt(c, table, MatchLineupColumns.SHIRT_NUMBER));
    // The SUBSTITUTE read is given false as its fallback value.
    player.setSubstitute(JerseyKey.readBoolean(c, table, MatchLineupColumns.SUBSTITUTE, false));
    // The formation is stored on every player row and is set on the team lineup again for each
    // row, so the last row read for a team decides it.
    lineup.setFormation(JerseyKey.readString(c, table, MatchLineupColumns.FORMATION));
    lineup.getPlayers().add(player);
    return player;
  }

  private Collection readLineups(Cursor c) {
    try {
      // A new reader per call keeps grouping state from one query out of the next.
      LineupReader lineupReader = new LineupReader(this);
      while (c.moveToNext()) {
        readPlayer(c, lineupReader);
      }
      // Returns the values of the reader's lineups map after all rows are read.
      return lineupReader.lineups.values();
    } finally {
      c.close();
    }
  }

  public Collection findByMatch(Match match) {
    SQLiteDatabase db = getDatabase();

    Cursor c = queryBuilder().eq(table, MatchLineupColumns.MATCH.getColumnName(), Long.valueOf(match.getId())).build(db);
    return readLineups(c);
  }

  @Override
  public Object save(Object o) {
    return save((MatchLineup) o);
  }

  public MatchLineup save(MatchLineup lineup) {
    // Deleting every row of the match first makes save a full replacement: players missing from
    // the new lineup do not survive, and reinserted players do not collide with their old rows.
    deleteStatement.bindLong(1, lineup.getMatch().getId());
    deleteStatement.execute();

    for (MatchLineup.TeamLineup team : lineup.getTeamLineups()) {
      for (MatchLineup.TeamLineup.Player player : team.getPlayers()) {
        for (MatchLineupColumns key : MatchLineupColumns.values()) {
          // SQLite parameters start at 1, so MATCH at ordinal 0 binds parameter 1.
          int index = key.ordinal() + 1;
          switch (key) {
            case MATCH:
              bindValue(insertStatement, index, lineup.getMatch());
              break;
            case TEAM:
              bindValue(insertStatement, index, team.getTeam());
              break;
            case PLAYER_ID:
              bindValue(insertStatement, index, player.getPlayerId());
              break;
            case POSITION:
              bindValue(insertStatement, index, player.getPosition());
              break;
            case SHIRT_NUMBER:
              bindValue(insertStatement, index, player.getShirtNumber());
              break;
            case PLAYER_NAME:
              bindValue(insertStatement, index, player.getPlayerName());
              break;
            case FORMATION:
              bindValue(insertStatement, index, team.getFormation());
              break;
            case SUBSTITUTE:
              bindValue(insertStatement, index, player.getSubstitute());
              break;
            // Reached only if a constant is added to the enum without a matching case here.
            default:
              throw new RuntimeException("Missing column");
          }
        }
        // One insert per player; a lineup with no players leaves the match with no rows after the
        // delete.
        insertStatement.execute();
      }
    }
    return lineup;
  }

  public enum MatchLineupColumns implements Column {
	/**
	 * Constant names are the column names, and their order fixes both bind positions and column
	 * indexes, so renaming or reordering constants changes the table layout.
	 */
	MATCH(Dao.ColumnType.PRIMARYKEY),
	TEAM(Dao.ColumnType.PRIMARYKEY),
	PLAYER_ID(Dao.ColumnType.PRIMARYKEY),
	POSITION(Dao.ColumnType.INTEGER),
	SHIRT_NUMBER(Dao.ColumnType.INTEGER),	
	PLAYER_NAME(Dao.ColumnType.TEXT),
	FORMATION(Dao.ColumnType.TEXT),
	SUBSTITUTE(Dao.ColumnType.BOOLEAN),
	;

	private Dao.ColumnType type;
	private String columnName;

	MatchLineupColumns(Dao.ColumnType type) {
		this.type = type;
		this.columnName = this.name();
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
      // The column index equals the ordinal, one less than the bind index used in save.
      return ordinal();
    }
  }
}

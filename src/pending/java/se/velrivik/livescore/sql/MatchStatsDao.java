/*
 * Stores match statistics in a SQLite table with one row per statistic type and match, holding
 * home and away values, and reads them back as lists of MatchStat. save binds every column at its
 * ordinal plus one into one precompiled insert and executes it once per stat, without deleting
 * earlier rows. findByMatch queries by match id, and readStats turns each row into a MatchStat,
 * reading the match through readMatch and the type through readEnum.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.LiveScoreApplication;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.MatchStat;
import se.velrivik.livescore.model.remote.MatchStat.MatchStatusType;

public class MatchStatsDao extends Dao {
  protected static String tableName = "match_stats";
  protected static NumberTask table = defineTable(tableName, MatchStatsColumns.values());
  protected static String createSql = buildCreateSql(tableName, MatchStatsColumns.values());
  private SQLiteStatement insertStatement;


  public MatchStatsDao(LiveScoreApplication aliveScoreApplication) {
    super(aliveScoreApplication);
    // Compiled once per DAO; each save rebinds all four parameters before executing.
    insertStatement = getDatabase().compileStatement(buildInsertSql(tableName, MatchStatsColumns.values()));
  }

  private QueryBuilder queryBuilder() {
    return table.newQueryBuilder();
  }

  private void readStat(Cursor c, MatchStat stat) {
    // The application is passed in so readMatch can build the stat's Match from the stored column.
    stat.setMatch(JerseyKey.readMatch(getApplication(), c, table, MatchStatsColumns.MATCH));
    // readEnum gets every MatchStatusType constant and null as its fallback, so a stat can come
    // back without a type.
    stat.setStatusType((MatchStatusType) JerseyKey.readEnum(c, table, MatchStatsColumns.STATS_TYPE, MatchStatusType.values(), null));
    stat.setAwayTeamValue(JerseyKey.readInt(c, table, MatchStatsColumns.AWAY_TEAM_VALUE));
    stat.setHomeTeamValue(JerseyKey.readInt(c, table, MatchStatsColumns.HOME_TEAM_VALUE));

  }

  private Collection readStats(Cursor c) {
    try {
      List<MatchStat> matchStats = new ArrayList<MatchStat>();
      // The cursor starts before the first row, so moveToNext visits every row; no rows gives an
      // empty list.
      while (c.moveToNext()) {
        MatchStat stat = new MatchStat();
        readStat(c, stat);
        matchStats.add(stat);
      }
      return matchStats;
    } finally {
      // The cursor is closed here, so findByMatch callers never close it.
      c.close();
    }
  }

  public Collection findByMatch(Match match) {
    SQLiteDatabase db = getDatabase();
    Cursor c = queryBuilder().eq(table, MatchStatsColumns.MATCH.getColumnName(), Long.valueOf(match.getId())).build(db);
    return readStats(c);
  }

  public MatchStat save(MatchStat stat) {
    for (MatchStatsColumns key : MatchStatsColumns.values()) {
      // Bind positions start at 1, so STATS_TYPE at ordinal 0 binds parameter 1.
      int index = key.ordinal() + 1;
      switch (key) {
	      case STATS_TYPE:
	        bindValue(insertStatement, index, stat.getStatusType());
	        break;
	      case MATCH:
	        bindValue(insertStatement, index, stat.getMatch());
	        break;
	      case HOME_TEAM_VALUE:
	        bindValue(insertStatement, index, stat.getHomeTeamValue());
	        break;
	      case AWAY_TEAM_VALUE:
	        bindValue(insertStatement, index, stat.getAwayTeamValue());
	        break;
	      default:
	        // Reached only if a constant is added to the enum without a case here.
	        throw new RuntimeException("Missing column");
      }
    }
    // One row is written per call, so saving a match's stats means one save per MatchStat.
    insertStatement.execute();
    return stat;
  }

  public enum MatchStatsColumns implements Column {
    /**
     * STATS_TYPE and MATCH form the key; constant order fixes bind positions, so reordering
     * changes which value goes in which column.
     */
    STATS_TYPE(Dao.ColumnType.PRIMARYKEY),
    MATCH(Dao.ColumnType.PRIMARYKEY),
    HOME_TEAM_VALUE(Dao.ColumnType.INTEGER),
    AWAY_TEAM_VALUE(Dao.ColumnType.INTEGER),
    ;

    private Dao.ColumnType type;
    private String columnName;

    MatchStatsColumns(Dao.ColumnType type) {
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
      // The column index equals the ordinal, one less than the bind index.
      return ordinal();
    }
  }
}

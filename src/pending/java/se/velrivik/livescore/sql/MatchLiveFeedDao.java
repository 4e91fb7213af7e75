/*
 * Persists one live-feed record per match, holding winner, stadium, attendance, period and added
 * time, in a SQLite table keyed by match id, and reads such rows back into MatchLiveFeed objects.
 * save binds every column at its ordinal plus one into one precompiled insert and executes it
 * once, without deleting earlier rows. Two ALTER TABLE strings add the PERIOD and ADDED_TIME
 * columns for tables that lack them. Reading builds a Match holding only its id and marks every
 * feed's status as true.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.LiveScoreApplication;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.MatchLiveFeed;
import se.velrivik.livescore.model.remote.PeriodType;

public class MatchLiveFeedDao extends BaseDao {
  protected static String tableName = "matchlivefeed";
  protected static NumberTask table = defineTable(tableName, MatchLiveFeedColumns.values());
  protected static String createSql = buildCreateSql(tableName, MatchLiveFeedColumns.values());
  /**
   * The enum constant concatenates as its name, which is the same string as its column name.
   */
  protected static String addPeriodColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + MatchLiveFeedColumns.PERIOD + " " + MatchLiveFeedColumns.PERIOD.getType();
  protected static String addAddedTimeColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + MatchLiveFeedColumns.ADDED_TIME + " " + MatchLiveFeedColumns.ADDED_TIME.getType();
  private SQLiteStatement insertStatement;

  public MatchLiveFeedDao(LiveScoreApplication aliveScoreApplication) {
    super(aliveScoreApplication);
    // Compiled once per DAO and reused, so each save must rebind every parameter.
    insertStatement = getDatabase().compileStatement(buildInsertSql(tableName, MatchLiveFeedColumns.values()));
  }

  private QueryBuilder queryBuilder() {
    return table.newQueryBuilder();
  }

  @Override
  public Object findById(Object key) {
    // The key must be a Long, or the cast throws ClassCastException.
    return findByMatchId((Long) key);
  }

  public MatchLiveFeed findByMatchId(Long id) {
    SQLiteDatabase db = getDatabase();
    Cursor cursor = queryBuilder().eq(table, MatchLiveFeedColumns.MATCH.getColumnName(), id).build(db);
    try {
      // Only the first matching row is read, and no rows gives null.
      if (cursor.moveToFirst()) {
        MatchLiveFeed lineup = new MatchLiveFeed();
        readFeed(cursor, lineup);
        return lineup;
      } else {
        return null;
      }
    } finally {
      cursor.close();
    }
  }

  private void readFeed(Cursor c, MatchLiveFeed feed) {
    // The Match carries only the id from the row; its other fields stay at their defaults.
    Match match = new Match();
    match.setId(JerseyKey.readLong(c, table, MatchLiveFeedColumns.MATCH));
    feed.setMatch(match);
    feed.setAttendance(JerseyKey.readInt(c, table, MatchLiveFeedColumns.ATTENDANCE));
    feed.setStadiumName(JerseyKey.readString(c, table, MatchLiveFeedColumns.STADIUM_NAME));
    // PERIOD can be NULL because save stores NULL when a feed has no period, and that value is
    // passed to fromServer as read.
    feed.setPeriod(PeriodType.fromServer(JerseyKey.readString(c, table, MatchLiveFeedColumns.PERIOD)));
    // The winner is stored as its integer status and converted back here.
    feed.setWinner(Match.WinnerType.fromServerStatus(JerseyKey.readInt(c, table, MatchLiveFeedColumns.WINNER)));
    feed.setAddedTime(JerseyKey.readInt(c, table, MatchLiveFeedColumns.ADDED_TIME));
    // Every feed loaded from the table gets status true.
    feed.setStatus(true);
  }

  private Collection readFeeds(Cursor c) {
    try {
      List<MatchLiveFeed> matchfeeds = new ArrayList<MatchLiveFeed>();
      // moveToFirst followed by do-while reads the first row before advancing; an empty cursor
      // returns an empty list.
      if (c.moveToFirst()) {

        do {
          MatchLiveFeed feed = new MatchLiveFeed();
          readFeed(c, feed);
          matchfeeds.add(feed);
        } while (c.moveToNext());
      }

      return matchfeeds;
    } catch (Exception e) {
      Log.d("exception", "" + e.toString());
      return null;
    } finally {
      c.close();
    }
  }

  @Override
  public Object save(Object o) {
    return save((MatchLiveFeed) o);
  }

  public MatchLiveFeed save(MatchLiveFeed feed) {
    Log.d("matchfeed", "put");

    for (MatchLiveFeedColumns key : MatchLiveFeedColumns.values()) {
      // Bind positions start at 1, so MATCH at ordinal 0 binds parameter 1.
      int index = key.ordinal() + 1;
      switch (key) {
        case MATCH:
          Log.d("matchfeed matchid", "" + feed.getMatch().getId() + " match");
          bindValue(insertStatement, index, feed.getMatch().getId());
          break;
        case WINNER:
          Log.d("matchfeed winner", feed.getWinner() + "");
          // No null branch exists here, so save requires a non-null winner, as it does a non-null
          // match.
          bindValue(insertStatement, index, feed.getWinner().getStatus());
          break;
        case STADIUM_NAME:
          Log.d("matchfeed stadium", "" + feed.getStadiumName());
          bindValue(insertStatement, index, feed.getStadiumName());
          break;
        case ATTENDANCE:
          Log.d("matchfeed attendance", "" + feed.getAttendance());
          bindValue(insertStatement, index, feed.getAttendance());
          break;
        case PERIOD:
      	  // Binding NULL explicitly keeps a period from an earlier save from staying bound on the
      	  // reused statement.
      	  if( feed.getPeriod() != null )
       	  bindValue(insertStatement, index, feed.getPeriod().getServerString());
      	  else
      	  insertStatement.bindNull(index);
      	  break;
        case ADDED_TIME:
      	  bindValue(insertStatement, index, feed.getAddedTime());
      	  break;
        default:
          throw new RuntimeException("Missing column");
      }
    }
    // Writes exactly one row per call.
    insertStatement.execute();
    return feed;
  }

  public Collection findByMatch(Match match) {
    SQLiteDatabase db = getDatabase();
    Cursor c = queryBuilder().eq(table, MatchLiveFeedColumns.MATCH.getColumnName(), Long.valueOf(match.getId())).build(db);
    // getCount is called only to log the number of matching rows.
    Log.d("matchfeed cursor", "" + match.getId() + " " + c.getCount());
    return readFeeds(c);
  }

  public enum MatchLiveFeedColumns implements Column {
    /**
     * Constant order sets bind positions and column indexes; PERIOD and ADDED_TIME are the columns
     * the ALTER TABLE strings add.
     */
    MATCH(Dao.ColumnType.PRIMARYKEY),
    WINNER(Dao.ColumnType.INTEGER),
    STADIUM_NAME(Dao.ColumnType.TEXT),
    ATTENDANCE(Dao.ColumnType.INTEGER),
    PERIOD(Dao.ColumnType.TEXT),
    ADDED_TIME(Dao.ColumnType.INTEGER),  
  ;

    private Dao.ColumnType type;
    private String columnName;

    MatchLiveFeedColumns(Dao.ColumnType type) {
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

/*
 * Stores per-match statistics in match_stats, one row per stat type and match, each holding a home
 * value and an away value. MatchStatsColumns defines the schema, and both STATS_TYPE and MATCH are
 * declared as primary key columns. Each ordinal serves as the cursor index and, plus one, as the
 * bind position. findByMatch reads a match's rows through readAll and readStat, insert adds one
 * row through a cached compiled statement, and deleteByMatch removes all rows of a match.
 */
package se.velrivik.livescore.sql;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.Stat;
import se.velrivik.livescore.model.remote.old_entities.Match;

public class StatsDao extends Dao<Stat> {
	
	protected static String tableName = "match_stats";
	
	/**
	 * Column names equal the constant names, and declaration order fixes both read indexes and
	 * bind positions.
	 */
	protected enum MatchStatsColumns implements Column {
		STATS_TYPE(ColumnType.PRIMARYKEY),
		MATCH(ColumnType.PRIMARYKEY),
		HOME_TEAM_VALUE(ColumnType.INTEGER),
		AWAY_TEAM_VALUE(ColumnType.INTEGER);
		private ColumnType type;
		private String columnName;
		private MatchStatsColumns(ColumnType type) {
			this.type = type;
			this.columnName = name();
		}
		public int getColumnIndex() {
			return ordinal();
		}
		public String getColumnName() {
			return columnName;
		}
		public ColumnType getType() {
			return type;
		}		
	}
	
	protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, MatchStatsColumns.values());
	protected static String createTableSql = buildCreateTableSql(tableName, MatchStatsColumns.values());
	
	/**
	 * Compiled on the first insert and reused for every later insert on this DAO.
	 */
	private SQLiteStatement insertStatement;

	public StatsDao(Application app) {
		super((ForzaApplication)app);
	}
	
	/**
	 * The stat type is resolved by getEnum against Stat.StatType.values(), with null as the
	 * fallback. Home and away numbers are read as Integer.
	 */
	private void readStat(Cursor cursor, Stat stat) {
	    stat.setMatchId(SqlStatementHelper.getLong(cursor, queryBuilder, MatchStatsColumns.MATCH));
	    stat.setStatType(SqlStatementHelper.getEnum(cursor, queryBuilder, MatchStatsColumns.STATS_TYPE, Stat.StatType.values(), null));
	    stat.setAwayStatNumber(SqlStatementHelper.getInteger(cursor, queryBuilder, MatchStatsColumns.AWAY_TEAM_VALUE));
	    stat.setHomeStatNumber(SqlStatementHelper.getInteger(cursor, queryBuilder, MatchStatsColumns.HOME_TEAM_VALUE));
	}
	
	private QueryBuilder.SelectQuery buildSelectQuery() {
		return queryBuilder.newSelectQuery();
	}
	
	/**
	 * Compiles and closes a statement on each call; match must be non-null.
	 */
	public void deleteByMatch(Match match) {
		SQLiteDatabase database = getDatabase();
		SQLiteStatement statement = database.compileStatement("DELETE FROM "+tableName+" WHERE "+MatchStatsColumns.MATCH.getColumnName()+" = ?");
		try {
			bind(statement, 1, match.getId());
			statement.execute();
		} finally {
			statement.close();
		}
	}
	
	/**
	 * Owns and closes cursor; an empty result gives an empty list.
	 */
	private Collection<Stat> readAll(Cursor cursor) {
		try {
			List<Stat> statList = new ArrayList<Stat>();
			while(cursor.moveToNext()) {
				Stat stat = new Stat();
				readStat(cursor, stat);
				statList.add(stat);
			}
			return statList;
		} finally {
			cursor.close();
		}
	}
	
	/**
	 * No ordering is requested, so rows come back in whatever order SQLite returns them.
	 */
	public Collection<Stat> findByMatch(Match match) {
		SQLiteDatabase database = getDatabase();
		QueryBuilder.SelectQuery selectQuery = buildSelectQuery();
		selectQuery.where(queryBuilder, MatchStatsColumns.MATCH.getColumnName(), match.getId());
		return readAll(selectQuery.execute(database));
	}
	
	/**
	 * Binds without looking up an existing row first. Positions run from 1 for STATS_TYPE to 4 for
	 * AWAY_TEAM_VALUE.
	 */
	public Stat insert(Stat stat) {
		if (insertStatement == null) {
			insertStatement = getDatabase().compileStatement(buildInsertSql(tableName, MatchStatsColumns.values()));
		}
		for (MatchStatsColumns column : MatchStatsColumns.values()) {
			int n = column.ordinal()+1;
			switch (column) {
			case MATCH:
				bind(insertStatement, n, stat.getMatchId());
				break;
			case AWAY_TEAM_VALUE:
				bind(insertStatement, n, stat.getAwayStatNumber());
				break;
			case HOME_TEAM_VALUE:
				bind(insertStatement, n, stat.getHomeStatNumber());
				break;
			case STATS_TYPE:
				bind(insertStatement, n, stat.getStatType());
				break;
			// Reached only if a constant is added to MatchStatsColumns without a matching case.
			default:
				throw new RuntimeException("Missing column");
			}
		}
		insertStatement.execute();
		return stat;
	}

}

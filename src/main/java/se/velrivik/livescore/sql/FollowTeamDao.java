/*
 * Keeps the set of followed teams as rows of team id and a priority number in one SQLite table.
 * follow appends a team after the current highest priority, setPriority reorders, unfollow removes
 * by id, and setFollowed replaces the whole set. The read methods return the ids, either in table
 * order or sorted by priority. All calls go through DbHelper's writable database, and the
 * transaction methods let a caller group several of them.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.Team;

public class FollowTeamDao {

	private final DbHelper dbHelper;

	public FollowTeamDao(DbHelper mDbHelper) {
		this.dbHelper = mDbHelper;
	}

	private SQLiteDatabase getDatabase() {
		return dbHelper.getWritableDatabase();
	}

	public static String tableName = "followteam";

	/**
	 * TEAM_PRIORITY carries a default of "0", which alterAddPrioritySql puts into its ALTER TABLE.
	 */
	protected enum FollowTeamColumns implements Dao.ColumnWithDefault {
		TEAM_ID(Dao.ColumnType.PRIMARYKEY, null),
		TEAM_PRIORITY(Dao.ColumnType.INTEGER, "0");

		private Dao.ColumnType type;
		private String columnName;
		private String defaultVal;

		private FollowTeamColumns(Dao.ColumnType t, String defaultVal) {
			type = t;
			this.defaultVal = defaultVal;
			columnName = name();
		}

		@Override
		public String getColumnName() {
			return columnName;
		}

		@Override
		public String getDefaultValue() {
			return defaultVal;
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

	protected static Dao.QueryBuilder queryBuilder = Dao.newQueryBuilder(tableName, FollowTeamColumns.values());
	protected static String createTableSql = Dao.buildCreateTableSql(tableName, FollowTeamColumns.values());
	
	protected static String alterAddPrioritySql = "ALTER TABLE " + tableName + " ADD COLUMN " + FollowTeamColumns.TEAM_PRIORITY + " " + FollowTeamColumns.TEAM_PRIORITY.getType() +" DEFAULT " + FollowTeamColumns.TEAM_PRIORITY.getDefaultValue();

	/**
	 * Reads only the team id from each row; it does not close the cursor, which its callers do.
	 */
	private Collection<Long> readTeamIds(Cursor cursor) {
		Collection<Long> result = new ArrayList<Long>();
		while (cursor.moveToNext()) {
			Team team = new Team();
			readTeamId(cursor, team);
			result.add(team.getId());
		}
		return result;
	}

	private static void readTeamId(Cursor cursor, Team team) {
		team.setId(SqlStatementHelper.readLong(cursor, queryBuilder, FollowTeamColumns.TEAM_ID));
	}

	public Collection<Long> getFollowedTeamIds() {
		SQLiteDatabase db = getDatabase();
		Cursor cursor = queryBuilder.select().query(db);
		try {
			return readTeamIds(cursor);
		} finally {
			cursor.close();
		}
	}

	/** The followed team ids in their order (TEAM_PRIORITY, then as followed). */
	public java.util.List<Long> getFollowedIdList() {
		Cursor cursor = queryBuilder.select().orderBy(queryBuilder, FollowTeamColumns.TEAM_PRIORITY.getColumnName(), true).query(getDatabase());
		try {
			return new ArrayList<Long>(readTeamIds(cursor));
		} finally {
			cursor.close();
		}
	}

	public boolean isFollowing(Team team) {
		// True when at least one row matches the id.
		Cursor cursor = queryBuilder.select().where(queryBuilder, FollowTeamColumns.TEAM_ID.getColumnName(), team.getId()).query(getDatabase());
		try {
			return cursor.moveToNext();
		} finally {
			cursor.close();
		}
	}

	/** Follows the team, last in the order; false when it was followed already. */
	public boolean follow(Team team) {
		if (isFollowing(team)) {
			return false;
		}
		// The new priority is one above the current highest and is computed inside the INSERT.
		// With priorities 0, 1 and 4 stored, the team gets 5; on an empty table MAX is NULL, so
		// COALESCE gives 0.
		getDatabase().execSQL("INSERT INTO " + tableName + " (" + FollowTeamColumns.TEAM_ID.getColumnName() + ", "
				+ FollowTeamColumns.TEAM_PRIORITY.getColumnName() + ") VALUES (?, (SELECT COALESCE(MAX(" + FollowTeamColumns.TEAM_PRIORITY.getColumnName() + ") + 1, 0) FROM " + tableName + "))",
				new Object[]{team.getId()});
		return true;
	}

	/** Unfollows the team of the id: the id when it was followed, else null. */
	public Long unfollow(long teamId) {
		// delete returns the number of rows removed, and since TEAM_ID is the primary key this is
		// 0 or 1.
		int removed = getDatabase().delete(tableName, FollowTeamColumns.TEAM_ID.getColumnName() + " = ?", new String[]{String.valueOf(teamId)});
		return removed > 0 ? Long.valueOf(teamId) : null;
	}

	/** Makes the teams the followed ones, in their order. */
	public void setFollowed(Collection<Team> teams) {
		// Clearing first and then following in iteration order gives priorities 0, 1, 2 and so on;
		// a team listed twice gets one row, since follow skips it the second time. Outside a
		// caller's transaction, a failure partway leaves the table cleared with only the teams
		// inserted so far.
		getDatabase().delete(tableName, null, null);
		for (Team team : teams) {
			follow(team);
		}
	}

	/** Sets a followed team's place in the order (TEAM_PRIORITY); a team not followed is left out. */
	public void setPriority(long teamId, int priority) {
		getDatabase().execSQL("UPDATE " + tableName + " SET " + FollowTeamColumns.TEAM_PRIORITY.getColumnName() + " = ? WHERE "
				+ FollowTeamColumns.TEAM_ID.getColumnName() + " = ?", new Object[]{priority, teamId});
	}

	// A transaction on the connection this DAO reads and writes through (as CategoryDao's); callers end it in a finally.
	public void beginTransaction() {
		getDatabase().beginTransaction();
	}

	public void setTransactionSuccessful() {
		getDatabase().setTransactionSuccessful();
	}

	public void endTransaction() {
		getDatabase().endTransaction();
	}
}

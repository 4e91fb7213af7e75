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

	protected enum FollowTeamColumns implements Dao.ColumnWithDefault {
		TEAM_ID(Dao.ColumnType.PRIMARYKEY, null),
		/**
		 * This default feeds alterAddPrioritySql. TEAM_ID has none because it is the key.
		 */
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
	
	/**
	 * SQLite fills existing rows with the DEFAULT, so teams followed before this column existed
	 * get priority 0.
	 */
	protected static String alterAddPrioritySql = "ALTER TABLE " + tableName + " ADD COLUMN " + FollowTeamColumns.TEAM_PRIORITY + " " + FollowTeamColumns.TEAM_PRIORITY.getType() +" DEFAULT " + FollowTeamColumns.TEAM_PRIORITY.getDefaultValue();

	/**
	 * A Team is built only to reuse readTeamId. An empty table gives an empty list.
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
		// The list is fully built before the finally block closes the cursor.
		Cursor cursor = queryBuilder.select().query(db);
		try {
			return readTeamIds(cursor);
		} finally {
			cursor.close();
		}
	}

}

/*
 * Declares the schema of the missedgoallivefeed table: its columns in the enum, the CREATE
 * statement built from them, and two ALTER statements that add PLAYER_ID and HAS_AD to a table
 * that lacks them.
 */
package se.velrivik.livescore.sql;

public class MissedGoalLiveFeedDao {
	
	public static String tableName = "missedgoallivefeed";
	
	/**
	 * createSql names the table by a literal equal to tableName, so renaming the table means
	 * changing both.
	 */
	protected static String createSql = Dao.createTableSql("missedgoallivefeed", MissedGoalLiveFeedColumns.values());

	protected static String playerIdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + MissedGoalLiveFeedColumns.PLAYER_ID + " " + MissedGoalLiveFeedColumns.PLAYER_ID.getType();

	protected static String hasAdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + MissedGoalLiveFeedColumns.HAS_AD + " " + MissedGoalLiveFeedColumns.HAS_AD.getType();

	/**
	 * Constant names are the column names and getColumnIndex returns the ordinal, so moving or
	 * renaming a constant changes the schema.
	 */
	protected enum MissedGoalLiveFeedColumns implements Dao.Column {
		ID(Dao.ColumnType.PRIMARYKEY),
		TEAM(Dao.ColumnType.ID),
		MATCH(Dao.ColumnType.ID),
		SORT_KEY(Dao.ColumnType.INTEGER),
		TIME(Dao.ColumnType.INTEGER),
		PLAYER_NAME(Dao.ColumnType.TEXT),
		ADDED_TIME(Dao.ColumnType.INTEGER),
		PERIOD(Dao.ColumnType.TEXT),
		REASON(Dao.ColumnType.TEXT),
		TYPE(Dao.ColumnType.TEXT),
		PLAYER_ID(Dao.ColumnType.ID),
		HAS_AD(Dao.ColumnType.BOOLEAN);

		private Dao.ColumnType type;
		private String columnName;

		MissedGoalLiveFeedColumns(Dao.ColumnType type) {
			this.type = type;
			columnName = this.name();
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
		public Dao.ColumnType getType() {
			return type;
		}

	}

}

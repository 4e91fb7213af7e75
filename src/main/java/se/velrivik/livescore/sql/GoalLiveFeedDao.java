/*
 * Defines the goal live-feed table's columns and the SQL strings that create it and add its later
 * columns; DbHelper's upgrade steps run the ALTER strings.
 */
package se.velrivik.livescore.sql;

public class GoalLiveFeedDao {

	public static String tableName = "goallivefeed";

	/**
	 * Ordinals fix the created column order; the later columns sit at the end, matching where
	 * ALTER TABLE ADD COLUMN puts them on an upgraded table.
	 */
	protected enum GoalLiveFeedColumns implements Dao.Column {
		ID (Dao.ColumnType.PRIMARYKEY),
		MATCH (Dao.ColumnType.ID),
		SORT_KEY (Dao.ColumnType.INTEGER),
		TIME (Dao.ColumnType.INTEGER),
		SCORING_TEAM (Dao.ColumnType.ID),
		SCORE_HOME (Dao.ColumnType.INTEGER),
		SCORE_AWAY (Dao.ColumnType.INTEGER),
		PLAYER_NAME (Dao.ColumnType.TEXT),
		FLAG (Dao.ColumnType.INTEGER),
		ADDED_TIME (Dao.ColumnType.INTEGER),
		ASSIST_PLAYER_NAME (Dao.ColumnType.TEXT),
		PERIOD(Dao.ColumnType.TEXT),
		PLAYER_ID (Dao.ColumnType.ID),
		ASSISTING_PLAYER_ID (Dao.ColumnType.ID),
		HAS_AD (Dao.ColumnType.BOOLEAN)
		;
		private Dao.ColumnType type;
		private String columnName;

		private GoalLiveFeedColumns(Dao.ColumnType t) {
			this.type = t;
			columnName = name();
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
			return ordinal();
		}
	}

	protected static String createTableSql = Dao.buildCreateTableSql(tableName, GoalLiveFeedColumns.values());
	protected static String alterAddPeriodSql = "ALTER TABLE " + tableName + " ADD COLUMN " + GoalLiveFeedColumns.PERIOD + " " + GoalLiveFeedColumns.PERIOD.getType();
	/**
	 * Run by both the version 24 step and the version 27 to 30 step in DbHelper; on a table that
	 * already has the column SQLite throws, and those steps catch it.
	 */
	protected static String alterAddPlayerIdSql = "ALTER TABLE " + tableName + " ADD COLUMN " + GoalLiveFeedColumns.PLAYER_ID + " " + GoalLiveFeedColumns.PLAYER_ID.getType();
	protected static String alterAddAssistingPlayerIdSql = "ALTER TABLE " + tableName + " ADD COLUMN " + GoalLiveFeedColumns.ASSISTING_PLAYER_ID + " " + GoalLiveFeedColumns.ASSISTING_PLAYER_ID.getType();
	protected static String alterAddHasAdSql = "ALTER TABLE " + tableName + " ADD COLUMN " + GoalLiveFeedColumns.HAS_AD + " " + GoalLiveFeedColumns.HAS_AD.getType();
}

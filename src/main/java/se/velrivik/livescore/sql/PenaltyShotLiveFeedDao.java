/*
 * Declares the schema of the penaltylivefeed table: its columns, the CREATE statement and query
 * builder built from them, and four ALTER statements that add PERIOD, ADDED_TIME, PLAYER_ID and
 * HAS_AD to a table that lacks them.
 */
package se.velrivik.livescore.sql;

public class PenaltyShotLiveFeedDao {

	public static String tableName = "penaltylivefeed";
	
	/**
	 * The builder names the table by a literal equal to tableName, so renaming the table means
	 * changing both.
	 */
	protected static Dao.QueryBuilder query = Dao.createQueryBuilder("penaltylivefeed", PenaltyShotLiveFeedColumns.values());
	
	protected static String createSql = Dao.createTableSql(tableName, PenaltyShotLiveFeedColumns.values());

	/**
	 * Each statement adds one column, typed as its enum entry declares; SQLite rejects it when the
	 * table already has that column.
	 */
	protected static String periodColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + PenaltyShotLiveFeedColumns.PERIOD + " " + PenaltyShotLiveFeedColumns.PERIOD.getType();

	protected static String addedTimeColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + PenaltyShotLiveFeedColumns.ADDED_TIME + " " + PenaltyShotLiveFeedColumns.ADDED_TIME.getType();

	protected static String playerIdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + PenaltyShotLiveFeedColumns.PLAYER_ID + " " + PenaltyShotLiveFeedColumns.PLAYER_ID.getType();

	protected static String hasAdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + PenaltyShotLiveFeedColumns.HAS_AD + " " + PenaltyShotLiveFeedColumns.HAS_AD.getType();

	/**
	 * Constant names are the column names and ordinals are the column indexes; SCORE_HOME and
	 * SCORE_AWAY are separate integer columns, and DID_SCORE is stored as an integer.
	 */
	protected enum PenaltyShotLiveFeedColumns implements Dao.Column {
		ID(Dao.ColumnType.PRIMARYKEY),
		MATCH(Dao.ColumnType.ID),
		SORT_KEY(Dao.ColumnType.INTEGER),
		TIME(Dao.ColumnType.INTEGER),
		TEAM(Dao.ColumnType.ID),
		SCORE_HOME(Dao.ColumnType.INTEGER),
		SCORE_AWAY(Dao.ColumnType.INTEGER),
		PLAYER_NAME(Dao.ColumnType.TEXT),
		DID_SCORE(Dao.ColumnType.INTEGER),
		SEQUENCE(Dao.ColumnType.INTEGER),
		PERIOD(Dao.ColumnType.TEXT),
		ADDED_TIME(Dao.ColumnType.INTEGER),
		PLAYER_ID(Dao.ColumnType.ID),
		HAS_AD(Dao.ColumnType.BOOLEAN);

		private Dao.ColumnType type;
		private String columnName;

		PenaltyShotLiveFeedColumns(Dao.ColumnType type) {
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

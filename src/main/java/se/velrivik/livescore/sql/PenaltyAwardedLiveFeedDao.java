/*
 * Declares the schema of the penaltyawardedlivefeed table: its columns, the CREATE statement and
 * query builder built from them, and an ALTER statement that adds HAS_AD to a table that lacks it.
 */
package se.velrivik.livescore.sql;

public class PenaltyAwardedLiveFeedDao {
	
	public static String tableName = "penaltyawardedlivefeed";
	
	/**
	 * The builder names the table by a literal equal to tableName, so renaming the table means
	 * changing both.
	 */
	protected static Dao.QueryBuilder query = Dao.createQueryBuilder("penaltyawardedlivefeed", PenaltyAwardedLiveFeedColumns.values());
	
	protected static String createSql = Dao.createTableSql(tableName, PenaltyAwardedLiveFeedColumns.values());

	protected static String hasAdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + PenaltyAwardedLiveFeedColumns.HAS_AD + " " + PenaltyAwardedLiveFeedColumns.HAS_AD.getType();

	/**
	 * getColumnIndex returns the ordinal and each name is the column name, so column positions and
	 * names follow these constants.
	 */
	protected enum PenaltyAwardedLiveFeedColumns implements Dao.Column {
		ID(Dao.ColumnType.PRIMARYKEY),
		MATCH(Dao.ColumnType.ID),
		SORT_KEY(Dao.ColumnType.INTEGER),
		TIME(Dao.ColumnType.INTEGER),
		TEAM(Dao.ColumnType.ID),
		PERIOD(Dao.ColumnType.TEXT),
		ADDED_TIME(Dao.ColumnType.INTEGER),
		HAS_AD(Dao.ColumnType.BOOLEAN);

		private Dao.ColumnType type;
		private String columnName;

		PenaltyAwardedLiveFeedColumns(Dao.ColumnType type) {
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

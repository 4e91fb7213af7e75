/*
 * Declares the schema of the referee table, whose columns are ID, MATCH and NAME, together with
 * the CREATE statement built from them.
 */
package se.velrivik.livescore.sql;

public class RefereeLiveFeedDao {

	public static String tableName = "referee";

	protected static String createSql = Dao.createTableSql("referee", RefereeLiveFeedColumns.values());

	/**
	 * The constants' names and ordinals give the column names and indexes.
	 */
	protected enum RefereeLiveFeedColumns implements Dao.Column {

		ID(Dao.ColumnType.PRIMARYKEY),
		MATCH(Dao.ColumnType.ID),
		NAME(Dao.ColumnType.TEXT);

		private Dao.ColumnType type;
		private String columnName;

		RefereeLiveFeedColumns(Dao.ColumnType type) {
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

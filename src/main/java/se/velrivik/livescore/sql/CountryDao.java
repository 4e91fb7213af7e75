package se.velrivik.livescore.sql;

/**
 * Holds only the table definition. DbHelper creates this table when upgrading from a version below
 * 5.
 */
public class CountryDao {

	public static String tableName = "country";
	
	protected enum CountriesColumns implements Dao.Column {
		ID(Dao.ColumnType.PRIMARYKEY),
		NAME(Dao.ColumnType.TEXT);
		private Dao.ColumnType type;
		private String columnName;

		private CountriesColumns(Dao.ColumnType t) {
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

		/**
		 * The index comes from the ordinal, so the constants must stay in table column order.
		 */
		@Override
		public int getColumnIndex() {
			return ordinal();
		}
	}

	protected static Dao.QueryBuilder queryBuilder = Dao.newQueryBuilder(tableName, CountriesColumns.values());
	protected static String createTableSql = Dao.buildCreateTableSql(tableName, CountriesColumns.values());

}

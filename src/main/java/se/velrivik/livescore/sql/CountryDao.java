package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.model.remote.old_entities.Country;

/**
 * Holds only the table definition. DbHelper creates this table when upgrading from a version below
 * 5.
 */
public class CountryDao {

	private final DbHelper dbHelper;

	public CountryDao(DbHelper dbHelper) {
		this.dbHelper = dbHelper;
	}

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

	/** Stores each country, replacing a stored row with the same ID. */
	public void saveAll(Collection<Country> countries) {
		SQLiteStatement insert = dbHelper.getWritableDatabase().compileStatement(Dao.buildInsertSql(tableName, CountriesColumns.values()));
		for (Country country : countries) {
			Dao.bind(insert, CountriesColumns.ID.getColumnIndex() + 1, country.getId());
			Dao.bind(insert, CountriesColumns.NAME.getColumnIndex() + 1, country.getName());
			insert.executeInsert();
		}
		insert.close();
	}

	/** The stored countries among the ids; ids with no row are left out. */
	public Collection<Country> findByIds(Collection<Long> ids) {
		Cursor cursor = queryBuilder.select().whereIn(queryBuilder, CountriesColumns.ID.getColumnName(), ids).query(dbHelper.getWritableDatabase());
		try {
			Collection<Country> countries = new ArrayList<Country>();
			while (cursor.moveToNext()) {
				Country country = new Country();
				country.setId(SqlStatementHelper.getLong(cursor, queryBuilder, CountriesColumns.ID));
				country.setName(SqlStatementHelper.getString(cursor, queryBuilder, CountriesColumns.NAME));
				countries.add(country);
			}
			return countries;
		} finally {
			cursor.close();
		}
	}

	/** The stored countries whose name holds the text, in any case; a null text matches none. */
	public Collection<Country> searchCountries(CharSequence text) {
		Collection<Country> countries = new ArrayList<Country>();
		if (text == null) {
			return countries;
		}
		return readCountries(queryBuilder.select().where(tableName + "." + CountriesColumns.NAME.getColumnName() + " LIKE ?",
				new String[]{"%" + text + "%"}).query(dbHelper.getWritableDatabase()));
	}

	// A transaction on the connection this DAO reads and writes through; callers end it in a finally.
	public void beginTransaction() {
		dbHelper.getWritableDatabase().beginTransaction();
	}

	public void setTransactionSuccessful() {
		dbHelper.getWritableDatabase().setTransactionSuccessful();
	}

	public void endTransaction() {
		dbHelper.getWritableDatabase().endTransaction();
	}

	/** Every stored country, by name. */
	public Collection<Country> getAll() {
		return readCountries(queryBuilder.select().orderBy(queryBuilder, CountriesColumns.NAME.getColumnName(), true).query(dbHelper.getWritableDatabase()));
	}

	/** The cursor's countries (id and name), the cursor closed after. */
	private Collection<Country> readCountries(Cursor cursor) {
		try {
			Collection<Country> countries = new ArrayList<Country>();
			while (cursor.moveToNext()) {
				Country country = new Country();
				country.setId(SqlStatementHelper.getLong(cursor, queryBuilder, CountriesColumns.ID));
				country.setName(SqlStatementHelper.getString(cursor, queryBuilder, CountriesColumns.NAME));
				countries.add(country);
			}
			return countries;
		} finally {
			cursor.close();
		}
	}
}

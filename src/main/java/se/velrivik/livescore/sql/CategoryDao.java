/*
 * Maps categories to and from one SQLite table whose columns come from the CategoriesColumns enum.
 * The enum yields both the create SQL and a shared query builder. Reads run through that builder
 * and fill Category objects via SqlStatementHelper, and inserts bind each field by column
 * position. Each call asks DbHelper for the writable database, so the transaction methods and the
 * reads and writes here all act on the same connection.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.Category;

public class CategoryDao {

	private final DbHelper dbHelper;

	public CategoryDao(DbHelper mDbHelper) {
		this.dbHelper = mDbHelper;
	}

	public static String tableName = "category";

	/**
	 * Each constant's name is its column name and its ordinal its index, so the order of the
	 * constants fixes both the column order of the created table and the bind positions insertAll
	 * uses.
	 */
	protected enum CategoriesColumns implements Dao.Column {
		ID (Dao.ColumnType.PRIMARYKEY),
		NAME (Dao.ColumnType.TEXT),
		COUNTRY (Dao.ColumnType.ID),
		STATUS (Dao.ColumnType.BOOLEAN)
		;
		private Dao.ColumnType type;
		private String columnName;

		private CategoriesColumns(Dao.ColumnType t) {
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

	/**
	 * Both are built once at class load from tableName, which has to stay declared above them.
	 */
	protected static Dao.QueryBuilder queryBuilder = Dao.newQueryBuilder(tableName, CategoriesColumns.values());
	protected static String createTableSql = Dao.buildCreateTableSql(tableName, CategoriesColumns.values());

	private static void readCategory(Cursor cursor, Category category) {
		SqlStatementHelper.populateCategory(cursor, category);
	}

	public Category findById(Long id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// ID is the primary key, so at most one row comes back; the cursor is closed in the
		// finally on both return paths.
		Cursor cursor = queryBuilder.select().whereEquals(queryBuilder, CategoriesColumns.ID.getColumnName(), id).query(db);
		try {
			if (cursor.moveToFirst()) {
				Category category = new Category();
				readCategory(cursor, category);
				return category;
			} else {
				return null;
			}
		} finally {
			cursor.close();
		}
	}

	/** Stores each category, replacing a stored row with the same ID. */
	public void insertAll(Collection<Category> categories) {
		// One statement is compiled per call and reused for every category, and each bind replaces
		// the previous category's value at that position before executeInsert. Positions are
		// ordinal + 1 because SQLiteStatement counts bind indexes from 1, so ID binds at 1 and
		// STATUS at 4.
		SQLiteStatement insert = dbHelper.getWritableDatabase().compileStatement(Dao.buildInsertSql(tableName, CategoriesColumns.values()));
		for (Category category : categories) {
			Dao.bind(insert, CategoriesColumns.ID.getColumnIndex() + 1, category.getId());
			Dao.bind(insert, CategoriesColumns.NAME.getColumnIndex() + 1, category.getName());
			Dao.bind(insert, CategoriesColumns.COUNTRY.getColumnIndex() + 1, category.getCountryId());
			Dao.bind(insert, CategoriesColumns.STATUS.getColumnIndex() + 1, category.getStatus());
			insert.executeInsert();
		}
		insert.close();
	}

	/** Every stored category. */
	public Collection<Category> getAll() {
		return readCategories(queryBuilder.select().query(dbHelper.getWritableDatabase()));
	}

	/** The stored categories of the country. */
	public Collection<Category> getCategoriesForCountry(long countryId) {
		return readCategories(queryBuilder.select().whereEquals(queryBuilder, CategoriesColumns.COUNTRY.getColumnName(), countryId)
				.query(dbHelper.getWritableDatabase()));
	}

	/**
	 * Starts before the first row, so an empty cursor gives an empty list; the cursor is closed
	 * here, not by the caller.
	 */
	private static Collection<Category> readCategories(Cursor cursor) {
		try {
			Collection<Category> categories = new java.util.ArrayList<>();
			while (cursor.moveToNext()) {
				Category category = new Category();
				readCategory(cursor, category);
				categories.add(category);
			}
			return categories;
		} finally {
			cursor.close();
		}
	}

	// A transaction on the connection this DAO reads and writes through; callers end it in a finally.
	public void beginTransaction() {
		dbHelper.getWritableDatabase().beginTransaction();
	}

	/**
	 * The transaction commits at endTransaction only if this was called before it; otherwise its
	 * changes roll back.
	 */
	public void setTransactionSuccessful() {
		dbHelper.getWritableDatabase().setTransactionSuccessful();
	}

	public void endTransaction() {
		dbHelper.getWritableDatabase().endTransaction();
	}
}

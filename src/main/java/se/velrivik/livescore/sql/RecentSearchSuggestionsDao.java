/*
 * Stores recent search suggestions in the SQLite table searchsuggestions, whose columns are
 * defined by the SuggestionColumns enum. The query builder, the create and drop SQL and the insert
 * statement are all derived from that enum and shared statically. Rows are read back into
 * SearchSuggestion objects through fillSuggestion. save and findById adapt the generic CrudDao
 * calls to insert and findByName.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.SearchSuggestionProvider.SearchSuggestion;

public class RecentSearchSuggestionsDao extends CrudDao {

    protected static String tableName = "searchsuggestions";

	/**
	 * Built once, when the class loads, from tableName and SuggestionColumns.values(), so the
	 * order of the enum constants shapes each of them.
	 */
	protected static Dao.QueryBuilder queryBuilder = createQueryBuilder(tableName, SuggestionColumns.values());
	protected static String createTableSql = buildCreateTableSql(tableName, SuggestionColumns.values());
	protected static String dropTableSql = "DROP TABLE IF EXISTS " + tableName;

    /**
     * Compiled lazily on the first insert and then shared by every instance of this DAO.
     */
    protected static SQLiteStatement insertStatement;


	public RecentSearchSuggestionsDao(ForzaApplication application) {
        super(application);
    }

	/**
	 * Returns the first matching row, or null. If SQLite reports corruption while the row is read,
	 * every row of the table is deleted and null is returned. The cursor is closed either way.
	 */
	public SearchSuggestion findByName(String name) {
        SQLiteDatabase db = getDatabase();
        Cursor cursor = queryBuilder.select().where(queryBuilder, SuggestionColumns.NAME.getColumnName(), name).query(db);
        try {
            if (cursor.moveToFirst()) {
                SearchSuggestion suggestion = new SearchSuggestion();
                fillSuggestion(cursor, suggestion);
                return suggestion;
            }

        } catch (SQLiteDatabaseCorruptException e) {
            db.delete(tableName, null, null);
        } finally {
            cursor.close();
        }
        return null;
    }

	/**
	 * Maps one cursor row onto the suggestion: OBJECT_ID becomes the id, NAME the text, and
	 * OBJECT_TYPE and ICON fill their own fields.
	 */
	private void fillSuggestion(Cursor cursor, SearchSuggestion suggestion) {
		suggestion.setId(SqlStatementHelper.getLong(cursor, queryBuilder, SuggestionColumns.OBJECT_ID));
		suggestion.setObjectType(SqlStatementHelper.getLong(cursor, queryBuilder, SuggestionColumns.OBJECT_TYPE));
		suggestion.setText(SqlStatementHelper.getString(cursor, queryBuilder, SuggestionColumns.NAME));
		suggestion.setIcon(SqlStatementHelper.getString(cursor, queryBuilder, SuggestionColumns.ICON));
	}

	/**
	 * Returns an empty list when the table has no rows.
	 */
	public Collection<SearchSuggestion> findAll() {
		SQLiteDatabase db = getDatabase();
		Cursor cursor = queryBuilder.select().query(db);
		try {
			Collection<SearchSuggestion> result = new ArrayList<SearchSuggestion>();
			while (cursor.moveToNext()) {
				SearchSuggestion suggestion = new SearchSuggestion();
				fillSuggestion(cursor, suggestion);
				result.add(suggestion);
			}
			return result;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Uses the same NAME filter as findByName but collects every matching row instead of only the
	 * first.
	 */
	public Collection<SearchSuggestion> findAllByName(String queryTerm) {
		SQLiteDatabase db = getDatabase();
		Cursor cursor = queryBuilder.select().where(queryBuilder, SuggestionColumns.NAME.getColumnName(), queryTerm).query(db);
		try {
			Collection<SearchSuggestion> result = new ArrayList<SearchSuggestion>();
			while (cursor.moveToNext()) {
				SearchSuggestion suggestion = new SearchSuggestion();
				fillSuggestion(cursor, suggestion);
				result.add(suggestion);
			}
			return result;
		} finally {
			cursor.close();
		}
	}

    /**
     * Binds each column at its ordinal plus one, so OBJECT_ID (ordinal 0) is parameter 1 and ICON
     * is parameter 4. The default branch throws if a column is added without a case. Returns the
     * same object that was passed in.
     */
    public SearchSuggestion insert(SearchSuggestion suggestion) {
		if (insertStatement == null) {
			insertStatement = getDatabase().compileStatement(buildInsertSql(tableName, SuggestionColumns.values()));
		}
		for (SuggestionColumns column : SuggestionColumns.values()) {
			// statement parameters are 1-based
			int disp = column.ordinal() + 1;
			switch (column) {
				case OBJECT_ID:
					bindValue(insertStatement, disp, suggestion.getId());
					break;
				case OBJECT_TYPE:
					bindValue(insertStatement, disp, suggestion.getObjectType());
					break;
				case NAME:
					bindValue(insertStatement, disp, suggestion.getText());
					break;
				case ICON:
					bindValue(insertStatement, disp, suggestion.getIcon());
					break;
				default:
					throw new RuntimeException("Missing column");
			}
		}
		insertStatement.execute();
        return suggestion;
    }

	@Override
	public Object save(Object object) {
    	return insert((SearchSuggestion)object);
	}

	/**
	 * findById expects the name as a String key; any other type fails the cast.
	 */
	@Override
	public Object findById(Object object) {
    	return findByName((String)object);
	}

	/**
	 * Column names are the constant names themselves, and getColumnIndex returns the ordinal, so
	 * reordering the constants shifts both read indexes and insert positions. OBJECT_ID and
	 * OBJECT_TYPE are both marked PRIMARYKEY.
	 */
	public enum SuggestionColumns implements Dao.Column {
		OBJECT_ID(Dao.ColumnType.PRIMARYKEY),
		OBJECT_TYPE(Dao.ColumnType.PRIMARYKEY),
		NAME(Dao.ColumnType.TEXT),
		ICON(Dao.ColumnType.TEXT);

		private String columnName;
		private Dao.ColumnType type;

		private SuggestionColumns(Dao.ColumnType type) {
			this.type = type;
			this.columnName = name();
		}

		public String getColumnName() {
			return columnName;
		}

		public Dao.ColumnType getType() {
			return type;
		}

		public int getColumnIndex() {
			return ordinal();
		}
	}
}

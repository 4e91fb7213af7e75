/*
 * Persists stadium metadata (id, name, latitude, longitude) in the table stadium_metadata.
 * StadiumColumns defines the schema, with column names equal to the constant names. Each ordinal
 * serves as the cursor index and, plus one, as the bind position, so the order must match the
 * generated select and insert SQL. findById reads one row through readStadium, and save writes all
 * four columns through one lazily compiled insert statement.
 */
package se.velrivik.livescore.sql;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.Stadium;

public class StadiumDao extends CrudDao<Stadium, Integer> {
	
	protected static String tableName = "stadium_metadata";
	
	static {
		String dropTableSql = "DROP TABLE IF EXISTS "+tableName;
	}

	
	/**
	 * Column names come from name(), so renaming a constant renames the database column it maps
	 * to.
	 */
	protected enum StadiumColumns implements Column {
		STADIUM_ID(ColumnType.PRIMARYKEY),
		STADIUM_NAME(ColumnType.TEXT),
		LATITUDE(ColumnType.TEXT),
		LONGITUDE(ColumnType.TEXT);
		private ColumnType type;
		private String columnName;
		private StadiumColumns(ColumnType type) {
			this.type = type;
			this.columnName = name();
		}
		public int getColumnIndex() {
			return ordinal();
		}
		public String getColumnName() {
			return columnName;
		}
		public ColumnType getType() {
			return type;
		}		
	}
	
	protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, StadiumColumns.values());
	protected static String createTableSql = buildCreateTableSql(tableName, StadiumColumns.values());
	
	/**
	 * Compiled on the first save and reused; all four positions are rebound on each call.
	 */
	private SQLiteStatement insertStatement;

	public StadiumDao(Application app) {
		super((ForzaApplication)app);
	}
	
	private QueryBuilder.SelectQuery buildSelectQuery() {
		return queryBuilder.newSelectQuery();
	}
	
	@Override
	public Stadium findById(Integer id) {
		SQLiteDatabase database = getDatabase();
		QueryBuilder.SelectQuery selectQuery = buildSelectQuery();
		selectQuery.where(queryBuilder, StadiumColumns.STADIUM_ID.getColumnName(), id);
		Cursor cursor = selectQuery.execute(database);
		try {
			if (cursor.moveToFirst()) {
				Stadium stadium = new Stadium();
				readStadium(cursor, stadium);
				return stadium;
			}
			return null;
		} finally {
			cursor.close();
		}
	}
	
	/**
	 * Reads every column through SqlStatementHelper with the class query builder; latitude and
	 * longitude stay strings, matching their TEXT columns.
	 */
	private void readStadium(Cursor cursor, Stadium stadium) {
		stadium.setStadiumId(SqlStatementHelper.getInteger(cursor, queryBuilder, StadiumColumns.STADIUM_ID));
		stadium.setStadiumName(SqlStatementHelper.getString(cursor, queryBuilder, StadiumColumns.STADIUM_NAME));
		stadium.setLatitude(SqlStatementHelper.getString(cursor, queryBuilder, StadiumColumns.LATITUDE));
		stadium.setLongitude(SqlStatementHelper.getString(cursor, queryBuilder, StadiumColumns.LONGITUDE));
	}
	
	@Override
	public Stadium save(Stadium stadium) {
		if (insertStatement == null) {
			insertStatement = getDatabase().compileStatement(buildInsertSql(tableName, StadiumColumns.values()));
		}
		for (StadiumColumns column : StadiumColumns.values()) {
			int n = column.ordinal()+1;
			switch (column) {
			case STADIUM_ID:
				bind(insertStatement, n, stadium.getStadiumId());
				break;
			case STADIUM_NAME:
				bind(insertStatement, n, stadium.getStadiumName());
				break;
			case LATITUDE:
				bind(insertStatement, n, stadium.getLatitude());
				break;
			case LONGITUDE:
				bind(insertStatement, n, stadium.getLongitude());
				break;
			// Reached only if a constant is added to StadiumColumns without a matching case.
			default:
				throw new RuntimeException("Missing column");
			}
		}
		insertStatement.execute();
		return stadium;
	}

}

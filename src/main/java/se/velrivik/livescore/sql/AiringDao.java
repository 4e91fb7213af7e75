/*
 * Stores and reads Airing records in the airings table: a match, start and end dates, and station
 * id, name, short name and logo URL. The AiringColumns enum drives everything. The static query
 * builder and create SQL are built from it, save binds values by each column's ordinal, and
 * readAiring maps cursor columns back into an Airing. The insert and delete statements are
 * compiled once per instance in the constructor, so the database must be open when the DAO is
 * created. Rows are looked up by id or by owning match, and all of a match's rows are deleted
 * together.
 */
package se.velrivik.livescore.sql;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.Airing;
import se.velrivik.livescore.model.remote.Match;

public class AiringDao extends CrudDao {

	protected static String tableName = "airings";
	
	protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, AiringColumns.values());
	protected static String createSql = createTableSql(tableName, AiringColumns.values());
	/**
	 * Compiled once and reused by every save, which rebinds all eight parameters before each
	 * execute.
	 */
	private SQLiteStatement insertStatement;
	private SQLiteStatement deleteStatement;

	public AiringDao(Application application) {
		super((ForzaApplication) application);
        this.insertStatement = getDatabase().compileStatement(insertSql(tableName, AiringColumns.values()));
        // The single placeholder is compared with MATCH, so deleteByMatch removes every airing
        // stored for that match in one statement.
        this.deleteStatement = getDatabase().compileStatement("DELETE FROM " + tableName + " WHERE " + AiringColumns.MATCH.getColumnName() + " = ?");
	}

	private QueryBuilder.SelectQuery newSelectQuery() {
		return queryBuilder.select();
	}

	@SuppressWarnings("unused")
	public Airing findById(Long id) {
		SQLiteDatabase db = getDatabase();
		Cursor c = newSelectQuery().whereEquals(queryBuilder, AiringColumns.ID.getColumnName(), id).execute(db);
		try {
			// Only the first row is read, and an id with no row yields null.
			if (c.moveToFirst()) {
				Airing pm = new Airing();
				readAiring(c, pm);
				return pm;
			} else {
				return null;
			}

		} finally {
			c.close();
		}
	}

	/**
	 * A null match returns null rather than an empty collection, while a match with no stored
	 * airings gives an empty list.
	 */
	public Collection<Airing> findByMatch(Match match) {
		if (match != null) {
			SQLiteDatabase db = getDatabase();
			Cursor c = newSelectQuery().whereEquals(queryBuilder, AiringColumns.MATCH.getColumnName(), match.getId()).execute(db);
			return readAirings(c);
		} else {
			return null;
		}
	}

	/**
	 * The cursor is closed on every path. Any exception while reading is logged and the result
	 * becomes null, so callers can receive null as well as an empty list.
	 */
	private Collection<Airing> readAirings(Cursor c) {
		try {
			Collection<Airing> result = new ArrayList<Airing>();
			if (c.moveToFirst()) {
				do {
					Airing pm = new Airing();
					readAiring(c, pm);
					result.add(pm);
				} while (c.moveToNext());
			}
			return result;
		} catch (Exception e) {
			ForzaLogger.logException(null, null, e);
			return null;
		} finally {
			c.close();
		}
	}

	private void readAiring(Cursor c, Airing pm) {
		pm.setId(SqlStatementHelper.getLong(c, queryBuilder, AiringColumns.ID));
		// The match is resolved by SqlStatementHelper.getMatch, which is given the application,
		// rather than read as a plain id.
		pm.setMatch(SqlStatementHelper.getMatch(getForzaApplication(), c, queryBuilder, AiringColumns.MATCH));
		pm.setStartDate(SqlStatementHelper.getDate(c, queryBuilder, AiringColumns.START_DATE));
		pm.setEndDate(SqlStatementHelper.getDate(c, queryBuilder, AiringColumns.END_DATE));
		// Station id goes through the nullable reader, unlike ID, so an absent station id can come
		// back as null.
		pm.setStationId(SqlStatementHelper.getNullableLong(c, queryBuilder, AiringColumns.STATION_ID));
		pm.setStationName(SqlStatementHelper.getString(c, queryBuilder, AiringColumns.STATION_NAME));
        pm.setStationShortName(SqlStatementHelper.getString(c, queryBuilder, AiringColumns.STATION_SHORT_NAME));
        pm.setStationLogoUrl(SqlStatementHelper.getString(c, queryBuilder, AiringColumns.STATION_LOGO_URL));
	}

	public Airing save(Airing airing) {
		for (AiringColumns col : AiringColumns.values()) {
			// SQLite parameters start at 1 while ordinals start at 0, so ID (ordinal 0) binds to
			// ?1 and STATION_LOGO_URL (ordinal 7) to ?8. This lines up only while insertSql lists
			// the columns in enum order.
			int index = col.ordinal() + 1;
			switch (col) {
			case ID:
				bindValue(insertStatement, index, airing.getId());
				break;
			case MATCH:
				bindValue(insertStatement, index, airing.getMatch());
				break;
			case START_DATE:
				bindValue(insertStatement, index, airing.getStartDate());
				break;
			case END_DATE:
				bindValue(insertStatement, index, airing.getEndDate());
				break;
			case STATION_ID:
				bindValue(insertStatement, index, airing.getStationId());
				break;
			case STATION_NAME:
				bindValue(insertStatement, index, airing.getStationName());
				break;
			case STATION_SHORT_NAME:
				bindValue(insertStatement, index, airing.getStationShortName());
				break;
			case STATION_LOGO_URL:
                bindValue(insertStatement, index, airing.getStationLogoUrl());
                break;
			}
		}
		insertStatement.execute();
		return airing;
	}

    public void deleteByMatch(Match match) {
        bindValue(deleteStatement, 1, match);
        deleteStatement.execute();
    }

	/**
	 * Declaration order is the schema contract: ordinals set both the bind positions in save and
	 * getColumnIndex, so reordering constants shifts which value lands in which column. Each
	 * column name is the constant's own name.
	 */
	protected static enum AiringColumns implements Column {
		ID(ColumnType.PRIMARYKEY), 
		MATCH(ColumnType.ID), 
		START_DATE(ColumnType.INTEGER),
		END_DATE(ColumnType.INTEGER),
		STATION_ID(ColumnType.INTEGER),
		STATION_NAME(ColumnType.TEXT),
		STATION_SHORT_NAME(ColumnType.TEXT),
		STATION_LOGO_URL(ColumnType.TEXT);
		private ColumnType type;
		private String columnName;

		private AiringColumns(ColumnType type) {
			this.type = type;
			this.columnName = name();
		}

		public String getColumnName() {
			return columnName;
		}

		public int getColumnIndex() {
			return ordinal();
		}

		public ColumnType getType() {
			return type;
		}
	}

    /**
     * These are the generic CrudDao entry points. A non-Airing argument, or a non-Long id, fails
     * with ClassCastException.
     */
    @Override
    public Object save(Object o) {
        return save((Airing) o);
    }

    @Override
    public Object findById(Object o) {
        return findById((Long) o);
    }


}

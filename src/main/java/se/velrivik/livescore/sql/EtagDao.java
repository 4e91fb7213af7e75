/*
 * Stores HTTP ETag and modified values keyed by request URL in one SQLite table, so a later
 * request for the same URL can find what was last returned. Both findByUrl and save reduce the URL
 * to its authority, path and query first, so lookups and writes use the same key. Writes go
 * through one insert statement that is compiled on first use and kept in a static field.
 * DbHelper's upgrade steps run the static delete strings to clear all or part of the table.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.old_entities.Etag;

public class EtagDao {

	private final DbHelper dbHelper;

	public EtagDao(DbHelper mDbHelper) {
		this.dbHelper = mDbHelper;
	}

	private SQLiteDatabase getDatabase() {
		return dbHelper.getWritableDatabase();
	}

	protected static String tableName = "etag";

	/**
	 * URL is the text primary key, so the table holds one row per normalized URL; save binds each
	 * column at ordinal + 1.
	 */
	public enum EtagColumns implements Dao.Column {
		URL(Dao.ColumnType.PRIMARYKEYTEXT),
		ETAG(Dao.ColumnType.TEXT),
		MODIFIED(Dao.ColumnType.TEXT),
		ID(Dao.ColumnType.ID),
		;
		private Dao.ColumnType type;
		private String columnName;

		private EtagColumns(Dao.ColumnType t) {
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

	protected static Dao.QueryBuilder queryBuilder = Dao.newQueryBuilder(tableName, EtagColumns.values());
	protected static String createTableSql = Dao.buildCreateTableSql(tableName, EtagColumns.values());

	public static String alterAddIdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + EtagColumns.ID + " " + EtagColumns.ID.getType();

	public static String deleteAllSql = "DELETE FROM " + tableName;
	/**
	 * With % on both sides, LIKE matches the word anywhere in the stored key, so any URL
	 * containing it, in its path or its query, is removed.
	 */
	public static String deleteUniqueTournamentEtagsSql = "DELETE FROM " + tableName + " WHERE " + EtagColumns.URL + " LIKE '%unique_tournaments%'";
	public static String deleteLiveFeedEtagsSql = "DELETE FROM " + tableName + " WHERE " + EtagColumns.URL + " LIKE '%live_feeds%'";
	public static String deleteTeamEtagsSql = "DELETE FROM " + tableName + " WHERE " + EtagColumns.URL + " LIKE '%teams%'";
	public static String deleteThemeEtagsSql = "DELETE FROM " + tableName + " WHERE " + EtagColumns.URL + " LIKE '%themes%'";

	private void readEtag(Cursor cursor, Etag etag) {
		etag.setUrl(SqlStatementHelper.readString(cursor, queryBuilder, EtagColumns.URL));
		etag.setObjectId(SqlStatementHelper.readLong(cursor, queryBuilder, EtagColumns.ID));
		etag.setEtag(SqlStatementHelper.readString(cursor, queryBuilder, EtagColumns.ETAG));
		etag.setModified(SqlStatementHelper.readString(cursor, queryBuilder, EtagColumns.MODIFIED));
	}

	/**
	 * Static, so it is compiled once against the database of the first EtagDao that saves and then
	 * shared by all instances; its bindings carry over between calls until overwritten.
	 */
	protected static SQLiteStatement insertStatement;

	// Keeps only the authority, path and query of the URL as the etag key
	private String normalizeUrl(String urlString) {
		try {
			URL url = new URL(urlString);
			Uri.Builder builder = new Uri.Builder();
			String host = url.getAuthority();
			String path = url.getPath();
			String query = url.getQuery();
			// Scheme and fragment are left out, so the http and https forms of one address give
			// the same key.
			String normalizedUrl = builder.authority(host).path(path).query(query).toString();
			return normalizedUrl;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		// A string that java.net.URL cannot parse is used unchanged as the key; a null URL makes
		// new URL throw, so null comes back.
		return urlString;
	}
	
	/** Removes every stored ETag. */
	public void deleteAll() {
		getDatabase().execSQL(deleteAllSql);
	}

	public Etag findByUrl(String url) {
		SQLiteDatabase db = getDatabase();
		String normalizedUrl = normalizeUrl(url);
		ForzaLogger.logDebugWithTag("etagswat", "GET: " + normalizedUrl);
		Cursor cursor = queryBuilder.select().whereEquals(queryBuilder, EtagColumns.URL.getColumnName(), normalizedUrl).query(db);
		try {
			if (cursor.moveToFirst()) {
				Etag category = new Etag();
				readEtag(cursor, category);
				return category;
			} else {
				return null;
			}
		} catch (SQLiteDatabaseCorruptException e) {
			// A corrupt read empties the whole etag table and reports no stored ETag.
			db.delete(tableName, null, null);
			return null;
		} finally {
			cursor.close();
		}
	}

	public Etag save(Etag object) {
		if (insertStatement == null) {
			SQLiteDatabase db = getDatabase();
			insertStatement = db.compileStatement(Dao.buildInsertSql(tableName, EtagColumns.values()));
		}
		// URL is the first constant, so a null URL returns null before any column is bound and
		// nothing is written.
		for (EtagColumns column : EtagColumns.values()) {
			int idx = column.ordinal() + 1;
			switch (column) {
			case ID:
				Dao.bindLong(insertStatement, idx, object.getObjectId());
				break;
			case URL:
				String normalizedUrl = normalizeUrl(object.getUrl());
				ForzaLogger.logDebugWithTag("etagswat", "PUT: " + normalizedUrl);
				if (normalizedUrl == null) {
					return null;
				} else {
					Dao.bindString(insertStatement, idx, normalizedUrl);
				}
				break;
			case ETAG:
				Dao.bindString(insertStatement, idx, object.getEtag());
				break;
			case MODIFIED:
				Dao.bindString(insertStatement, idx, object.getModified());
				break;
			// Only reached by a column added to EtagColumns without a case here.
			default:
				throw new RuntimeException("Missing column");
			}
		}
		insertStatement.execute();
		return object;
	}

}

/*
 * Keeps player-of-the-match feeds in the manofthematch table, with both player ids typed as
 * primary key columns and a match id column for grouping. insertFeed writes a feed through a
 * statement compiled on first use and reused afterwards. findByMatch returns every feed stored for
 * a match, and deleteByMatch removes them. Each row read becomes a feed marked with status true.
 * Lookup by a single id is not supported, so the CrudDao findById path throws, while save
 * delegates to insertFeed.
 */
package se.velrivik.livescore.sql;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.PlayerOfTheMatchFeed;

/**
 * Man of the Match Dao
 */
public class ManOfTheMatchDao extends CrudDao {

	protected static String tableName = "manofthematch";
	/**
	 * Built once from the column enum and shared by every instance for selects and for reading
	 * cursor columns.
	 */
	protected static Dao.QueryBuilder queryBuilder = createQueryBuilder(tableName, ManOfTheMatchColumns.values());
	protected static String insertSql = buildTableSql(tableName, ManOfTheMatchColumns.values());
	/**
	 * Compiled lazily per instance and reused, and every column is rebound on each call so no
	 * value carries over from the previous feed.
	 */
	private SQLiteStatement insertStatement;

	public ManOfTheMatchDao(Application application) {
		super((ForzaApplication) application);
	}

	private Dao.QueryBuilder.SelectQuery selectQuery() {
		return queryBuilder.select();
	}

	public PlayerOfTheMatchFeed findById(Long id) {
		// A single id cannot address a row here, so this always throws, and findById(Object) always throws
		// with it.
		throw new RuntimeException("This method is not supported, we have two ids");
	}

	/**
	 * Fills every field from the current cursor row; status is set to true for every feed read
	 * from the table, whatever the row holds.
	 */
	private void readFeed(Cursor cursor, PlayerOfTheMatchFeed feed) {
		feed.setPotm1Id(SqlStatementHelper.getLong(cursor, queryBuilder, ManOfTheMatchColumns.MOTM_ID_1));
		feed.setPotm2Id(SqlStatementHelper.getLong(cursor, queryBuilder, ManOfTheMatchColumns.MOTM_ID_2));
		feed.setPotm1Name(SqlStatementHelper.getString(cursor, queryBuilder, ManOfTheMatchColumns.MOTM_NAME_1));
		feed.setPotm2Name(SqlStatementHelper.getString(cursor, queryBuilder, ManOfTheMatchColumns.MOTM_NAME_2));
		// The WATCHERS column carries the feed's voters count, the same pairing insertFeed uses
		// when writing.
		feed.setVoters(SqlStatementHelper.getInteger(cursor, queryBuilder, ManOfTheMatchColumns.WATCHERS));
		feed.setMatchId(SqlStatementHelper.getLong(cursor, queryBuilder, ManOfTheMatchColumns.MATCH));
		feed.setStatus(true);
	}

	/**
	 * Returns an empty list when there are no rows, and null after logging if reading any row
	 * throws; the cursor is closed in every case.
	 */
	private Collection<PlayerOfTheMatchFeed> readFeeds(Cursor cursor) {
		try {
			List<PlayerOfTheMatchFeed> list = new ArrayList<PlayerOfTheMatchFeed>();
			if (cursor.moveToFirst()) {
				do {
					PlayerOfTheMatchFeed feed = new PlayerOfTheMatchFeed();
					readFeed(cursor, feed);
					list.add(feed);
				} while (cursor.moveToNext());
			}
			return list;
		} catch (Exception e) {
			ForzaLogger.logException(null, null, e);
			return null;
		} finally {
			cursor.close();
		}
	}

	public PlayerOfTheMatchFeed insertFeed(PlayerOfTheMatchFeed feed) {
		if (insertStatement == null) {
			// The statement is compiled before the id check, so even a feed that is then skipped
			// triggers compilation on the first call.
			insertStatement = getDatabase().compileStatement(buildInsertSql(tableName, ManOfTheMatchColumns.values()));
		}

		// both player ids form the key; without them nothing is stored
		if (feed.getPotm1Id() == null || feed.getPotm2Id() == null )  return feed;

		// Binds all six columns at ordinal + 1, matching the order buildInsertSql received from
		// values().
		for (ManOfTheMatchColumns column : ManOfTheMatchColumns.values()) {
			// statement parameters are 1-based
			int i = column.ordinal() + 1;
			switch (column) {
				case MOTM_ID_1:
					bind(insertStatement, i, feed.getPotm1Id());
					break;
				case MOTM_ID_2:
					bind(insertStatement, i, feed.getPotm2Id());
					break;
				case MATCH:
					bind(insertStatement, i, feed.getMatchId());
					break;
				case MOTM_NAME_1:
					bind(insertStatement, i, feed.getPotm1Name());
					break;
				case MOTM_NAME_2:
					bind(insertStatement, i, feed.getPotm2Name());
					break;
				case WATCHERS:
					bind(insertStatement, i, feed.getVoters());
					break;
				default:
					throw new RuntimeException("Missing column");
			}
		}
		insertStatement.execute();
		return feed;
	}

	/**
	 * The match must be non-null, since its id is read directly; the result is empty when no feed
	 * is stored and null if reading fails.
	 */
	public Collection<PlayerOfTheMatchFeed> findByMatch(Match match) {
		SQLiteDatabase db = getDatabase();
		Dao.QueryBuilder.SelectQuery q = selectQuery().where(queryBuilder, ManOfTheMatchColumns.MATCH.getColumnName(), match.getId());
		Cursor cursor = q.execute(db);
		return readFeeds(cursor);
	}

	public void deleteByMatch(Match match) {
		SQLiteDatabase db = getDatabase();
		// Built per call and compiled into its own statement, unlike the cached insert statement.
		String updateSql = "DELETE FROM " + tableName + " WHERE " + ManOfTheMatchColumns.MATCH.getColumnName() + " = ?";
		SQLiteStatement statement = db.compileStatement(updateSql);
		try {
			bind(statement, 1, match.getId());
			statement.execute();
		} finally {
			// Closing in finally releases the statement even when bind or execute throws.
			statement.close();
		}
	}

	protected enum ManOfTheMatchColumns implements Dao.Column {
		/**
		 * Constant order sets parameter and column positions; MOTM_ID_1 and MOTM_ID_2 are the two
		 * key columns insertFeed requires to be non-null.
		 */
		MOTM_ID_1(Dao.ColumnType.PRIMARYKEY), MOTM_ID_2(Dao.ColumnType.PRIMARYKEY), MATCH(Dao.ColumnType.ID),
		MOTM_NAME_1(Dao.ColumnType.TEXT), MOTM_NAME_2(Dao.ColumnType.TEXT), WATCHERS(Dao.ColumnType.INTEGER);

		private Dao.ColumnType type;
		private String columnName;

		ManOfTheMatchColumns(Dao.ColumnType type) {
			this.type = type;
			// The SQL column name is the constant name itself.
			this.columnName = name();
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

	@Override
	public Object save(Object object) {
		// Any object that is not a PlayerOfTheMatchFeed fails here with a ClassCastException, and
		// a feed missing either player id is returned without being stored.
		return insertFeed((PlayerOfTheMatchFeed) object);
	}

	@Override
	public Object findById(Object id) {
		return findById((Long) id);
	}
}

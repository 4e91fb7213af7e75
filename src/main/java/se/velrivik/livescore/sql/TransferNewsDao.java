/*
 * Stores transfer news items in one SQLite table and, in a second table keyed by transfer id, the
 * user's vote and skip flag for each item. Loading builds a TransferNewsItem column by column from
 * a cursor and runs two more vote-table queries per row, so each loaded item costs three queries.
 * The team and tournament listings filter by publish time, with one cutoff for confirmed transfers
 * and another for all others. The insert, vote and update statements are compiled on first use,
 * cached, and rebound on every call.
 */
package se.velrivik.livescore.sql;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.remote.TransferNewsItem;

public class TransferNewsDao extends CrudDao {

	/**
	 * Used by the create and ALTER statements, by every query and by the cached statements, so
	 * changing it needs a schema migration.
	 */
	protected static String tableName = "transfer_news";

	/**
	 * Shared by all instances because it is static, and compiled lazily by insertItem.
	 */
	protected static SQLiteStatement insertStatement;

	/**
	 * Covers every column; the SqlStatementHelper getters take it to locate columns in a cursor.
	 */
	protected static Dao.QueryBuilder queryBuilder = createQueryBuilder(tableName, TransferNewsColumns.values());

	/**
	 * Adds a unique ascending index on ID after the table definition.
	 */
	protected static String createTableSql = buildCreateTableSql(tableName, TransferNewsColumns.values()) + "CREATE UNIQUE INDEX idx_transfer_news_id ON " + tableName + " (" + TransferNewsColumns.ID.getColumnName() + " ASC);";

    @Override
    public Object save(Object o) {
        // Any argument that is not a TransferNewsItem throws ClassCastException.
        return insertItem((TransferNewsItem)o);
    }

    @Override
    public Object findById(Object id) {
        // The cast picks the typed overload below; an id that is not a Long throws
        // ClassCastException.
        return findById((Long) id);
    }

    /**
     * Order matters: getColumnIndex returns the ordinal, and insertItem binds each column at
     * ordinal + 1. LIKE_VOTES, DISLIKE_VOTES and COMPETITION_ID each have an ALTER statement
     * below, so a new column belongs at the end with one of its own.
     */
    protected enum TransferNewsColumns implements Dao.Column {
		ID(Dao.ColumnType.PRIMARYKEY),
		PLAYER_ID(Dao.ColumnType.ID),
		PLAYER_NAME(Dao.ColumnType.TEXT),
		FROM_TEAM_ID(Dao.ColumnType.ID),
		TO_TEAM_ID(Dao.ColumnType.ID),
		TYPE(Dao.ColumnType.TEXT),
		CONFIDENCE(Dao.ColumnType.TEXT),
		AMOUNT_EURO(Dao.ColumnType.INTEGER),
		SOURCE_NAME(Dao.ColumnType.TEXT),
		SOURCE_URL(Dao.ColumnType.TEXT),
		STATUS(Dao.ColumnType.BOOLEAN),
		PUBLISHED_AT(Dao.ColumnType.INTEGER),
		READ(Dao.ColumnType.BOOLEAN),
		LIKE_VOTES(Dao.ColumnType.INTEGER),
		DISLIKE_VOTES(Dao.ColumnType.INTEGER),
		COMPETITION_ID(Dao.ColumnType.ID);

		private String columnName;

		private ColumnType type;

		TransferNewsColumns(Dao.ColumnType type) {
			// The SQL column name is the constant's name, so renaming a constant renames the
			// column.
			this.columnName = name();
			this.type = type;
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
	 * Concatenating the constant uses its toString, which is not overridden and so equals the
	 * column name; the type comes from the ColumnType's string form.
	 */
	protected static String addLikeVotesSql = "ALTER TABLE " + tableName + " ADD COLUMN " + TransferNewsColumns.LIKE_VOTES + " " + TransferNewsColumns.LIKE_VOTES.getType();

	protected static String addDislikeVotesSql = "ALTER TABLE " + tableName + " ADD COLUMN " + TransferNewsColumns.DISLIKE_VOTES + " " + TransferNewsColumns.DISLIKE_VOTES.getType();

	public static final String addCompetitionIdSql = "ALTER TABLE " + tableName + " ADD COLUMN " + TransferNewsColumns.COMPETITION_ID + " " + TransferNewsColumns.COMPETITION_ID.getType();

	/**
	 * Adds SKIPPED to the vote table, not to the transfer table.
	 */
	public static final String addSkippedSql = "ALTER TABLE " + VoteTable.tableName + " ADD COLUMN " + VoteTable.TransferNewsVote.SKIPPED + " " + VoteTable.TransferNewsVote.SKIPPED.getType() ;

	/**
	 * One row per transfer, with TRANSFER_ID as primary key, holding the user's vote and skip
	 * flag.
	 */
	protected static class VoteTable {
		protected static String tableName = "transfer_news_vote_table";

		protected static SQLiteStatement insertStatement;

		protected static Dao.QueryBuilder queryBuilder = Dao.createQueryBuilder(tableName, TransferNewsVote.values());

		protected static String createTableSql = Dao.buildCreateTableSql(tableName, TransferNewsVote.values());

		protected enum TransferNewsVote implements Dao.Column {
			TRANSFER_ID(Dao.ColumnType.PRIMARYKEY),
			VOTE(Dao.ColumnType.BOOLEAN),
			SKIPPED(Dao.ColumnType.BOOLEAN);

			private String columnName;

			private ColumnType type;

			TransferNewsVote(Dao.ColumnType type) {
				this.columnName = name();
				this.type = type;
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
	}

	public TransferNewsDao(Application application){
		// The application passed in must be a ForzaApplication, or the cast throws.
		super((ForzaApplication)application);
	}

	public TransferNewsItem findById(Long id) {
		TransferNewsItem item = null;
		SQLiteDatabase db = getDatabase();
		// Matches on ID; only the first row is read, and null is returned when none matches.
		Cursor cursor = queryBuilder.newQuery().whereEquals(queryBuilder, TransferNewsColumns.ID.getColumnName(), id).query(db);
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			item = new TransferNewsItem();
			fillItem(cursor, item);
		} finally {
			// Runs even if fillItem throws, so the cursor never leaks.
			cursor.close();
		}
		return item;
	}

	/**
	 * Teams and the competition are resolved from their stored ids through the application. The
	 * vote and skip values come from separate queries on the vote table, not from this cursor.
	 */
	private void fillItem(Cursor cursor, TransferNewsItem item) {
		item.setId(SqlStatementHelper.getLong(cursor, queryBuilder, TransferNewsColumns.ID));
		item.setPlayerId(SqlStatementHelper.getLong(cursor, queryBuilder, TransferNewsColumns.PLAYER_ID));
		item.setPlayerName(SqlStatementHelper.getString(cursor, queryBuilder, TransferNewsColumns.PLAYER_NAME));
		item.setFromTeam(SqlStatementHelper.getTeam(getApplication(), cursor, queryBuilder, TransferNewsColumns.FROM_TEAM_ID));
		item.setToTeam(SqlStatementHelper.getTeam(getApplication(), cursor, queryBuilder, TransferNewsColumns.TO_TEAM_ID));
		item.setType(TransferNewsItem.TransferType.fromServerString(SqlStatementHelper.getString(cursor, queryBuilder, TransferNewsColumns.TYPE)));
		item.setConfidence(TransferNewsItem.TransferConfidence.fromServerString(SqlStatementHelper.getString(cursor, queryBuilder, TransferNewsColumns.CONFIDENCE)));
		item.setAmountEuro(SqlStatementHelper.getInt(cursor, queryBuilder, TransferNewsColumns.AMOUNT_EURO));
		item.setSourceName(SqlStatementHelper.getString(cursor, queryBuilder, TransferNewsColumns.SOURCE_NAME));
		item.setSourceUrl(SqlStatementHelper.getString(cursor, queryBuilder, TransferNewsColumns.SOURCE_URL));
		item.setStatus(SqlStatementHelper.getBoolean(cursor, queryBuilder, TransferNewsColumns.STATUS, false));
		item.setPublishedAt(SqlStatementHelper.getDate(cursor, queryBuilder, TransferNewsColumns.PUBLISHED_AT));
		item.setRead(SqlStatementHelper.getBoolean(cursor, queryBuilder, TransferNewsColumns.READ, false));
		// Stays null when the user has no vote row for this item.
		item.setUserVote(getUserVote(item.getId()));
		item.setSkipped(isSkipped(item.getId()));
		item.setLikeVotes(SqlStatementHelper.getInt(cursor, queryBuilder, TransferNewsColumns.LIKE_VOTES));
		item.setDislikeVotes(SqlStatementHelper.getInt(cursor, queryBuilder, TransferNewsColumns.DISLIKE_VOTES));
		item.setCompetition(SqlStatementHelper.getTournament(getApplication(), cursor, queryBuilder, TransferNewsColumns.COMPETITION_ID));
	}

	/**
	 * Passing -1 for either age leaves its cutoff at 0, so that group is only limited by
	 * PUBLISHED_AT > 0. Other values count days back from local midnight. Example: called at 15:30
	 * with maxAgeIncomminDays = 3, the cutoff is midnight three days before today, so unconfirmed
	 * items from those three days and from today pass. maxAgeInDaysConfirmed sets the cutoff for
	 * confirmed items in the same way.
	 */
	public Collection<TransferNewsItem> getTransfersForTeam(Team team, int maxAgeIncomminDays, int maxAgeInDaysConfirmed) {
		long publishedSinceTime = 0;
		if (maxAgeIncomminDays != -1){
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			// Truncating to the start of today keeps the cutoff fixed for the whole day instead of
			// moving with the clock.
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			calendar.add(Calendar.DATE, - maxAgeIncomminDays);
			publishedSinceTime = calendar.getTime().getTime();
		}
		long publishedConformedTime = 0;
		if (maxAgeInDaysConfirmed != -1){
			Calendar calendar2 = Calendar.getInstance();
			calendar2.setTime(new Date());
			calendar2.set(Calendar.HOUR_OF_DAY, 0);
			calendar2.set(Calendar.MINUTE, 0);
			calendar2.set(Calendar.SECOND, 0);
			calendar2.set(Calendar.MILLISECOND, 0);
			calendar2.add(Calendar.DATE, - maxAgeInDaysConfirmed);
			publishedConformedTime = calendar2.getTime().getTime();
		}
		Collection<TransferNewsItem> items;
		SQLiteDatabase db = getDatabase();
		// The team id is inlined, and it matches transfers in either direction.
		String whereClause = " ( " + TransferNewsColumns.TO_TEAM_ID.getColumnName() + " = " + team.getId() + " OR "+ TransferNewsColumns.FROM_TEAM_ID.getColumnName() + " = " + team.getId() + " ) ";
		// Unconfirmed items are tested against the first cutoff and confirmed items against the
		// second, so each confidence group has its own age window.
		String publishedAgo = " ( (" + TransferNewsColumns.PUBLISHED_AT.getColumnName() + " > " + publishedSinceTime+ " AND " + TransferNewsColumns.CONFIDENCE.getColumnName() + " != '" + TransferNewsItem.TransferConfidence.CONFIRMED.getServerString() +"' ) "
				+ "OR ( " + TransferNewsColumns.PUBLISHED_AT.getColumnName() + " > " + publishedConformedTime + " AND " + TransferNewsColumns.CONFIDENCE.getColumnName() + " = '" + TransferNewsItem.TransferConfidence.CONFIRMED.getServerString() + "' ) )";
		Cursor cursor = queryBuilder.newQuery().where(whereClause, null).where(publishedAgo, null).query(db);
		// Logs the row count before reading.
		ForzaLogger.log("transferempty", "" +cursor.getCount());
		try {
			items = readItems(cursor);
		} finally {
			cursor.close();
		}
		return items;
	}

	/**
	 * Unconfirmed transfers are kept for 7 days and confirmed ones for 90, both counted from
	 * today's midnight. Low-confidence items and contract extensions are always excluded.
	 */
	public Collection<TransferNewsItem> getTransfersForTournament(UniqueTournament uniqueTournament) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.add(Calendar.DATE, -7);
		long publishedNonConformedTime = calendar.getTime().getTime();
		// This shifts the already-moved calendar, so the cutoff is 7 + 83 = 90 days before today's
		// midnight.
		calendar.add(Calendar.DATE, -83);
		long publishedClosedConformedTime = calendar.getTime().getTime();
		Collection<TransferNewsItem> items;
		SQLiteDatabase db = getDatabase();
		String whereClause = " ( " + TransferNewsColumns.COMPETITION_ID.getColumnName() + " = " + uniqueTournament.getId() + " ) ";
		String publishedRecently = " ( (" + TransferNewsColumns.PUBLISHED_AT.getColumnName() + " > " + publishedNonConformedTime + " AND "
				+ TransferNewsColumns.CONFIDENCE.getColumnName() + " != '" + TransferNewsItem.TransferConfidence.CONFIRMED.getServerString() + "' ) "
				+ "OR ( " + TransferNewsColumns.PUBLISHED_AT.getColumnName() + " > " + publishedClosedConformedTime + " AND "
				+ TransferNewsColumns.CONFIDENCE.getColumnName() + " = '" + TransferNewsItem.TransferConfidence.CONFIRMED.getServerString() + "' ) )";
		// In SQL a NULL CONFIDENCE fails this != test, so such rows are dropped as well.
		String whereClauseSkipLowConfidence = " ( " + TransferNewsColumns.CONFIDENCE.getColumnName() + " != '" + TransferNewsItem.TransferConfidence.LOW.getServerString() + "' ) ";
		String whereClauseExtensions = " ( " + TransferNewsColumns.TYPE.getColumnName() + " != '" + TransferNewsItem.TransferType.CONTRACT_EXTENSION.getServerString() + "' )";
		Cursor cursor = queryBuilder.newQuery().where(whereClause, null)
				.where(publishedRecently, null)
				.where(whereClauseSkipLowConfidence, null)
				.where(whereClauseExtensions, null)
				.query(db);
		try {
			items = readItems(cursor);
		} finally {
			cursor.close();
		}
		return items;
	}
	
	/**
	 * The cursor starts before the first row, so moveToNext visits every row; an empty cursor
	 * gives an empty list.
	 */
	private Collection<TransferNewsItem> readItems(Cursor cursor) {
		Collection<TransferNewsItem> items = new ArrayList<TransferNewsItem>();
		while (cursor.moveToNext()) {
			TransferNewsItem item = new TransferNewsItem();
			fillItem(cursor, item);
			items.add(item);
		}
		return items;
	}

	/**
	 * Every column is bound on every call, because the cached statement keeps its last bindings.
	 * SQLite parameters are 1-based, which is why the ordinal is offset by one. A null type or
	 * confidence throws NullPointerException on getServerString.
	 */
	public TransferNewsItem insertItem(TransferNewsItem item) {
		if (insertStatement == null) {
			insertStatement = getDatabase().compileStatement(buildInsertSql(tableName, TransferNewsColumns.values()));
		}
		for (TransferNewsColumns col : TransferNewsColumns.values()) {
			int i = col.ordinal() + 1;
			switch (col) {
			case ID:
				bind(insertStatement, i, item.getId());
				break;
			case PLAYER_ID:
				bind(insertStatement, i, item.getPlayerId());
				break;
			case AMOUNT_EURO:
				bind(insertStatement, i, item.getAmountEuro());
				break;
			case CONFIDENCE:
				bind(insertStatement, i, item.getConfidence().getServerString());
				break;
			case FROM_TEAM_ID:
				bind(insertStatement, i, item.getFromTeam());
				break;
			case PLAYER_NAME:
				bind(insertStatement, i, item.getPlayerName());
				break;
			case PUBLISHED_AT:
				bind(insertStatement, i, item.getPublishedAt());
				break;
			case SOURCE_NAME:
				bind(insertStatement, i, item.getSourceName());
				break;
			case SOURCE_URL:
				bind(insertStatement, i, item.getSourceUrl());
				break;
			case STATUS:
				bind(insertStatement, i, item.getStatus());
				break;
			case TO_TEAM_ID:
				bind(insertStatement, i, item.getToTeam());
				break;
			case TYPE:
				bind(insertStatement, i, item.getType().getServerString());
				break;
			case READ:
				bind(insertStatement, i, item.isRead());
				break;
			case LIKE_VOTES:
				bind(insertStatement, i, item.getLikeVotes());
				break;
			case DISLIKE_VOTES:
				bind(insertStatement, i, item.getDislikeVotes());
				break;
			case COMPETITION_ID:
				if (item.getCompetition() != null) {
					bind(insertStatement, i, item.getCompetition().getId());
				} else {
					// The statement is reused, so clear the previous item's value
					insertStatement.bindNull(i);
				}
				break;
			}
		}
		// Returns the same item it was given.
		insertStatement.execute();
		return item;
	}
	
	/**
	 * The statement is compiled once and cached statically in VoteTable; all three columns are
	 * rebound on every call.
	 */
	public void saveVote(Long itemId, Boolean vote, boolean skipped){
		if(VoteTable.insertStatement == null) {
			VoteTable.insertStatement = getDatabase().compileStatement(buildInsertSql(VoteTable.tableName, VoteTable.TransferNewsVote.values()));
		}
		for (VoteTable.TransferNewsVote col : VoteTable.TransferNewsVote.values()){
			int i = col.ordinal()+1;
			switch (col){
			case TRANSFER_ID:
				bind(VoteTable.insertStatement, i, itemId);
				break;
			case VOTE:
				bind(VoteTable.insertStatement, i, vote);
				break;
			case SKIPPED:
				bind(VoteTable.insertStatement, i, skipped);
			}
		}
		VoteTable.insertStatement.execute();
	}

	/**
	 * Returns false when there is no vote row for the item.
	 */
	public boolean isSkipped(Long itemId){
		SQLiteDatabase db = getDatabase();
		Cursor cursor = VoteTable.queryBuilder.newQuery().whereEquals(VoteTable.queryBuilder, VoteTable.TransferNewsVote.TRANSFER_ID.getColumnName(), itemId).query(db);
		try{
			if (!cursor.moveToNext()){
				return false;
			}
			return SqlStatementHelper.getBoolean(cursor, queryBuilder, VoteTable.TransferNewsVote.SKIPPED, false);
		} finally {
			cursor.close();
		}
	}
	
	/**
	 * Returns null when there is no vote row, which keeps "not voted" apart from a stored false.
	 */
	public Boolean getUserVote(Long itemId){
		SQLiteDatabase db = getDatabase();
		Cursor cursor = VoteTable.queryBuilder.newQuery().whereEquals(VoteTable.queryBuilder, VoteTable.TransferNewsVote.TRANSFER_ID.getColumnName(), itemId).query(db);
		try {
			if (!cursor.moveToNext()){
				return null;
			}
			return SqlStatementHelper.getBoolean(cursor, queryBuilder, VoteTable.TransferNewsVote.VOTE, false);
		} finally {
			cursor.close();
		}
	}

	/**
	 * Compiled on the first updateVotes call and then reused.
	 */
	protected static SQLiteStatement updateVotesStatement;
	
	public void updateVotes(TransferNewsItem.TransferVoteResult voteResult){
		if (updateVotesStatement == null){
			// Only the two counters change, and the row is chosen by ID; an unknown id updates no
			// rows.
			updateVotesStatement = getDatabase().compileStatement(
					"UPDATE " + tableName + " SET " + TransferNewsColumns.LIKE_VOTES.getColumnName() + " = ?1, " + TransferNewsColumns.DISLIKE_VOTES.getColumnName() + " = ?2 WHERE " + TransferNewsColumns.ID.getColumnName() + " = ?3");
		}
		bind(updateVotesStatement, 1, voteResult.getLikeVotes());
		bind(updateVotesStatement, 2, voteResult.getDislikeVotes());
		bind(updateVotesStatement, 3, voteResult.getId());
		updateVotesStatement.execute();
	}

	/**
	 * An instance field, filled on the first delete call; an empty list means nothing is compiled
	 * yet.
	 */
	private Collection<SQLiteStatement> deleteStatements = new ArrayList<SQLiteStatement>();

	// Removes transfers published more than 90 days ago, together with their votes
	public void deleteOldTransfers() {
		if (deleteStatements.isEmpty()) {
			// Votes are deleted first because their subquery reads ids from the transfer table.
			// Once the transfer rows are gone, it would find nothing to delete.
			deleteStatements.add(getDatabase().compileStatement("DELETE FROM " + VoteTable.tableName + " WHERE " + VoteTable.TransferNewsVote.TRANSFER_ID.getColumnName() + " IN ( SELECT " +
					TransferNewsColumns.ID.getColumnName() + " FROM " + tableName + " WHERE " + TransferNewsColumns.PUBLISHED_AT.getColumnName() + " < ?1)"));
			deleteStatements.add(getDatabase().compileStatement("DELETE FROM " + tableName + " WHERE " + TransferNewsColumns.PUBLISHED_AT.getColumnName() + " < ?1"));
		}
		for (SQLiteStatement stm : deleteStatements) {
			if (stm != null && stm.toString() != null && stm.toString().contains("?1")) {
				// The cutoff is now minus 90 × 86,400,000 = 7,776,000,000 ms. Unlike the listings,
				// it is not aligned to midnight.
				stm.bindLong(1, new Date().getTime() - TimeUnit.DAYS.toMillis(90));
			}
			// Executes in list order, votes first and then transfers.
			stm.execute();
		}
	}
	
}

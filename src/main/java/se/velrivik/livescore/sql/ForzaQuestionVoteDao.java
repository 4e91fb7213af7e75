/*
 * Stores a user's vote on a question in the forzaquestionvote table and reads it back, with the
 * question id as the primary key column. insertVote writes a vote through a statement compiled on
 * first use and kept for later calls. findByQuestionId loads one vote, and attachVotes loads the
 * votes for a batch of questions in one query and sets each on its question. Every row becomes a
 * vote object through readVote, which reads the answer through a helper that is given the
 * application. save and findById route the CrudDao calls to these methods.
 */
package se.velrivik.livescore.sql;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.ForzaQuestionVote;
import se.velrivik.livescore.model.remote.ForzaQuestion;

public class ForzaQuestionVoteDao extends CrudDao {

	protected static String tableName = "forzaquestionvote";
	/**
	 * Built once from the column enum and shared by every instance, both for building selects and
	 * for reading columns back out of cursors.
	 */
	protected static Dao.QueryBuilder queryBuilder = createQueryBuilder(tableName, VoteColumns.values());
	protected static String insertSql = buildTableSql(tableName, VoteColumns.values());
	protected static String deleteSql = "DELETE FROM " + tableName + " WHERE " + VoteColumns.QUESTION_ID.getColumnName() + " = ?;";
	/**
	 * Compiled lazily per instance by the first insertVote and reused afterwards, and each call
	 * rebinds all parameters before executing.
	 */
	private SQLiteStatement insertStatement;

	/**
	 * Constant order defines column positions: getColumnIndex returns the ordinal, and insertVote
	 * binds at ordinal + 1 while building its SQL from the same values() order, so reordering
	 * constants moves both together.
	 */
	protected enum VoteColumns implements Dao.Column {
		QUESTION_ID(Dao.ColumnType.PRIMARYKEY), ANSWER_ID(Dao.ColumnType.INTEGER), TIME_STAMP(Dao.ColumnType.INTEGER);

		private Dao.ColumnType type;
		private String columnName;

		VoteColumns(Dao.ColumnType type) {
			this.type = type;
			// The SQL column name is the constant name, so renaming a constant renames the column.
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

	public ForzaQuestionVoteDao(Application application) {
		super((ForzaApplication) application);
	}

	private Dao.QueryBuilder.SelectQuery selectQuery() {
		return queryBuilder.select();
	}

	/**
	 * Returns null when no row matches, and the finally block closes the cursor on the found,
	 * not-found and exception paths.
	 */
	public ForzaQuestionVote findByQuestionId(Long id) {
		SQLiteDatabase database = getDatabase();
		Cursor cursor = selectQuery().where(queryBuilder, VoteColumns.QUESTION_ID.getColumnName(), id).execute(database);
		try {
			if (cursor.moveToFirst()) {
				ForzaQuestionVote v = new ForzaQuestionVote();
				readVote(cursor, v);
				return v;
			}
			return null;
		} finally {
			cursor.close();
		}
	}

	private void readVote(Cursor cursor, ForzaQuestionVote vote) {
		vote.setQuestionId(SqlStatementHelper.getLong(cursor, queryBuilder, VoteColumns.QUESTION_ID));
		vote.setAnswer(SqlStatementHelper.getAnswer(getForzaApplication(), cursor, queryBuilder, VoteColumns.ANSWER_ID));
		vote.setTimeStamp(SqlStatementHelper.getTimeStamp(cursor, queryBuilder, VoteColumns.TIME_STAMP));
	}

	/**
	 * Returns an empty list when the cursor has no rows, and null after logging if reading any row
	 * throws; the cursor is closed either way.
	 */
	private Collection<ForzaQuestionVote> readVotes(Cursor cursor) {
		try {
			List<ForzaQuestionVote> list = new ArrayList<ForzaQuestionVote>();
			if (cursor.moveToFirst()) {
				do {
					ForzaQuestionVote v = new ForzaQuestionVote();
					readVote(cursor, v);
					list.add(v);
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

	public ForzaQuestionVote insertVote(ForzaQuestionVote vote) {
		if (insertStatement == null) {
			insertStatement = getDatabase().compileStatement(buildInsertSql(tableName, VoteColumns.values()));
		}
		for (VoteColumns column : VoteColumns.values()) {
			// statement parameters are 1-based
			int i = column.ordinal() + 1;
			switch (column) {
				case QUESTION_ID:
					bind(insertStatement, i, vote.getQuestionId());
					break;
				case ANSWER_ID:
					// The answer must be non-null here, and only its id is stored, not the answer
					// itself.
					bind(insertStatement, i, vote.getAnswer().getId());
					break;
				case TIME_STAMP:
					bind(insertStatement, i, vote.getTimeStamp());
					break;
				default:
					throw new RuntimeException("Missing column");
			}
		}
		insertStatement.execute();
		// The same object is returned unchanged.
		return vote;
	}

	public void attachVotes(Collection<ForzaQuestion> questions) {
		if (questions != null) {
			// Keyed by question id; if two questions share an id, the later one replaces the
			// earlier and only it receives the vote.
			Map<Long, ForzaQuestion> map = new HashMap<Long, ForzaQuestion>();
			for (ForzaQuestion q : questions) {
				map.put(q.getId(), q);
			}

			SQLiteDatabase db = getDatabase();
			// One IN query fetches the votes for every id at once instead of querying once per
			// question.
			Dao.QueryBuilder.SelectQuery q = selectQuery().whereIn(queryBuilder, VoteColumns.QUESTION_ID.getColumnName(), map.keySet());
			Cursor cursor = q.execute(db);
			Collection<ForzaQuestionVote> votes = readVotes(cursor);
			for (ForzaQuestionVote vote : votes) {
				ForzaQuestion question = map.get(vote.getQuestionId());
				// Skips any returned vote whose question id has no entry in the map.
				if (question != null) {
					question.setVote(vote);
				}
			}
		}
	}

	@Override
	public Object save(Object object) {
		// Any object that is not a ForzaQuestionVote fails here with a ClassCastException.
		return insertVote((ForzaQuestionVote) object);
	}

	@Override
	public Object findById(Object id) {
		return findByQuestionId((Long) id);
	}
}

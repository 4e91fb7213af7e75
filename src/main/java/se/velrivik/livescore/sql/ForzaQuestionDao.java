/*
 * Persists questions in forzaquestions and their answers in forzaanswers, linked by QUESTION_ID.
 * Each question is tied to a Team, Match or UniqueTournament through an OBJECT_TYPE code and
 * OBJECT_ID. Reads return only questions whose PUBLISH_AT has already passed, either for one such
 * object or the newest overall. Reading a question runs a second query for its answers, so each
 * question row costs one extra lookup. Saving inserts the question row and then one row per
 * answer, and answer vote counts can later be changed in place by answer id. The three statements
 * are compiled in the constructor and reused.
 */
package se.velrivik.livescore.sql;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.ForzaQuestion;
import se.velrivik.livescore.model.remote.ForzaQuestion.Answer;
import se.velrivik.livescore.model.remote.ForzaQuestion.Kind;
import se.velrivik.livescore.model.remote.ForzaQuestion.Sentiment;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.UniqueTournament;

public class ForzaQuestionDao extends CrudDao {

	protected static String tableName = "forzaquestions";

	protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, QuestionColumns.values());
	protected static String createSql = createTableSql(tableName, QuestionColumns.values());
	private SQLiteStatement insertQuestionStatement;
    private SQLiteStatement insertAnswerStatement;
    /**
     * Parameters are numbered explicitly: ?1 is the new vote count and ?2 the answer id, matching
     * the order of binds in updateVotes.
     */
    private SQLiteStatement updateVotesStatement;

	public ForzaQuestionDao(Application application) {
		super((ForzaApplication) application);
        insertQuestionStatement = getDatabase().compileStatement(insertSql(tableName, QuestionColumns.values()));
        insertAnswerStatement = getDatabase().compileStatement(insertSql(AnswersTable.tableName, AnswersTable.AnswerColumns.values()));
        updateVotesStatement = getDatabase().compileStatement("UPDATE OR ABORT " + AnswersTable.tableName + " SET " + AnswersTable.AnswerColumns.VOTES.getColumnName() + " = ?1 WHERE " + AnswersTable.AnswerColumns.ANSWER_ID.getColumnName() + " = ?2");
	}

	@SuppressWarnings("unused")
	public ForzaQuestion findById(Long id) {
        // Always throws, and the generic findById(Object) at the end of the class ends up here
        // too.
        throw new RuntimeException("Not implemented!");
	}

	public Collection<ForzaQuestion> findForObject(IdObject obj) {
        Date now = new Date();
		SQLiteDatabase db = getDatabase();
        // All three conditions are added: the object's type code, its id, and PUBLISH_AT earlier
        // than now in epoch milliseconds, so questions scheduled for later stay hidden until their
        // time. An object that is not a Team, Match or UniqueTournament makes typeCodeOf throw
        // before any query runs.
        Cursor c = queryBuilder
                .select().whereEquals(queryBuilder, QuestionColumns.OBJECT_TYPE.getColumnName(), typeCodeOf(obj))
                .whereEquals(queryBuilder, QuestionColumns.OBJECT_ID.getColumnName(), obj.getId())
                .whereBefore(queryBuilder, QuestionColumns.PUBLISH_AT.getColumnName(), now.getTime())
                .execute(db);
		return readQuestions(c);
	}

	/**
	 * The newest questions whose PUBLISH_AT has passed, at most count of them (QuestionService's
	 * question push).
	 */
	public Collection<ForzaQuestion> findLatest(int count) {
		Cursor c = queryBuilder.select()
				.whereBefore(queryBuilder, QuestionColumns.PUBLISH_AT.getColumnName(), new Date().getTime())
				.orderBy(queryBuilder, QuestionColumns.PUBLISH_AT.getColumnName(), false)
				.limit(count)
				.execute(getDatabase());
		return readQuestions(c);
	}

	/**
	 * The cursor is closed on every path. Any exception, including one thrown by the nested
	 * answers query or by createObject, is logged, and the method returns null instead of a
	 * partial list.
	 */
	private Collection<ForzaQuestion> readQuestions(Cursor c) {
		try {
			List<ForzaQuestion> list = new ArrayList<ForzaQuestion>();
			if (c.moveToFirst()) {
				do {
					ForzaQuestion question = new ForzaQuestion();
					readQuestion(c, question);
					list.add(question);
				} while (c.moveToNext());
			}
			return list;
		} catch (Exception e) {
			ForzaLogger.logException(null, null, e);
			return null;
		} finally {
			c.close();
		}
	}

	private void readQuestion(Cursor c, ForzaQuestion question) {
		question.setId(SqlStatementHelper.getLong(c, queryBuilder, QuestionColumns.QUESTION_ID));
		question.setBody(SqlStatementHelper.getString(c, queryBuilder, QuestionColumns.BODY));
		// The stored KIND is decoded against Kind.values(), with SIMPLE passed as the fallback.
		// Answers do the same for sentiment with NEUTRAL.
		question.setKind(SqlStatementHelper.getEnum(c, queryBuilder, QuestionColumns.KIND, Kind.values(), Kind.SIMPLE));
        // A Sponsor is always created, even for the 0 that save writes when a question has no
        // sponsor. Such a question reads back with a Sponsor of id 0 rather than null.
        question.setSponsor(new ForzaQuestion.Sponsor(SqlStatementHelper.getLong(c, queryBuilder, QuestionColumns.SPONSOR_ID)));
        question.setConditionsFromConditionsList(SqlStatementHelper.getString(c, queryBuilder, QuestionColumns.CONDITIONS));
        question.setPublishAt(SqlStatementHelper.getDate(c, queryBuilder, QuestionColumns.PUBLISH_AT));
        question.setAnswerUntil(SqlStatementHelper.getDate(c, queryBuilder, QuestionColumns.ANSWER_UNTIL));
        question.setPublished(SqlStatementHelper.getBoolean(c, queryBuilder, QuestionColumns.PUBLISHED, false));
        // The context comes back as a bare object carrying only its id. For example, OBJECT_TYPE 2
        // with OBJECT_ID 42 becomes a new Match with id 42 and nothing else set.
        question.setContext(createObject(SqlStatementHelper.getLong(c, queryBuilder, QuestionColumns.OBJECT_TYPE), SqlStatementHelper.getLong(c, queryBuilder, QuestionColumns.OBJECT_ID)));
        // Runs a separate answers query for each question row while the questions cursor is still
        // open.
        question.setAnswers(readAnswers(question.getId()));
	}

	/**
	 * Selects the answers whose QUESTION_ID matches, and no rows give an empty list. Exceptions
	 * are not caught here and reach readQuestions, which logs them.
	 */
	private Collection<Answer> readAnswers(Long id) {
		SQLiteDatabase db = getDatabase();
        Cursor c = AnswersTable.queryBuilder.select().whereEquals(AnswersTable.queryBuilder, AnswersTable.AnswerColumns.QUESTION_ID.getColumnName(), id).execute(db);
		try {
			List<Answer> list = Collections.synchronizedList(new ArrayList<Answer>());
			if (c.moveToFirst()) {
				do {
					Answer answer = new Answer();
					answer.setId(SqlStatementHelper.getLong(c, AnswersTable.queryBuilder, AnswersTable.AnswerColumns.ANSWER_ID));
					answer.setBody(SqlStatementHelper.getString(c, AnswersTable.queryBuilder, AnswersTable.AnswerColumns.BODY));
					answer.setSentiment(SqlStatementHelper.getEnum(c, AnswersTable.queryBuilder, AnswersTable.AnswerColumns.SENTIMENT, Sentiment.values(), Sentiment.NEUTRAL));
					answer.setVotes(SqlStatementHelper.getInteger(c, AnswersTable.queryBuilder, AnswersTable.AnswerColumns.VOTES));
					list.add(answer);
				} while (c.moveToNext());
			}
			return list;
		} finally {
			c.close();
		}
	}

	/**
	 * Writes the question row first, then one row per answer carrying the question's id in
	 * QUESTION_ID. getContext and getAnswers must both be non-null.
	 */
	public ForzaQuestion save(ForzaQuestion question) {
		for (QuestionColumns col : QuestionColumns.values()) {
			// Bind positions are ordinal plus one, so QUESTION_ID binds ?1 and OBJECT_TYPE ?10.
			// The default branch throws if a column is added to the enum without a binding here.
			int index = col.ordinal() + 1;
			switch (col) {
			case QUESTION_ID:
				bindValue(insertQuestionStatement, index, question.getId());
				break;
            case BODY:
                bindValue(insertQuestionStatement, index, question.getBody());
                break;
            case KIND:
                bindValue(insertQuestionStatement, index, question.getKind());
                break;
            case SPONSOR_ID:
                // A missing sponsor is stored as 0, which readQuestion later turns into a Sponsor
                // with id 0.
                bindValue(insertQuestionStatement, index, question.getSponsor() != null ? question.getSponsor().getId() : 0L);
                break;
            case PUBLISH_AT:
                bindValue(insertQuestionStatement, index, question.getPublishAt());
                break;
            case ANSWER_UNTIL:
                bindValue(insertQuestionStatement, index, question.getAnswerUntil());
                break;
            case PUBLISHED:
                bindValue(insertQuestionStatement, index, question.isPublished());
                break;
            case CONDITIONS:
                bindValue(insertQuestionStatement, index, question.getConditionList());
                break;
            case OBJECT_ID:
                bindValue(insertQuestionStatement, index, question.getContext().getId());
                break;
            case OBJECT_TYPE:
                bindValue(insertQuestionStatement, index, typeCodeOf(question.getContext()));
                break;
            default:
				throw new RuntimeException("Missing column");
			}
		}
		insertQuestionStatement.execute();
		// Each answer reuses the one compiled statement, and every column is rebound before each
		// execute.
		for (Answer answer : question.getAnswers()) {
			for (AnswersTable.AnswerColumns col : AnswersTable.AnswerColumns.values()) {
				int index = col.ordinal() + 1;
				switch (col) {
				case ANSWER_ID:
					bindValue(insertAnswerStatement, index, answer.getId());
					break;
				case QUESTION_ID:
					bindValue(insertAnswerStatement, index, question.getId());
					break;
				case BODY:
					bindValue(insertAnswerStatement, index, answer.getBody());
					break;
				case SENTIMENT:
					bindValue(insertAnswerStatement, index, answer.getSentiment());
					break;
				case VOTES:
					bindValue(insertAnswerStatement, index, answer.getVotes());
					break;
				default:
					throw new RuntimeException("Missing column");
				}
			}
			insertAnswerStatement.execute();
		}
		return question;
	}

	// Type code stored in the OBJECT_TYPE column
	private long typeCodeOf(IdObject context) {
		// The codes must stay in step with createObject: Team is 1, Match is 2 and
		// UniqueTournament is 3. A null context passes no instanceof test and fails with
		// NullPointerException when the message calls getClass.
		if (context instanceof Team) {
			return 1;
		} else if (context instanceof Match) {
			return 2;
		} else if (context instanceof UniqueTournament) {
			return 3;
		} else {
			throw new RuntimeException("Invalid class "+context.getClass().getCanonicalName());
		}
	}

	/**
	 * Inverse of typeCodeOf. Any stored code other than 1, 2 or 3 throws, which readQuestions logs
	 * and turns into a null result.
	 */
	private IdObject createObject(long type, long id) {
		if (type == 1) {
			Team team = new Team();
			team.setId(id);
			return team;
		} else if (type == 2) {
			Match match = new Match();
			match.setId(id);
			return match;
		} else if (type == 3) {
			UniqueTournament tournament = new UniqueTournament();
			tournament.setId(id);
			return tournament;
		} else {
			throw new RuntimeException("Invalid value "+type);
		}
	}

	/**
	 * Never returns null. An unknown id gives a new Answer with no fields set, and only the first
	 * matching row is read.
	 */
	public Answer findAnswerById(Long id) {
		SQLiteDatabase db = getDatabase();
        Cursor c = AnswersTable.queryBuilder.select().whereEquals(AnswersTable.queryBuilder, AnswersTable.AnswerColumns.ANSWER_ID.getColumnName(), id).execute(db);
		try {
			Answer answer = new Answer();
			if (c.moveToFirst()) {
				answer.setId(SqlStatementHelper.getLong(c, AnswersTable.queryBuilder, AnswersTable.AnswerColumns.ANSWER_ID));
				answer.setBody(SqlStatementHelper.getString(c, AnswersTable.queryBuilder, AnswersTable.AnswerColumns.BODY));
				answer.setSentiment(SqlStatementHelper.getEnum(c, AnswersTable.queryBuilder, AnswersTable.AnswerColumns.SENTIMENT, Sentiment.values(), Sentiment.NEUTRAL));
				answer.setVotes(SqlStatementHelper.getInteger(c, AnswersTable.queryBuilder, AnswersTable.AnswerColumns.VOTES));
			}
			return answer;
		} finally {
			c.close();
		}
	}

    /**
     * Changes only VOTES, row by row, for each answer's id. An id with no stored row matches
     * nothing, so that update changes nothing and raises no error.
     */
    public void updateVotes(Collection<Answer> answers) {
        for (Answer answer : answers) {
            bindValue(updateVotesStatement, 1, answer.getVotes());
            bindValue(updateVotesStatement, 2, answer.getId());
            updateVotesStatement.execute();
        }
    }

    /**
     * Definition of the answers table, kept beside the question table. Its own query builder is
     * used for every answer read, so answer columns are resolved against the forzaanswers table.
     */
    protected static class AnswersTable {
		protected static String tableName = "forzaanswers";

		protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, AnswerColumns.values());
		protected static String createSql = createTableSql(tableName, AnswerColumns.values());

        /**
         * Order fixes the bind positions for insertAnswerStatement, from ANSWER_ID at ?1 through
         * VOTES at ?5.
         */
        protected static enum AnswerColumns implements Column {
			ANSWER_ID(ColumnType.PRIMARYKEY), QUESTION_ID(ColumnType.INTEGER), BODY(ColumnType.TEXT), SENTIMENT(ColumnType.TEXT), VOTES(ColumnType.INTEGER);
			private ColumnType type;
			private String columnName;

			private AnswerColumns(ColumnType type) {
				this.type = type;
				this.columnName = name();
			}

			public String getColumnName() {
				return columnName;
			}

			public ColumnType getType() {
				return type;
			}

			public int getColumnIndex() {
				return ordinal();
			}

		}
	}

    /**
     * Declaration order is the bind order for insertQuestionStatement, and getColumnIndex returns
     * the 0-based ordinal. Reordering constants changes which value lands in which column.
     */
    protected static enum QuestionColumns implements Column {
        QUESTION_ID(ColumnType.PRIMARYKEY),
        BODY(ColumnType.TEXT),
        KIND(ColumnType.INTEGER),
        SPONSOR_ID(ColumnType.INTEGER),
        CONDITIONS(ColumnType.TEXT),
        PUBLISH_AT(ColumnType.INTEGER),
        ANSWER_UNTIL(ColumnType.INTEGER),
        PUBLISHED(ColumnType.BOOLEAN),
        OBJECT_ID(ColumnType.INTEGER),
        OBJECT_TYPE(ColumnType.INTEGER);
        private ColumnType type;
        private String columnName;

        private QuestionColumns(ColumnType type) {
            this.type = type;
            this.columnName = name();
        }

        public String getColumnName() {
            return columnName;
        }

        public ColumnType getType() {
            return type;
        }

        public int getColumnIndex() {
            return ordinal();
        }

    }

    /**
     * These are the generic CrudDao entry points. A non-ForzaQuestion argument fails with
     * ClassCastException, and findById(Object) reaches the Long overload, which always throws.
     */
    @Override
    public Object save(Object o) {
        return save((ForzaQuestion) o);
    }

    @Override
    public Object findById(Object o) {
        return findById((Long) o);
    }
}

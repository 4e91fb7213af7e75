/*
 * Opens the app's SQLite database and keeps its schema current. On a new install onCreate builds
 * the tables from each DAO's create SQL. On an existing install onUpgrade walks version-gated
 * steps that create tables, add columns, clear tables and drop old ones. The DAOs take this helper
 * and call getWritableDatabase on it for their queries, and callers take and release its reentrant
 * lock around batch writes. Upgrade failures that it catches are logged and sent to the analytics
 * engine as non-fatal errors.
 */
package se.velrivik.livescore.sql;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError;

import logging.Logger;

public class DbHelper extends SQLiteOpenHelper {

	/**
	 * Receives the non-fatal errors that the guarded upgrade steps catch.
	 */
	private final AnalyticsEngine analytics;

	public DbHelper(Context context, AnalyticsEngine analytics) {
		// The file name and schema version 72. When an installed database has a lower version,
		// SQLiteOpenHelper calls onUpgrade with that version on first open. A schema change needs
		// this number raised, a matching oldVersion < N step with N the new version, and the
		// change in onCreate for new installs.
		super(context, "livescore.db", null, 72);
		this.analytics = analytics;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A new install gets only these tables (the app news table, which no upgrade step creates,
		// among them). onUpgrade does not run after onCreate, so tables created only in upgrade
		// steps are absent on a fresh database.
		db.execSQL(EtagDao.createTableSql);
		db.execSQL(NotificationDao.createSql);
		db.execSQL(AppNewsDao.createTableSql);
		// The team page's fan approval votes (ApprovalService, TeamDetailsMainActivity).
		db.execSQL(ApprovalDao.createSql);
		db.execSQL(MatchDao.MetaDataTable.createSql);
		// The older match lists read the stored matches with their follow state (MatchService).
		db.execSQL(MatchDao.MainTable.createSql);
		db.execSQL(MatchDao.PinnedTable.createSql);
		db.execSQL(FollowTeamDao.createTableSql);
		db.execSQL(SubscriptionDao.createTableSql);
		db.execSQL(TeamDao.createTableSql);
		// A team's info stores its managers (TeamService.fetchAndStoreTeamInfo: the older team widget).
		db.execSQL(ManagerLiveFeedDao.createTableSql);
		db.execSQL(UniqueTournamentDao.MainTable.createSql);
		db.execSQL(UniqueTournamentDao.SelectionTable.createSql);
		db.execSQL(CategoryDao.createTableSql);
		// The legacy top scorer lists name each player's country from the stored countries.
		db.execSQL(CountryDao.createTableSql);
		// The ad configuration's one row (AdzerkConfigDao compiles its statements against it when made).
		db.execSQL(AdzerkConfigDao.MainTable.createTableSql);
		// The older team page stores and reads a team's news (the table part of TeamNewsDao's create SQL).
		db.execSQL(Dao.createTableSql(TeamNewsDao.tableName, TeamNewsDao.TeamNewsColumns.values()));
		// The transfer news lists store the fetched news and the user's votes (TransferNewsDao's two tables).
		db.execSQL(Dao.createTableSql(TransferNewsDao.tableName, TransferNewsDao.TransferNewsColumns.values()));
		db.execSQL(TransferNewsDao.VoteTable.createTableSql);
		// The season predictions store the user's ranked table and winner picks.
		db.execSQL(PredictionsTableDao.SQL_CREATE);
		db.execSQL(PredictionsWinnerDao.SQL_CREATE);
		// A prediction's favourite team (TeamDao.putFavouriteTeam, PredictionsService).
		db.execSQL(TeamDao.FavouriteTable.createTableSql);
		// The match questions, their answers and the user's votes (QuestionService).
		db.execSQL(ForzaQuestionDao.createSql);
		db.execSQL(ForzaQuestionDao.AnswersTable.createSql);
		db.execSQL(ForzaQuestionVoteDao.insertSql);
		// The first fetch of the app's base data (activities/setup InitialFetch) stores the tournaments and the
		// teams' suit colours.
		db.execSQL(TournamentDao.MainTable.createTableSql);
		db.execSQL(TeamDao.SuitTable.createTableSql);
	}

	/**
	 * Shared by every caller of this helper. A thread that locks it twice must unlock twice, and
	 * an unlock from a thread not holding it throws IllegalMonitorStateException.
	 */
	private final java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock();

	/** Held by MatchService while it saves a batch of matches, so batches are written one at a time. */
	public void lock() {
		lock.lock();
	}

	/**
	 * Must follow a lock call on the same thread, best placed in a finally.
	 */
	public void unlock() {
		lock.unlock();
	}

	/**
	 * Steps are cumulative and run in file order: each block runs when the old version is below
	 * its threshold, so an install at version 3 runs every block and one at 71 runs only the last.
	 * SQLiteOpenHelper runs this inside a transaction, so an exception that escapes an unguarded
	 * block rolls the whole upgrade back and leaves the old version to be retried on the next
	 * open.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < 4) {
			db.execSQL(TournamentDao.MainTable.createTableSql);
			db.execSQL(MatchDao.MainTable.tournamentIdColumnSql);
			db.execSQL(MatchDao.MainTable.roundColumnSql);
			db.execSQL(MatchDao.MainTable.roundNameColumnSql);
		}
		if (oldVersion < 5) {
			db.execSQL(FollowTeamDao.createTableSql);
			db.execSQL(CountryDao.createTableSql);
			db.execSQL(TeamDao.addCountryIdColumnSql);
			db.execSQL(TeamDao.addNationalColumnSql);
			db.execSQL(TeamDao.SuitTable.createTableSql);
			// Adding a column that already exists throws; this is caught so the rest of the
			// version 5 step still counts.
			try {
				db.execSQL(TournamentDao.MainTable.addUniqueTournamentColumnSql);
			} catch (SQLException e) {
				Logger.logInfo("UNIQUE_TOURNAMENT ALREADY EXISTS! No worries though, we have handled the exception :)");
			}
		}
		if (oldVersion < 6) {
			db.execSQL(MatchDao.PinnedTable.createSql);
			db.execSQL(MissedGoalLiveFeedDao.createSql);
			db.execSQL(PenaltyAwardedLiveFeedDao.createSql);
			db.execSQL(UniqueTournamentDao.SelectionTable.addPinnedColumnSql);
			db.execSQL(UniqueTournamentDao.MainTable.addFixtureRestrictionTimeSql);
			db.execSQL(UniqueTournamentDao.MainTable.addFixtureRestrictionReasonSql);
			db.execSQL(UniqueTournamentDao.MainTable.addLiveFeedAvailableFromSql);
			db.execSQL(GoalLiveFeedDao.alterAddPeriodSql);
			db.execSQL(PenaltyShotLiveFeedDao.periodColumnSql);
			db.execSQL(SubstitutionLiveFeedDao.addPeriodColumnSql);
			db.execSQL(PenaltyShotLiveFeedDao.addedTimeColumnSql);
			db.execSQL(SubstitutionLiveFeedDao.addAddedTimeColumnSql);
			db.execSQL(StoppageTimeFeedDao.createTableSql);
			db.execSQL(MissedPenaltyLiveFeedDao.createSql);
		}
		if (oldVersion < 8) {
			db.execSQL(EtagDao.deleteAllSql);
			db.execSQL(EtagDao.alterAddIdColumnSql);
		}
		if (oldVersion < 9) {
			db.execSQL(RefereeLiveFeedDao.createSql);
		}
		if (oldVersion < 10) {
			db.execSQL(EtagDao.deleteAllSql);
		}
		if (oldVersion < 13) {
			db.execSQL(TeamDao.FavouriteTable.createTableSql);
			db.execSQL(TournamentDao.MainTable.addPotmEnabledColumnSql);
		}
		if (oldVersion < 20) {
			try {
				// Deleting from a table that does not exist throws SQLException, which is logged
				// and skipped.
				db.delete("remote_predictions_winner", null, null);
			} catch (SQLException e) {
				Logger.logError(e, "Table doesn't exist");
			}
		}
		if (oldVersion < 22) {
			db.execSQL(NotificationDao.createSql);
		}
		if (oldVersion < 24) {
			// One try covers all fourteen statements, so the first one that fails skips the ones
			// after it in this block; the error is reported and the upgrade goes on.
			try {
				db.execSQL(GoalLiveFeedDao.alterAddPlayerIdSql);
				db.execSQL(MissedGoalLiveFeedDao.playerIdColumnSql);
				db.execSQL(MissedPenaltyLiveFeedDao.playerIdColumnSql);
				db.execSQL(PenaltyShotLiveFeedDao.playerIdColumnSql);
				db.execSQL(GoalLiveFeedDao.alterAddAssistingPlayerIdSql);
				db.execSQL(SubstitutionLiveFeedDao.addPlayerInIdColumnSql);
				db.execSQL(SubstitutionLiveFeedDao.addPlayerOutIdColumnSql);
				db.execSQL(GoalLiveFeedDao.alterAddHasAdSql);
				db.execSQL(MissedGoalLiveFeedDao.hasAdColumnSql);
				db.execSQL(MissedPenaltyLiveFeedDao.hasAdColumnSql);
				db.execSQL(PenaltyAwardedLiveFeedDao.hasAdColumnSql);
				db.execSQL(PenaltyShotLiveFeedDao.hasAdColumnSql);
				db.execSQL(StoppageTimeFeedDao.addHasAdColumnSql);
				db.execSQL(SubstitutionLiveFeedDao.addHasAdColumnSql);
			} catch (SQLException e) {
				Logger.logError(e, "Database update error");
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 25) {
			try {
				db.execSQL(NotificationDao.extraBodyColumnSql);
			} catch (SQLException e) {
				Logger.logError(e, "Database update error");
				analytics.track(new NonFatalError(e));
			}
		}
		// A range, not a threshold: only installs at versions 27 to 30 rerun the column additions
		// of the version 24 step. For example, version 28 skips the < 24 block but runs this one,
		// while version 31 runs neither.
		if (oldVersion >= 27 && oldVersion <= 30) {
			try {
				db.execSQL(GoalLiveFeedDao.alterAddPlayerIdSql);
				db.execSQL(MissedGoalLiveFeedDao.playerIdColumnSql);
				db.execSQL(MissedPenaltyLiveFeedDao.playerIdColumnSql);
				db.execSQL(PenaltyShotLiveFeedDao.playerIdColumnSql);
				db.execSQL(GoalLiveFeedDao.alterAddAssistingPlayerIdSql);
				db.execSQL(SubstitutionLiveFeedDao.addPlayerInIdColumnSql);
				db.execSQL(SubstitutionLiveFeedDao.addPlayerOutIdColumnSql);
				db.execSQL(GoalLiveFeedDao.alterAddHasAdSql);
				db.execSQL(MissedGoalLiveFeedDao.hasAdColumnSql);
				db.execSQL(MissedPenaltyLiveFeedDao.hasAdColumnSql);
				db.execSQL(PenaltyAwardedLiveFeedDao.hasAdColumnSql);
				db.execSQL(PenaltyShotLiveFeedDao.hasAdColumnSql);
				db.execSQL(StoppageTimeFeedDao.addHasAdColumnSql);
				db.execSQL(SubstitutionLiveFeedDao.addHasAdColumnSql);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 30) {
			try {
				db.execSQL(EtagDao.deleteLiveFeedEtagsSql);
				db.execSQL(UniqueTournamentDao.MainTable.addMainColorSql);
				db.execSQL(EtagDao.deleteUniqueTournamentEtagsSql);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		// For any install below 25 this repeats the version 25 step. At version 20 the first
		// attempt adds the column and this one fails and is ignored without a log. From 25 to 31
		// it runs alone.
		if (oldVersion < 32) {
			try {
				db.execSQL(NotificationDao.extraBodyColumnSql);
			} catch (SQLException e) {
				// the column may already exist
			}
		}
		if (oldVersion < 41) {
			try {
				db.execSQL(TeamDao.addPlaceholderColumnSql);
				// Clears the stored ETags whose keys contain the matching path words, through
				// EtagDao's LIKE deletes.
				db.execSQL(EtagDao.deleteTeamEtagsSql);
				db.execSQL(EtagDao.deleteUniqueTournamentEtagsSql);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}

		}
		if (oldVersion < 44) {
			try {
				db.execSQL(TeamDao.addNormalizedNameColumnSql);
				db.execSQL(EtagDao.deleteTeamEtagsSql);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 47) {
			try {
				db.execSQL(NotificationDao.eventIdColumnSql);
				db.execSQL(NotificationDao.messageIdColumnSql);
				db.execSQL(NotificationDao.senderColumnSql);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 50) {
			try {
				db.execSQL(MatchDao.MainTable.previousLegIdColumnSql);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 55) {
			try {
				db.execSQL(TeamDao.addTaglineColumnSql);
				db.execSQL(EtagDao.deleteTeamEtagsSql);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		// From here on the deletes name their tables literally; each block is guarded, so a table
		// that no longer exists only produces a logged, tracked error.
		if (oldVersion < 57) {
			try {
				db.delete("MatchLineup", null, null);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 58) {
			try {
				db.delete("live_table", null, null);
				db.delete("livetable_metadata", null, null);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 59) {
			try {
				db.delete("adzerkconfig", null, null);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 60) {
			try {
				db.delete("theme", null, null);
				db.delete("theme_description", null, null);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 61) {
			try {
				db.execSQL(EtagDao.deleteThemeEtagsSql);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 62) {
			try {
				db.delete("searchsuggestions", null, null);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 63) {
			try {
				db.delete("airings", null, null);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 64) {
			try {
				db.delete("team_approval", null, null);
				db.delete("match_meta_data_table", null, null);
				db.delete("manofthematch", null, null);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 65) {
			try {
				db.delete("forzaquestions", null, null);
				db.delete("forzaquestionvote", null, null);
				db.delete("forzaanswers", null, null);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 66) {
			try {
				db.delete("transfer_news", null, null);
				db.delete("transfer_news_vote_table", null, null);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 67) {
			try {
				db.delete("voteResponse", null, null);
				db.delete("season_prediction", null, null);
			} catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
		}
		if (oldVersion < 68) {
			// Not guarded, so an exception from either delete escapes and rolls back the upgrade.
			Logger.logWarning("Multiball migration has to be done. Check MigrationManager class.");

			db.delete(NotificationDao.tableName, null, null);
			db.delete(EtagDao.tableName, null, null);
		}
		if (oldVersion < 69) {
			// IF EXISTS keeps this from failing when the table is already gone, so no try is
			// needed.
			db.execSQL("DROP TABLE IF EXISTS appnews;");
		}
		if (oldVersion < 70) {
			db.execSQL("DROP TABLE IF EXISTS stadium_metadata;");
		}
		if (oldVersion < 71) {
			db.execSQL("DROP TABLE IF EXISTS prediction_match;");
		}
        if (oldVersion < 72) {
            try {
                // Guarded like the other column additions, so a column that is already present
                // only gets logged and tracked.
                db.execSQL(NotificationDao.adTextColumnSql);
            } catch (SQLException e) {
				Logger.logException(e);
				analytics.track(new NonFatalError(e));
			}
        }
	}
}

package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.Score;
import se.velrivik.livescore.model.remote.old_entities.Match;

/**
 * Reads pinned match ids. The nested classes hold the schema and upgrade statements for the match
 * and pinned_match tables.
 */
public class MatchDao {

	private final DbHelper dbHelper;

	public MatchDao(DbHelper dbHelper) {
		this.dbHelper = dbHelper;
	}

	public static class MainTable {

		public static String tableName = "match";

		/**
		 * Built from the literal "match" rather than tableName, so the two must stay equal.
		 */
		protected static Dao.QueryBuilder query = Dao.createQueryBuilder("match", MatchColumns.values());

		/**
		 * Upgrade statements for tables made before these columns existed. createSql already
		 * declares them, so running one on a fresh table fails on a duplicate column name.
		 */
		protected static String tournamentIdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + MatchColumns.TOURNAMENT_ID + " " + MatchColumns.TOURNAMENT_ID.getType();

		protected static String roundColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + MatchColumns.ROUND + " " + MatchColumns.ROUND.getType();

		protected static String roundNameColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + MatchColumns.ROUND_NAME + " " + MatchColumns.ROUND_NAME.getType();

		protected static String previousLegIdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + MatchColumns.PREVIOUS_LEG_ID + " " + MatchColumns.PREVIOUS_LEG_ID.getType();

		/**
		 * The index statements are appended after the table definition. idx_match_id makes a
		 * second row with the same match ID fail.
		 */
		protected static String createSql = Dao.createTableSql(tableName, MatchColumns.values()) +
			"CREATE INDEX idx_match_uniquetournament ON " + tableName + " (" + MatchColumns.UNIQUE_TOURNAMENT_ID.getColumnName() + " ASC);" +
			"CREATE INDEX idx_match_home_team ON " + tableName + " (" + MatchColumns.HOME_TEAM_ID.getColumnName() + " ASC);" +
			"CREATE INDEX idx_match_away_team ON " + tableName + " (" + MatchColumns.AWAY_TEAM_ID.getColumnName() +" ASC);" +
			"CREATE UNIQUE INDEX idx_match_id ON " + tableName + " (" + MatchColumns.ID.getColumnName() + " ASC);" +
			"CREATE INDEX idx_match_tournament ON " + tableName + " (" + MatchColumns.TOURNAMENT_ID.getColumnName() + " ASC);";

		/**
		 * Each column name is the constant name and getColumnIndex is the ordinal. Renaming a
		 * constant renames the SQL column, and reordering shifts every index read through it.
		 */
		protected enum MatchColumns implements Dao.Column {
			ID(Dao.ColumnType.PRIMARYKEY),
			AGGREGATED_WINNER(Dao.ColumnType.INTEGER),
			WINNER(Dao.ColumnType.INTEGER),
			CANCELED(Dao.ColumnType.INTEGER),
			CURRENT_SCORE_HOME(Dao.ColumnType.INTEGER),
			CURRENT_SCORE_AWAY(Dao.ColumnType.INTEGER),
			FULLTIME_SCORE_HOME(Dao.ColumnType.INTEGER),
			FULLTIME_SCORE_AWAY(Dao.ColumnType.INTEGER),
			HALFTIME_SCORE_HOME(Dao.ColumnType.INTEGER),
			HALFTIME_SCORE_AWAY(Dao.ColumnType.INTEGER),
			PENALTIES_SCORE_HOME(Dao.ColumnType.INTEGER),
			PENALTIES_SCORE_AWAY(Dao.ColumnType.INTEGER),
			AGGREGATED_SCORE_HOME(Dao.ColumnType.INTEGER),
			AGGREGATED_SCORE_AWAY(Dao.ColumnType.INTEGER),
			EXTRA1_SCORE_HOME(Dao.ColumnType.INTEGER),
			EXTRA1_SCORE_AWAY(Dao.ColumnType.INTEGER),
			NORMAL_TIME_SCORE_HOME(Dao.ColumnType.INTEGER),
			NORMAL_TIME_SCORE_AWAY(Dao.ColumnType.INTEGER),
			OVERTIME_SCORE_HOME(Dao.ColumnType.INTEGER),
			OVERTIME_SCORE_AWAY(Dao.ColumnType.INTEGER),
			LIVE_STATUS(Dao.ColumnType.INTEGER),
			KICKOF_AT(Dao.ColumnType.INTEGER),
			LIVE_PERIOD_START(Dao.ColumnType.INTEGER),
			POSTPONED(Dao.ColumnType.INTEGER),
			HOME_TEAM_ID(Dao.ColumnType.ID),
			AWAY_TEAM_ID(Dao.ColumnType.ID),
			HOME_TEAM_RED_CARDS(Dao.ColumnType.INTEGER),
			AWAY_TEAM_RED_CARDS(Dao.ColumnType.INTEGER),
			UNIQUE_TOURNAMENT_ID(Dao.ColumnType.ID),
			VIDEOS_COUNT(Dao.ColumnType.INTEGER),
			SPECIAL_COVERAGE_TYPE(Dao.ColumnType.INTEGER),
			STATUS(Dao.ColumnType.INTEGER),
			TOURNAMENT_ID(Dao.ColumnType.ID),
			ROUND(Dao.ColumnType.INTEGER),
			ROUND_NAME(Dao.ColumnType.INTEGER),
			SERVER_TIME(Dao.ColumnType.TEXT),
			PREVIOUS_LEG_ID(Dao.ColumnType.ID);

			private Dao.ColumnType type;
			private String columnName;

			MatchColumns(Dao.ColumnType type) {
				this.type = type;
				columnName = this.name();
			}

			@Override
			public int getColumnIndex() {
				return ordinal();
			}

			@Override
			public String getColumnName() {
				return columnName;
			}

			@Override
			public Dao.ColumnType getType() {
				return type;
			}
		}

	}

	public static class PinnedTable {
		public static String tableName = "pinned_match";

		protected static Dao.QueryBuilder query = Dao.createQueryBuilder("pinned_match", PinnedColumns.values());

		/**
		 * The unique index rejects pinning the same match ID twice.
		 */
		protected static String createSql = Dao.createTableSql(tableName, PinnedColumns.values()) +
			"CREATE UNIQUE INDEX idx_pinned_match_id ON " + tableName + " (" + PinnedColumns.ID.getColumnName() + " ASC);";

		protected static Dao.QueryBuilder.SelectQuery selectAll() {
			return query.select();
		}

		protected enum PinnedColumns implements Dao.Column {
			ID(Dao.ColumnType.PRIMARYKEY);

			private Dao.ColumnType type;
			private String columnName;

			PinnedColumns(Dao.ColumnType type) {
				this.type = type;
				columnName = this.name();
			}

			@Override
			public int getColumnIndex() {
				return ordinal();
			}

			@Override
			public String getColumnName() {
				return columnName;
			}

			@Override
			public Dao.ColumnType getType() {
				return type;
			}
		}
	}

	/**
	 * Returns an empty collection when nothing is pinned. The cursor is closed even if reading a
	 * row throws.
	 */
	public Collection<Long> getPinnedMatchIds() {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		Cursor cursor = PinnedTable.selectAll().execute(database);
		Collection<Long> ids = new ArrayList<>();
		try {
			while(cursor.moveToNext()) {
				ids.add(SqlStatementHelper.readLong(cursor, PinnedTable.query, PinnedTable.PinnedColumns.ID));
			}
		} finally {
			cursor.close();
		}
		return ids;
	}

	/**
	 * Stores the match's row (scores as home and away goals, enums by ordinal, the teams and
	 * tournaments by id; ROUND stays empty, as Match gives its round to no reader), replacing the
	 * row of the same id.
	 */
	public Match save(Match match) {
		SQLiteStatement insert = dbHelper.getWritableDatabase().compileStatement(Dao.buildInsertSql(MainTable.tableName, MainTable.MatchColumns.values()));
		try {
			Object[] values = {match.getId(), match.getAggregatedWinner(), match.getWinner(), match.isCancelled(),
					home(match.getCurrentScore()), away(match.getCurrentScore()), home(match.getFulltimeScore()), away(match.getFulltimeScore()),
					home(match.getHalftimeScore()), away(match.getHalftimeScore()), home(match.getPenaltiesScore()), away(match.getPenaltiesScore()),
					home(match.getAggregatedScore()), away(match.getAggregatedScore()), home(match.getExtraTime1Score()), away(match.getExtraTime1Score()),
					home(match.getNormaltimeScore()), away(match.getNormaltimeScore()), home(match.getOvertimeScore()), away(match.getOvertimeScore()),
					match.getMatchLiveStatus(), match.getKickoffAt(), match.getLivePeriodStart(), match.isPostponed(),
					match.getHomeTeam(), match.getAwayTeam(), match.getHomeTeamRedCards(), match.getAwayTeamRedCards(),
					match.getUniqueTournament(), match.getMediaCount(), match.getSpecialCoverageType(), match.getStatus(),
					match.getTournament(), null, match.getRoundNameId(), match.getServerTime(), match.getPreviousLegId()};
			for (int i = 0; i < values.length; i++) {
				Dao.bind(insert, i + 1, values[i]);
			}
			insert.executeInsert();
		} finally {
			insert.close();
		}
		return match;
	}

	private static Integer home(Score score) {
		return score == null ? null : score.getHomeTeamGoals();
	}

	private static Integer away(Score score) {
		return score == null ? null : score.getAwayTeamGoals();
	}

	// A transaction on the connection this DAO reads and writes through (as CategoryDao's); callers end it in a finally.
	public void beginTransaction() {
		dbHelper.getWritableDatabase().beginTransaction();
	}

	public void setTransactionSuccessful() {
		dbHelper.getWritableDatabase().setTransactionSuccessful();
	}

	public void endTransaction() {
		dbHelper.getWritableDatabase().endTransaction();
	}
}

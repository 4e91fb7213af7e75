/*
 * Keeps matches in the SQLite match table and reads them back with the user's follow state, plus
 * three small side tables: pinned match ids, one prediction per match and per-match metadata.
 * Writes go through save, which binds one value per MatchColumns entry in enum order. Reads go
 * through read, which appends a WHERE and ORDER BY tail to the shared SELECT and maps each row
 * with readMatch. That SELECT derives FOLLOWED, COMPETITION_FOLLOWED and the team and competition
 * priorities by subqueries on pinned_match, selected_unique_tournament and followteam. The date
 * queries share day(), whose two bounds fill the ON_DAY placeholders, and every call fetches its
 * database from dbHelper, the same handle the transaction methods at the end act on.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import se.velrivik.livescore.domain.SortOrder;
import se.velrivik.livescore.legacy.api.model.entities.MatchLiveStatus;
import se.velrivik.livescore.legacy.api.model.entities.Score;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.legacy.api.model.entities.WinnerType;
import se.velrivik.livescore.model.MatchMetaData;
import se.velrivik.livescore.model.MatchPredictionHelper;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.settings.CalendarSettings;

public class MatchDao {

	/**
	 * Every method asks this helper for the writable database, reads included, so all calls here
	 * run on the handle that beginTransaction, setTransactionSuccessful and endTransaction act on.
	 */
	private final DbHelper dbHelper;

	public MatchDao(DbHelper dbHelper) {
		this.dbHelper = dbHelper;
	}

	public static class MainTable {

		public static String tableName = "match";

		protected static Dao.QueryBuilder query = Dao.createQueryBuilder("match", MatchColumns.values());

		/**
		 * Each of these four statements adds one column to a match table that lacks it, typed as
		 * its enum entry declares; ALTER TABLE ADD COLUMN appends it after the existing columns,
		 * and SQLite rejects it if the column already exists.
		 */
		protected static String tournamentIdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + MatchColumns.TOURNAMENT_ID + " " + MatchColumns.TOURNAMENT_ID.getType();

		protected static String roundColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + MatchColumns.ROUND + " " + MatchColumns.ROUND.getType();

		protected static String roundNameColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + MatchColumns.ROUND_NAME + " " + MatchColumns.ROUND_NAME.getType();

		protected static String previousLegIdColumnSql = "ALTER TABLE " + tableName + " ADD COLUMN " + MatchColumns.PREVIOUS_LEG_ID + " " + MatchColumns.PREVIOUS_LEG_ID.getType();

		/**
		 * After the CREATE come indexes on the columns the queries below filter by (unique
		 * tournament, home team and away team), one on TOURNAMENT_ID, and a unique index on ID, so
		 * an id matches at most one row.
		 */
		protected static String createSql = Dao.createTableSql(tableName, MatchColumns.values()) +
			"CREATE INDEX idx_match_uniquetournament ON " + tableName + " (" + MatchColumns.UNIQUE_TOURNAMENT_ID.getColumnName() + " ASC);" +
			"CREATE INDEX idx_match_home_team ON " + tableName + " (" + MatchColumns.HOME_TEAM_ID.getColumnName() + " ASC);" +
			"CREATE INDEX idx_match_away_team ON " + tableName + " (" + MatchColumns.AWAY_TEAM_ID.getColumnName() +" ASC);" +
			"CREATE UNIQUE INDEX idx_match_id ON " + tableName + " (" + MatchColumns.ID.getColumnName() + " ASC);" +
			"CREATE INDEX idx_match_tournament ON " + tableName + " (" + MatchColumns.TOURNAMENT_ID.getColumnName() + " ASC);";

		/**
		 * Column order is binding order: getColumnIndex returns the ordinal, and save fills its
		 * values array in exactly this sequence (37 entries, ID first and PREVIOUS_LEG_ID last),
		 * so adding, removing or moving a constant needs the same change in that array.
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
			/**
			 * The column is spelled KICKOF_AT, and the raw SQL in this class (ON_DAY, BY_KICKOFF
			 * and the upcoming query) uses that same spelling.
			 */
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
			/**
			 * Holds the round name id, which save writes from getRoundNameId and readMatch reads
			 * back as a long.
			 */
			ROUND_NAME(Dao.ColumnType.INTEGER),
			SERVER_TIME(Dao.ColumnType.TEXT),
			PREVIOUS_LEG_ID(Dao.ColumnType.ID);

			private Dao.ColumnType type;
			private String columnName;

			MatchColumns(Dao.ColumnType type) {
				this.type = type;
				// The constant's name is the column name, so renaming a constant also requires
				// changing the literal column names in the raw queries of this class.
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
	 * One-column table of pinned match ids; the SELECT's FOLLOWED flag is true exactly when a
	 * match's id has a row here.
	 */
	public static class PinnedTable {
		public static String tableName = "pinned_match";

		protected static Dao.QueryBuilder query = Dao.createQueryBuilder("pinned_match", PinnedColumns.values());

		/**
		 * The unique ID, together with INSERT OR REPLACE in followMatch, keeps a match pinned
		 * twice down to a single row.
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

	public Collection<Long> getPinnedMatchIds() {
		// An empty table gives an empty collection; the cursor is closed in finally even when
		// reading a row throws.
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
		// A new statement is compiled for every match and closed in finally, so saveMatches pays
		// one compile per match.
		SQLiteStatement insert = dbHelper.getWritableDatabase().compileStatement(Dao.buildInsertSql(MainTable.tableName, MainTable.MatchColumns.values()));
		try {
			// Positions follow MatchColumns exactly: each score takes two slots, home then away,
			// and the null in position 34 fills ROUND.
			Object[] values = {match.getId(), match.getAggregatedWinner(), match.getWinner(), match.isCancelled(),
					home(match.getCurrentScore()), away(match.getCurrentScore()), home(match.getFulltimeScore()), away(match.getFulltimeScore()),
					home(match.getHalftimeScore()), away(match.getHalftimeScore()), home(match.getPenaltiesScore()), away(match.getPenaltiesScore()),
					home(match.getAggregatedScore()), away(match.getAggregatedScore()), home(match.getExtraTime1Score()), away(match.getExtraTime1Score()),
					home(match.getNormaltimeScore()), away(match.getNormaltimeScore()), home(match.getOvertimeScore()), away(match.getOvertimeScore()),
					match.getMatchLiveStatus(), match.getKickoffAt(), match.getLivePeriodStart(), match.isPostponed(),
					match.getHomeTeam(), match.getAwayTeam(), match.getHomeTeamRedCards(), match.getAwayTeamRedCards(),
					match.getUniqueTournament(), match.getMediaCount(), match.getSpecialCoverageType(), match.getStatus(),
					match.getTournament(), null, match.getRoundNameId(), match.getServerTime(), match.getPreviousLegId()};
			// SQLite numbers parameters from 1, so values[0], the id, goes to parameter 1 and
			// values[36], the previous leg id, goes to parameter 37.
			for (int i = 0; i < values.length; i++) {
				Dao.bind(insert, i + 1, values[i]);
			}
			insert.executeInsert();
		} finally {
			insert.close();
		}
		// The argument comes back as given; the row id from executeInsert is not set on it.
		return match;
	}

	private static Integer home(Score score) {
		// A missing score stores NULL in both of its columns, and readScore turns that pair back
		// into a null Score.
		return score == null ? null : score.getHomeTeamGoals();
	}

	private static Integer away(Score score) {
		return score == null ? null : score.getAwayTeamGoals();
	}

	public void saveMatches(Collection<Match> matches) {
		// Each match is saved in turn with no transaction of its own, so if one save throws, the
		// matches before it stay written unless the caller wrapped the call in beginTransaction.
		// An empty collection writes nothing.
		for (Match match : matches) {
			save(match);
		}
	}

	public void deleteAllMatches() {
		// Only the match table is cleared. Pinned ids, predictions and metadata stay, so a match
		// saved again under the same id comes back still pinned.
		dbHelper.getWritableDatabase().delete(MainTable.tableName, null, null);
	}

	/**
	 * The stored matches with their follow state: FOLLOWED when the match is pinned, COMPETITION_FOLLOWED
	 * when its unique tournament is selected, and each team's follow priority (NULL when not followed).
	 */
	private static final String SELECT = "SELECT m.*, "
			+ "EXISTS (SELECT 1 FROM pinned_match p WHERE p.ID = m.ID) AS FOLLOWED, "
			+ "EXISTS (SELECT 1 FROM selected_unique_tournament s WHERE s.TOURNAMENT = m.UNIQUE_TOURNAMENT_ID) AS COMPETITION_FOLLOWED, "
			+ "(SELECT f.TEAM_PRIORITY FROM followteam f WHERE f.TEAM_ID = m.HOME_TEAM_ID) AS HOME_PRIORITY, "
			+ "(SELECT f.TEAM_PRIORITY FROM followteam f WHERE f.TEAM_ID = m.AWAY_TEAM_ID) AS AWAY_PRIORITY, "
			+ "(SELECT s.PRIORITY FROM selected_unique_tournament s WHERE s.TOURNAMENT = m.UNIQUE_TOURNAMENT_ID) AS COMPETITION_PRIORITY "
			+ "FROM match m";

	/**
	 * The range is half-open, so a kickoff exactly at the next midnight belongs to the next day;
	 * its two placeholders take day()'s start and end, in that order.
	 */
	private static final String ON_DAY = " m.KICKOF_AT >= ? AND m.KICKOF_AT < ?";
	/**
	 * ID breaks ties between matches with the same kickoff, so their order is the same on every
	 * read.
	 */
	private static final String BY_KICKOFF = " ORDER BY m.KICKOF_AT, m.ID";

	/**
	 * The where tail is appended straight after FROM match m, so each one starts with a space;
	 * rawQuery takes only strings, so every argument goes through String.valueOf.
	 */
	private List<Match> read(String where, Object... args) {
		String[] values = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			values[i] = String.valueOf(args[i]);
		}
		Cursor cursor = dbHelper.getWritableDatabase().rawQuery(SELECT + where, values);
		List<Match> matches = new ArrayList<>();
		// The cursor is closed in finally, and no rows give an empty list rather than null.
		try {
			while (cursor.moveToNext()) {
				matches.add(readMatch(cursor));
			}
		} finally {
			cursor.close();
		}
		return matches;
	}

	/** The row's match; its teams and unique tournament as stored, else stand-ins carrying their ids. */
	private Match readMatch(Cursor c) {
		// Columns are looked up by name, not by MatchColumns ordinal, because the SELECT adds
		// computed columns after m.*; getColumnIndexOrThrow fails at once on a name the query
		// lacks.
		Match match = new Match();
		match.setId(c.getLong(c.getColumnIndexOrThrow("ID")));
		// STATUS is stored as a number: any value above 0 reads as true, and NULL reads as 0, so
		// as false.
		match.setStatus(readInt(c, "STATUS") > 0);
		match.setAggregatedWinner(readEnum(c, "AGGREGATED_WINNER", WinnerType.values()));
		match.setWinner(readEnum(c, "WINNER", WinnerType.values()));
		// NULL and 0 both mean not cancelled; POSTPONED below follows the same rule.
		match.setCancelled(readLong(c, "CANCELED") != null && readLong(c, "CANCELED") > 0);
		match.setCurrentScore(readScore(c, "CURRENT_SCORE"));
		match.setFulltimeScore(readScore(c, "FULLTIME_SCORE"));
		match.setHalftimeScore(readScore(c, "HALFTIME_SCORE"));
		match.setPenaltiesScore(readScore(c, "PENALTIES_SCORE"));
		match.setAggregatedScore(readScore(c, "AGGREGATED_SCORE"));
		match.setExtraTime1Score(readScore(c, "EXTRA1_SCORE"));
		match.setNormaltimeScore(readScore(c, "NORMAL_TIME_SCORE"));
		match.setOvertimeScore(readScore(c, "OVERTIME_SCORE"));
		match.setMatchLiveStatus(readEnum(c, "LIVE_STATUS", MatchLiveStatus.values()));
		Long kickoff = readLong(c, "KICKOF_AT");
		// KICKOF_AT holds epoch milliseconds, the unit day() uses for its bounds; a NULL kickoff
		// gives a null date and matches no day query, since comparisons with NULL are never true.
		match.setKickoffAt(kickoff == null ? null : new Date(kickoff));
		Long periodStart = readLong(c, "LIVE_PERIOD_START");
		match.setLivePeriodStart(periodStart == null ? null : new Date(periodStart));
		match.setPostponed(readLong(c, "POSTPONED") != null && readLong(c, "POSTPONED") > 0);
		// Each side costs one TeamDao lookup and the unique tournament one more, so reading n
		// matches runs up to 3n extra queries.
		match.setHomeTeam(team(readLong(c, "HOME_TEAM_ID")));
		match.setAwayTeam(team(readLong(c, "AWAY_TEAM_ID")));
		match.setHomeTeamRedCards(readInt(c, "HOME_TEAM_RED_CARDS"));
		match.setAwayTeamRedCards(readInt(c, "AWAY_TEAM_RED_CARDS"));
		Long uniqueTournamentId = readLong(c, "UNIQUE_TOURNAMENT_ID");
		if (uniqueTournamentId != null) {
			// A new UniqueTournamentDao and CategoryDao are built for every row that has a unique
			// tournament id; a NULL id leaves the match without a unique tournament.
			UniqueTournament uniqueTournament = new UniqueTournamentDao(dbHelper, new CategoryDao(dbHelper)).getUniqueTournament(uniqueTournamentId);
			if (uniqueTournament == null) {
				uniqueTournament = new UniqueTournament();
				uniqueTournament.setId(uniqueTournamentId);
			}
			match.setUniqueTournament(uniqueTournament);
		}
		match.setMediaCount(readInt(c, "VIDEOS_COUNT"));
		Long tournamentId = readLong(c, "TOURNAMENT_ID");
		if (tournamentId != null) {
			// The tournament gets only its id; no lookup is made for it.
			Tournament tournament = new Tournament();
			tournament.setId(tournamentId);
			match.setTournament(tournament);
		}
		match.setRoundNameId(readLong(c, "ROUND_NAME"));
		match.setPreviousLegId(readLong(c, "PREVIOUS_LEG_ID"));
		// EXISTS yields 0 or 1, so these flags are true only when a pinned row or a
		// selected-competition row exists.
		match.setFollowed(readInt(c, "FOLLOWED") > 0);
		match.setCompetitionFollowed(readInt(c, "COMPETITION_FOLLOWED") > 0);
		Long homePriority = readLong(c, "HOME_PRIORITY");
		Long awayPriority = readLong(c, "AWAY_PRIORITY");
		// A team without a followteam row gets -1; any other value is TEAM_PRIORITY as stored.
		match.setHomeTeamPriority(homePriority == null ? -1 : homePriority);
		match.setAwayTeamPriority(awayPriority == null ? -1 : awayPriority);
		return match;
	}

	private Team team(Long id) {
		// A NULL team column gives a null team without querying TeamDao.
		if (id == null) {
			return null;
		}
		Team team = new TeamDao(dbHelper).getTeam(id);
		if (team == null) {
			team = new Team();
			team.setId(id);
		}
		return team;
	}

	private static Long readLong(Cursor c, String column) {
		int index = c.getColumnIndexOrThrow(column);
		// isNull is checked before getLong so that NULL comes back as null rather than as a
		// number.
		return c.isNull(index) ? null : c.getLong(index);
	}

	private static int readInt(Cursor c, String column) {
		Long value = readLong(c, column);
		// NULL becomes 0, so callers cannot tell a missing value from a stored 0.
		return value == null ? 0 : value.intValue();
	}

	private static <E> E readEnum(Cursor c, String column, E[] values) {
		Long ordinal = readLong(c, column);
		// NULL and out-of-range ordinals both read as null: with three enum values, a stored 3 or
		// -1 gives null and a stored 2 gives the third value.
		return ordinal == null || ordinal < 0 || ordinal >= values.length ? null : values[ordinal.intValue()];
	}

	private static Score readScore(Cursor c, String prefix) {
		Long home = readLong(c, prefix + "_HOME");
		Long away = readLong(c, prefix + "_AWAY");
		// Both halves are required: HOME 2 with AWAY NULL reads as no score, not as 2-0.
		return home == null || away == null ? null : new Score(home.intValue(), away.intValue());
	}

	/** The local calendar day of the date, as the bounds of its kickoffs: [start of day, start of the next). */
	private static Object[] day(Date date) {
		Calendar calendar = se.velrivik.livescore.misc.Util.startOfDay(date);
		long start = calendar.getTimeInMillis();
		// Adding one DAY_OF_MONTH keeps local midnight across a daylight-saving change, so a 23-
		// or 25-hour day still ends at the next midnight rather than exactly 24 hours later.
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		return new Object[]{start, calendar.getTimeInMillis()};
	}

	/** The stored match with the id, with its follow state; null when none is stored. */
	public Match getMatch(long id) {
		// The unique index on ID allows at most one row, so the first element is the only one.
		List<Match> matches = read(" WHERE m.ID = ?", id);
		return matches.isEmpty() ? null : matches.get(0);
	}

	public List<Match> getAllMatches() {
		return read(BY_KICKOFF);
	}

	public List<Match> getMatchesForTeam(long teamId) {
		// The team id fills both placeholders, so matches where the team plays on either side are
		// included, each once.
		return read(" WHERE m.HOME_TEAM_ID = ? OR m.AWAY_TEAM_ID = ?" + BY_KICKOFF, teamId, teamId);
	}

	public List<Match> getMatchesForTournament(long uniqueTournamentId) {
		return read(" WHERE m.UNIQUE_TOURNAMENT_ID = ?" + BY_KICKOFF, uniqueTournamentId);
	}

	public List<Match> getMatchesForTournamentOnDate(UniqueTournament uniqueTournament, Date date) {
		Object[] day = day(date);
		// The unique tournament must not be null; its id fills the first placeholder and the day
		// bounds fill the other two.
		return read(" WHERE m.UNIQUE_TOURNAMENT_ID = ? AND" + ON_DAY + BY_KICKOFF, uniqueTournament.getId(), day[0], day[1]);
	}

	/**
	 * The day's matches: by kickoff in TIME order; in PRIORITY order by competition (the selected ones
	 * first, in their selection priority), then by kickoff.
	 */
	public List<Match> getMatchesOnDate(Date date, SortOrder sortOrder) {
		Object[] day = day(date);
		// Every sort order except TIME takes the priority branch. COMPETITION_PRIORITY IS NULL
		// sorts as 0 for selected competitions and 1 for the rest, which puts unselected
		// competitions last, and ordering by UNIQUE_TOURNAMENT_ID next keeps each competition's
		// matches together. Priorities 2, NULL and 1 come out as 1, 2, then NULL.
		String order = sortOrder == SortOrder.TIME ? BY_KICKOFF
				: " ORDER BY COMPETITION_PRIORITY IS NULL, COMPETITION_PRIORITY, m.UNIQUE_TOURNAMENT_ID, m.KICKOF_AT, m.ID";
		return read(" WHERE" + ON_DAY + order, day[0], day[1]);
	}

	/** The day's stored matches, by kickoff. */
	public List<Match> getStoredMatches(Date date) {
		Object[] day = day(date);
		return read(" WHERE" + ON_DAY + BY_KICKOFF, day[0], day[1]);
	}

	/** The stored matches after tomorrow (the upcoming list's), by kickoff. */
	public List<Match> getUpcomingMatches() {
		Calendar calendar = Calendar.getInstance();
		// Two days ahead of now, cut back to that day's start: called on a Monday at 23:00, the
		// bound is Wednesday 00:00. There is no upper bound.
		calendar.add(Calendar.DAY_OF_MONTH, 2);
		return read(" WHERE m.KICKOF_AT >= ?" + BY_KICKOFF, day(calendar.getTime())[0]);
	}

	/** The day's pinned (followed) matches, by kickoff. */
	public List<Match> getFollowedMatchesOnDate(Date date) {
		Object[] day = day(date);
		// FOLLOWED is an alias from the SELECT's column list, which SQLite lets the WHERE clause
		// use; being 0 or 1, it serves directly as the condition.
		return read(" WHERE" + ON_DAY + " AND FOLLOWED" + BY_KICKOFF, day[0], day[1]);
	}

	/** The day's matches of a followed team: by kickoff in TIME order, else by the teams' follow priority, then kickoff. */
	public List<Match> getFollowedTeamMatches(Date date, SortOrder sortOrder) {
		Object[] day = day(date);
		String order = sortOrder == SortOrder.TIME ? BY_KICKOFF
				: " ORDER BY MIN(IFNULL(HOME_PRIORITY, AWAY_PRIORITY), IFNULL(AWAY_PRIORITY, HOME_PRIORITY)), m.KICKOF_AT, m.ID";
		// A match qualifies when either of its teams has a followteam row.
		return read(" WHERE" + ON_DAY + " AND (HOME_PRIORITY IS NOT NULL OR AWAY_PRIORITY IS NOT NULL)" + order, day[0], day[1]);
	}

	/**
	 * The day's matches of a followed competition: by kickoff in TIME order; else in the follow order:
	 * the competitions' selection priority (PRIO) or name (A_Z), then kickoff (COUNTRY and TIME: kickoff,
	 * MatchService orders COUNTRY by category).
	 */
	public List<Match> getFollowedCompetitionMatches(Date date, SortOrder sortOrder, CalendarSettings.FollowSortOrder followSortOrder) {
		Object[] day = day(date);
		String order = BY_KICKOFF;
		// Both reordering branches need a sortOrder other than TIME; a null followSortOrder also
		// falls through to kickoff order.
		if (sortOrder != SortOrder.TIME && followSortOrder == CalendarSettings.FollowSortOrder.PRIO) {
			// COMPETITION_FOLLOWED in the WHERE means each row has a selected_unique_tournament
			// entry; the unique tournament id then separates competitions that share a priority.
			order = " ORDER BY COMPETITION_PRIORITY, m.UNIQUE_TOURNAMENT_ID, m.KICKOF_AT, m.ID";
		} else if (sortOrder != SortOrder.TIME && followSortOrder == CalendarSettings.FollowSortOrder.A_Z) {
			// A competition without a unique_tournament row has a NULL name, which SQLite sorts
			// first in ascending order; the id then keeps competitions with equal names apart.
			order = " ORDER BY (SELECT u.NAME FROM unique_tournament u WHERE u.ID = m.UNIQUE_TOURNAMENT_ID), m.UNIQUE_TOURNAMENT_ID, m.KICKOF_AT, m.ID";
		}
		return read(" WHERE" + ON_DAY + " AND COMPETITION_FOLLOWED" + order, day[0], day[1]);
	}

	public void followMatch(Long matchId) {
		// INSERT OR REPLACE makes following an already pinned match leave one row rather than fail
		// on the unique id.
		dbHelper.getWritableDatabase().execSQL("INSERT OR REPLACE INTO " + PinnedTable.tableName + " (ID) VALUES (?)", new Object[]{matchId});
	}

	public void unfollowMatch(Long matchId) {
		// Unfollowing a match that is not pinned deletes nothing and raises no error.
		dbHelper.getWritableDatabase().delete(PinnedTable.tableName, "ID = ?", new String[]{String.valueOf(matchId)});
	}

	public boolean isMatchFollowed(Long matchId) {
		Cursor cursor = dbHelper.getWritableDatabase().rawQuery("SELECT 1 FROM " + PinnedTable.tableName + " WHERE ID = ?", new String[]{String.valueOf(matchId)});
		try {
			// True when a pinned row exists; the cursor is closed in finally either way.
			return cursor.moveToNext();
		} finally {
			cursor.close();
		}
	}

	/**
	 * The user's vote on a match (its prediction code), kept in prediction_match. Upgrades before
	 * version 71 drop the table with its older rows; it is made again on first use.
	 */
	private static final String PREDICTION_TABLE_SQL = "CREATE TABLE IF NOT EXISTS prediction_match (ID INTEGER PRIMARY KEY, PREDICTION INTEGER)";

	public void savePrediction(long matchId, MatchPredictionHelper.MatchPrediction prediction) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		database.execSQL(PREDICTION_TABLE_SQL);
		// One vote per match: INSERT OR REPLACE on the ID key overwrites an earlier vote with the
		// new prediction's code, which getPrediction maps back through fromCode.
		database.execSQL("INSERT OR REPLACE INTO prediction_match (ID, PREDICTION) VALUES (?, ?)", new Object[]{matchId, prediction.getCode()});
	}

	/** The stored vote on the match, NONE when there is none. */
	public MatchPredictionHelper.MatchPrediction getPrediction(long matchId) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		database.execSQL(PREDICTION_TABLE_SQL);
		Cursor cursor = database.rawQuery("SELECT PREDICTION FROM prediction_match WHERE ID = ?", new String[]{String.valueOf(matchId)});
		try {
			// Only column 0, PREDICTION, is read; with no row, NONE is returned without calling
			// fromCode.
			return cursor.moveToNext() ? MatchPredictionHelper.MatchPrediction.fromCode(cursor.getInt(0)) : MatchPredictionHelper.MatchPrediction.NONE;
		} finally {
			cursor.close();
		}
	}

	/**
	 * A match's metadata (ApprovalService's setMatchMetaData and loadMatchMetaData): the followed team picked for it and
	 * whether the user has voted. The table name is the one DbHelper's upgrade to version 64 empties.
	 */
	public static class MetaDataTable {
		public static String tableName = "match_meta_data_table";

		/**
		 * IF NOT EXISTS lets this run against a table that is already there; HAS_VOTED holds 0 or
		 * 1.
		 */
		protected static String createSql = "CREATE TABLE IF NOT EXISTS " + tableName + " (ID INTEGER PRIMARY KEY, TEAM_ID INTEGER, HAS_VOTED INTEGER)";
	}

	/** The stored metadata of the match; null when none is stored. */
	public MatchMetaData getMatchMetaData(se.velrivik.livescore.model.remote.Match match) {
		// Only the match's id is used, as the key that setMatchMetaData writes under.
		Cursor cursor = dbHelper.getWritableDatabase().rawQuery("SELECT ID, TEAM_ID, HAS_VOTED FROM " + MetaDataTable.tableName + " WHERE ID = ?",
				new String[]{String.valueOf(match.getId())});
		try {
			if (!cursor.moveToNext()) {
				return null;
			}
			MatchMetaData metaData = new MatchMetaData();
			metaData.setId(cursor.getLong(0));
			// A NULL TEAM_ID stays null instead of reading as 0.
			metaData.setTeamId(cursor.isNull(1) ? null : cursor.getLong(1));
			// Any non-zero HAS_VOTED counts as voted; setMatchMetaData writes only 1 or 0.
			metaData.setHasVoted(cursor.getInt(2) != 0);
			return metaData;
		} finally {
			cursor.close();
		}
	}

	public void setMatchMetaData(MatchMetaData metaData) {
		// Replaces any earlier row for the id; the favourite team id goes into TEAM_ID, which
		// getMatchMetaData reads back through setTeamId.
		dbHelper.getWritableDatabase().execSQL("INSERT OR REPLACE INTO " + MetaDataTable.tableName + " (ID, TEAM_ID, HAS_VOTED) VALUES (?, ?, ?)",
				new Object[]{metaData.getId(), metaData.getFavouriteTeamId(), metaData.isHasVoted() ? 1 : 0});
	}

	// A transaction on the connection this DAO reads and writes through (as CategoryDao's); callers end it in a finally.
	public void beginTransaction() {
		dbHelper.getWritableDatabase().beginTransaction();
	}

	public void setTransactionSuccessful() {
		// Marks the transaction to commit at endTransaction; without this call, endTransaction
		// rolls the work back.
		dbHelper.getWritableDatabase().setTransactionSuccessful();
	}

	public void endTransaction() {
		dbHelper.getWritableDatabase().endTransaction();
	}
}

/*
 * Keeps the user's own votes on a team's manager, chairman and squad in the team_approval table,
 * with one row per team keyed by the team id. Reads copy the stored votes and last-vote date into
 * a TeamApproval, either a new one or one passed in, so votes can be laid over an approval
 * obtained elsewhere. Writes replace the team's row by deleting it and then inserting a new one.
 * Each vote method reads the current row, changes one vote, stamps the date and saves the whole
 * row again, so the other two votes are kept. Statements are compiled lazily on the first save.
 */
package se.velrivik.livescore.sql;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.TeamApproval;

public class ApprovalDao extends CrudDao {

	protected static String tableName = "team_approval";
	
	protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, ApprovalColumns.values());
	protected static String createSql = createTableSql(tableName, ApprovalColumns.values());
	protected static String dropSql = "DROP TABLE IF EXISTS " + tableName;

	private SQLiteStatement insertStatement;
	private SQLiteStatement deleteStatement;

	public ApprovalDao(Application application) {
		super((ForzaApplication) application);
	}

	private QueryBuilder.SelectQuery newSelectQuery() {
		return queryBuilder.select();
	}

	public TeamApproval refreshApproval(TeamApproval approval) {
		SQLiteDatabase db = getDatabase();
		// Both approval and its team must be non-null, because the team id selects the row.
		Cursor c = newSelectQuery().whereEquals(queryBuilder, ApprovalColumns.TEAM.columnName, approval.getTeam().getId()).execute(db);
		try {
			approval = readApproval(c, approval);
			ForzaLogger.log("approvalwd", approval.getTeam().getId() + " " + approval.getSquadApproval().getUserVote());
			return approval;
		} finally {
			c.close();
		}
	}

	/**
	 * Walks every row, so if several match, the last one wins. With no rows, the passed approval
	 * comes back untouched, or a new TeamApproval with no team if null was passed. Only the team,
	 * the three user votes and the date are written; other fields on the approval are left as they
	 * were.
	 */
	private TeamApproval readApproval(Cursor c, TeamApproval approval) {
		if (approval == null)
			approval = new TeamApproval();
		while (c.moveToNext()) {
			approval.setTeam(SqlStatementHelper.getTeam(getForzaApplication(), c, queryBuilder, ApprovalColumns.TEAM));
			// Column names differ from the model: COACH_APPROVAL feeds the manager approval and
			// MANAGEMENT_OVERALL_APPROVAL the chairman approval. save uses the same pairing in
			// reverse.
			approval.getManagerApproval().setUserVote(SqlStatementHelper.getNullableBoolean(c, queryBuilder, ApprovalColumns.COACH_APPROVAL));
			approval.getChairmanApproval().setUserVote(SqlStatementHelper.getNullableBoolean(c, queryBuilder, ApprovalColumns.MANAGEMENT_OVERALL_APPROVAL));
			approval.getSquadApproval().setUserVote(SqlStatementHelper.getNullableBoolean(c, queryBuilder, ApprovalColumns.SQUAD_OVERALL_APPROVAL));
			approval.setLastVotedDate(SqlStatementHelper.getDate(c, queryBuilder, ApprovalColumns.LAST_VOTED));
		}
		return approval;
	}

	/**
	 * A fetched approval (its counts) with the user's votes stored for its team; the table holds only the
	 * votes, so the counts are not written (ApprovalService.saveTeamApproval).
	 */
	public TeamApproval saveApproval(TeamApproval approval) {
		return refreshApproval(approval);
	}

	/**
	 * Never returns null. An unknown team gives a new TeamApproval whose team is null.
	 */
	public TeamApproval findByTeam(Team team) {
		SQLiteDatabase db = getDatabase();
		Cursor c = newSelectQuery().whereEquals(queryBuilder, ApprovalColumns.TEAM.columnName, team.getId()).execute(db);
		try {
			return readApproval(c, null);
		} finally {
			c.close();
		}
	}

	public TeamApproval save(TeamApproval approval) {
		// Both statements stay null until the first save, are compiled here, and are then reused
		// by every later save on this instance.
		if (null == insertStatement) {
			insertStatement = getDatabase().compileStatement(insertSql(tableName, ApprovalColumns.values()));
		}
		if (null == deleteStatement) {
			deleteStatement = getDatabase().compileStatement("DELETE FROM " + tableName + " WHERE " + ApprovalColumns.TEAM.getColumnName() + " = ?");
		}
		// Remove the team's existing row before inserting the new one
		deleteStatement.bindLong(1, approval.getTeam().getId());
		deleteStatement.execute();
		for (ApprovalColumns col : ApprovalColumns.values()) {
			// Ordinal plus one matches the 1-based placeholders, so TEAM binds ?1 and LAST_VOTED
			// ?5, provided insertSql keeps enum order. The default branch throws, so a column
			// added to the enum without a binding stops the save instead of inserting an unbound
			// value.
			int index = col.ordinal() + 1;
			switch (col) {
			case TEAM:
				bindValue(insertStatement, index, approval.getTeam().getId());
				break;
			case COACH_APPROVAL:
				bindValue(insertStatement, index, approval.getManagerApproval().getUserVote());
				break;
			case LAST_VOTED:
				bindValue(insertStatement, index, approval.getLastVotedDate());
				break;
			case MANAGEMENT_OVERALL_APPROVAL:
				bindValue(insertStatement, index, approval.getChairmanApproval().getUserVote());
				break;
			case SQUAD_OVERALL_APPROVAL:
				bindValue(insertStatement, index, approval.getSquadApproval().getUserVote());
				break;
			default:
				throw new RuntimeException("Missing column");
			}
		}
		insertStatement.execute();
		return approval;
	}

	public void voteCoach(Team team, boolean userVote) {
		// findByTeam returns an approval without a team for a team it has never stored, so the
		// team is filled in before saving. The other two votes keep their stored values, or
		// whatever a new TeamApproval holds.
		TeamApproval approval = findByTeam(team);
		if (null == approval)
			approval = new TeamApproval();
		if (null == approval.getTeam())
			approval.setTeam(team);
		// The last-voted date is set to now on every vote, whichever of the three votes changed.
		approval.setLastVotedDate(new Date());
		approval.getManagerApproval().setUserVote(userVote);
		save(approval);
	}

	public void voteChairman(Team team, boolean userVote) {
		// Same read-modify-save sequence as voteCoach, changing only the chairman vote, which is
		// stored in MANAGEMENT_OVERALL_APPROVAL.
		TeamApproval approval = findByTeam(team);
		if (null == approval)
			approval = new TeamApproval();
		if (null == approval.getTeam())
			approval.setTeam(team);
		approval.setLastVotedDate(new Date());
		approval.getChairmanApproval().setUserVote(userVote);
		save(approval);
	}

	public void voteSquad(Team team, boolean userVote) {
		// Same read-modify-save sequence as voteCoach, changing only the squad vote, which is
		// stored in SQUAD_OVERALL_APPROVAL.
		TeamApproval approval = findByTeam(team);
		if (null == approval)
			approval = new TeamApproval();
		if (null == approval.getTeam())
			approval.setTeam(team);
		approval.setLastVotedDate(new Date());
		approval.getSquadApproval().setUserVote(userVote);
		save(approval);
	}

	// ApprovalService's single votes: the user's vote in its column (COACH_APPROVAL, MANAGEMENT_OVERALL_APPROVAL, SQUAD_OVERALL_APPROVAL).
	public void setManagerVote(Team team, boolean userVote) {
		voteCoach(team, userVote);
	}

	public void setChairmanVote(Team team, boolean userVote) {
		voteChairman(team, userVote);
	}

	public void setSquadVote(Team team, boolean userVote) {
		voteSquad(team, userVote);
	}

	/**
	 * Declaration order fixes the bind positions in save and the value of getColumnIndex. TEAM is
	 * declared as the primary key, which is why save deletes the team's row before inserting.
	 */
	public static enum ApprovalColumns implements Column {
		TEAM(ColumnType.PRIMARYKEY), 
		SQUAD_OVERALL_APPROVAL(ColumnType.BOOLEAN), 
		MANAGEMENT_OVERALL_APPROVAL(ColumnType.BOOLEAN),
		COACH_APPROVAL(ColumnType.BOOLEAN), 
		LAST_VOTED(ColumnType.INTEGER);
		private ColumnType type;
		private String columnName;

		private ApprovalColumns(ColumnType type) {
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

    @Override
    public Object save(Object o) {
        return save((TeamApproval) o);
    }

    /**
     * findById takes a Team rather than an id and goes through findByTeam, so any other argument
     * type fails with ClassCastException.
     */
    @Override
    public Object findById(Object o) {
        return findByTeam((Team) o);
    }


}

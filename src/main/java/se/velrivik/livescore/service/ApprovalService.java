/*
 * Fetches a team's fan-approval counts from the remote service, stores them through ApprovalDao,
 * and records the user's manager, chairman and squad votes locally before sending them remotely.
 * Each local write runs in its own DAO transaction that is committed before any network call, so a
 * failed send never rolls back a stored vote. The "home" flag sent with every vote is whether
 * TeamService reports the team as followed. Match metadata is handled here as well: a team id is
 * stored for a match when exactly one of its two teams is followed.
 */
package se.velrivik.livescore.service;

import java.io.IOException;
import java.util.Date;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.MatchMetaData;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.TeamApproval;
import se.velrivik.livescore.sql.ApprovalDao;
import se.velrivik.livescore.sql.MatchDao;
import se.velrivik.livescore.sql.TeamDao;

/**
 * A team's fan approval: the counts fetched and joined with the user's stored votes, and the user's votes
 * stored and sent (the team page, TeamDetailsMainActivity, on its load and pause).
 */
public class ApprovalService extends Service {

    public ApprovalService(ForzaApplication app) {
        super(app);
    }

    /**
     * Attaches the team to the remote result so that the DAO and callers can tell which team the
     * counts belong to; an IOException reaches the caller.
     */
    public TeamApproval fetchTeamApproval(Team team) throws IOException {
        TeamApproval approval = getApplication().getRemoteService().getTeamApproval(team);
        approval.setTeam(team);
        return approval;
    }

    /**
     * A network failure is logged and turned into null rather than thrown. On success the caller
     * gets the DAO's returned object, not the fetched instance.
     */
    public TeamApproval loadTeamApproval(Team team) {
        TeamApproval approval;

        try {
            approval = fetchTeamApproval(team);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return saveTeamApproval(approval);
    }

    public TeamApproval saveTeamApproval(TeamApproval teamApproval) {
        // Null input, such as a failed load, passes through as null without opening a transaction.
        if (teamApproval == null) return null;
        ApprovalDao approvalDao = getApprovalDao();
        approvalDao.beginTransaction();
        TeamApproval out;
        try{
            out = approvalDao.saveApproval(teamApproval);
            approvalDao.setTransactionSuccessful();
        } finally {
            approvalDao.endTransaction();
        }
        return out;
    }

    public boolean voteOnAllApprovals(TeamApproval teamApproval, String identifierType, Long identifier) throws IOException {
        // The vote date is set before saving, so it is stored even if every remote send below
        // fails.
        teamApproval.setLastVotedDate(new Date());
        ApprovalDao approvalDao = getApprovalDao();
        approvalDao.beginTransaction();
        try{
            // The votes' row is written by ApprovalDao.save (no saveUserVotes is written anywhere).
            approvalDao.save(teamApproval);
            approvalDao.setTransactionSuccessful();
        } finally {
            approvalDao.endTransaction();
        }
        // The result stays true when no category has a user vote, since nothing is sent in that
        // case.
        boolean check = true;
        boolean isHome = getApplication().getTeamService().isFollowed(teamApproval.getTeam());

        if(teamApproval.getManagerApproval().getUserVote() != null) {
            check = getRemoteService().voteOnTeamApproval(
                    teamApproval.getTeam(),
                    isHome,
                    TeamApproval.Approval.getManagerRemoteString(),
                    identifierType,
                    identifier,
                    teamApproval.getManagerApproval().getUserVote());
        }

        if (teamApproval.getChairmanApproval().getUserVote() != null) {
            // "check &&" short-circuits: once an earlier send has failed, this vote is not sent at
            // all. Example: the manager send returns false, so check is false, the chairman and
            // squad calls are skipped, and the method returns false.
            if (check && (getRemoteService().voteOnTeamApproval(
                    teamApproval.getTeam(),
                    isHome,
                    TeamApproval.Approval.getChairmanRemoteString(),
                    identifierType,
                    identifier,
                    teamApproval.getChairmanApproval().getUserVote()))) {
                check = true;
            } else {
                check = false;
            }
        }

        if(teamApproval.getSquadApproval().getUserVote() != null) {
            if (check && (getRemoteService().voteOnTeamApproval(
                    teamApproval.getTeam(),
                    isHome,
                    TeamApproval.Approval.getSquadRemoteString(),
                    identifierType,
                    identifier,
                    teamApproval.getSquadApproval().getUserVote()))) {
                check = true;
            } else {
                check = false;
            }
        }
        return check;
    }

    /**
     * The local vote is committed first, and the remote result decides the return value; a false
     * return leaves the stored vote in place.
     */
    public boolean voteManagerApproval(Team team, boolean approved, String identifierType, Long identifier) {

        ApprovalDao approvalDao = getApprovalDao();
        approvalDao.beginTransaction();
        try{
            approvalDao.setManagerVote(team, approved);
            approvalDao.setTransactionSuccessful();
        } finally {
            approvalDao.endTransaction();
        }
        boolean isHome = getApplication().getTeamService().isFollowed(team);
        return getRemoteService().voteOnTeamApproval(team, isHome, TeamApproval.Approval.getManagerRemoteString(), identifierType, identifier, approved);
    }

    public boolean voteChairmanApproval(Team team, boolean approved, String identifierType, Long identifier) {
        ApprovalDao approvalDao = getApprovalDao();
        approvalDao.beginTransaction();
        try{
            approvalDao.setChairmanVote(team, approved);
            approvalDao.setTransactionSuccessful();
        } finally {
            approvalDao.endTransaction();
        }
        boolean isHome = getApplication().getTeamService().isFollowed(team);
        return getRemoteService().voteOnTeamApproval(team, isHome, TeamApproval.Approval.getChairmanRemoteString(), identifierType, identifier, approved);
    }

    public boolean voteSquadApproval(Team team, boolean approved, String identifierType, Long identifier) {
        ApprovalDao approvalDao = getApprovalDao();
        approvalDao.beginTransaction();
        try{
            approvalDao.setSquadVote(team, approved);
            approvalDao.setTransactionSuccessful();
        } finally{
            approvalDao.endTransaction();
        }
        boolean isHome = getApplication().getTeamService().isFollowed(team);
        return getRemoteService().voteOnTeamApproval(team, isHome, TeamApproval.Approval.getSquadRemoteString(), identifierType, identifier, approved);
    }

    public void setMatchMetaData(MatchMetaData matchMetaData) {
        MatchDao matchDao = getMatchDao();
        matchDao.beginTransaction();
        try {
            matchDao.setMatchMetaData(matchMetaData);
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
        }

    }

    /**
     * Returns null for a null match. Otherwise it returns stored metadata, or new metadata
     * carrying the match id, and writes it only when a team is chosen.
     */
    public MatchMetaData loadMatchMetaData(Match match) {
        if (match == null) return null;
        MatchDao matchDao = getMatchDao();
        TeamDao teamDao = getTeamDao();
        matchDao.beginTransaction();
        MatchMetaData matchMetaData;
        try{
            matchMetaData = matchDao.getMatchMetaData(match);
            if(matchMetaData == null) {
                matchMetaData = new MatchMetaData();
                matchMetaData.setId(match.getId());
            }

            // Metadata that already has a favourite team id is returned as stored, without
            // checking follows. The finally block ends the transaction without marking it
            // successful, and nothing has been written by then.
            if (matchMetaData.getFavouriteTeamId() != null) {
                return matchMetaData;
            }
            // A side with no team counts as not followed, so a match with one missing team can
            // still pick the other one.
            boolean homeInLeague = match.getHomeTeam() != null && teamDao.isFollowed(match.getHomeTeam());
            boolean awayInLeague = match.getAwayTeam() != null && teamDao.isFollowed(match.getAwayTeam());

            // Only pick a team when exactly one side matches
            if (homeInLeague && !awayInLeague) {
                matchMetaData.setTeamId(match.getHomeTeam().getId());
                matchDao.setMatchMetaData(matchMetaData);
                matchDao.setTransactionSuccessful();
            } else if (!homeInLeague && awayInLeague) {
                matchMetaData.setTeamId(match.getAwayTeam().getId());
                matchDao.setMatchMetaData(matchMetaData);
                matchDao.setTransactionSuccessful();
            }
        } finally{
            matchDao.endTransaction();
        }

        return matchMetaData;
    }
}

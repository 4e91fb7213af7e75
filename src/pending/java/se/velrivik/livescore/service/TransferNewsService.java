/*
 * Loads transfer news and rumour vote results for teams and competitions from the remote service
 * and caches them through TransferNewsDao. Every write of fetched data runs in one transaction and
 * is followed by cleanUp. The user's own transfer votes are stored locally and sent remotely only
 * for followed teams. findMatchingTeam resolves a source/target team pair to a single stored,
 * refreshed team, preferring followed teams.
 */
package se.velrivik.livescore.service;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;

import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.remote.RemoteService;
import se.velrivik.livescore.remote.TransferNewsItem;
import se.velrivik.livescore.sql.FollowTeamDao;
import se.velrivik.livescore.sql.TeamDao;
import se.velrivik.livescore.sql.TransferNewsDao;

public class TransferNewsService {

    private final RemoteService remoteService;
    private final FollowTeamDao followTeamDao;
    private final TransferNewsDao transferNewsDao;
    private final TeamDao teamDao;

    public TransferNewsService(RemoteService remoteService, FollowTeamDao followTeamDao, TransferNewsDao transferNewsDao, TeamDao teamDao) {
        this.remoteService = remoteService;
        this.followTeamDao = followTeamDao;
        this.transferNewsDao = transferNewsDao;
        this.teamDao = teamDao;
    }

    public void saveTransferVote(Long newsId, Boolean agree, boolean win, Team team) {
        // A vote is sent remotely only when it has an agree value and the team is followed. It is
        // stored locally in every case, including when agree is null.
        boolean isFollowed = followTeamDao.isFollowed(team);
        if (agree != null && isFollowed) {
            remoteService.voteOnTransferRumour(newsId, agree, team);
        }
        transferNewsDao.beginTransaction();
        try {
            transferNewsDao.saveVote(newsId, agree, win);
            transferNewsDao.setTransactionSuccessful();
        } finally {
            transferNewsDao.endTransaction();
        }

    }

    public Collection<TransferNewsItem> getRecentTransferNews(Team team) {
        // Passes 7 as items and 90 as range to getTransferNews.
        return getTransferNews(team, 7, 90);
    }

    public Collection<TransferNewsItem> getTransferNews(Team team, int items, int range) {
        transferNewsDao.beginTransaction();
        try {
            // The DAO returns a raw Collection, which ServiceKt.toCollection converts to the typed
            // result.
            Collection results = transferNewsDao.getTransferNews(team, items, range);
            transferNewsDao.setTransactionSuccessful();
            return ServiceKt.toCollection(results);
        } finally {
            transferNewsDao.endTransaction();
        }
    }

    public Collection<TransferNewsItem> loadTransferNewsForTeam(Team team) throws IOException {
        // Both remote calls finish before the transaction opens, so an IOException from either
        // leaves the cache as it was.
        Collection<TransferNewsItem> news = remoteService.getTransferNewsForTeam(team);
        Collection<TransferNewsItem.TransferVoteResult> results = remoteService.getTransferVotesForTeams(team);
        transferNewsDao.beginTransaction();
        try {
            transferNewsDao.saveItems(news);
            for (TransferNewsItem.TransferVoteResult result : results) {
                transferNewsDao.saveVoteResult(result);
            }
            // cleanUp runs inside the same transaction, after the new items and results are saved.
            transferNewsDao.cleanUp();
            transferNewsDao.setTransactionSuccessful();
        } finally {
            transferNewsDao.endTransaction();
        }
        return news;
    }

    /**
     * Order of choice: the target when there is no source; the source when both parse to equal
     * teams; then a followed target, then a followed source; otherwise the target loaded from the
     * DAO. Example: source A and target B, with only A followed, returns the refreshed A; with
     * both followed it returns B. Only source is null-checked before parsing.
     */
    public Team findMatchingTeam(String source, String target) {
        Team sourceTeam = source != null ? Team.parseString(source) : null;
        Team targetTeam = Team.parseString(target);
        teamDao.beginTransaction();
        Team tempSourceTeam = null;
        Team tempTargetTeam = null;
        try {
            if (sourceTeam == null) {
                Team outTeam = teamDao.getById(targetTeam.getId());
                Team out = teamDao.refresh(outTeam);
                teamDao.setTransactionSuccessful();
                return out;
            }

            if (sourceTeam.equals(targetTeam)) {
                Team team = teamDao.getById(sourceTeam.getId());
                tempSourceTeam = teamDao.refresh(team);
                teamDao.setTransactionSuccessful();
                return tempSourceTeam;
            }

            // Only the followed teams out of the two are loaded, so the loop below can match only
            // followed teams.
            Iterable<Team> teams = teamDao.getTeams(followTeamDao.getFollowed(Arrays.asList(sourceTeam, targetTeam)));

            for (Team rsTeam : teams) {
                // The loop compares rsTeam itself after the refresh call, and ignores the value
                // that refresh returns.
                teamDao.refresh(rsTeam);
                if (rsTeam.equals(sourceTeam)) {
                    tempSourceTeam = rsTeam;
                } else if (rsTeam.equals(targetTeam)) {
                    tempTargetTeam = rsTeam;
                }
            }

            if (tempTargetTeam != null) {
                teamDao.setTransactionSuccessful();
                return tempTargetTeam;
            }
            if(tempSourceTeam != null) {
                teamDao.setTransactionSuccessful();
                return tempSourceTeam;
            }
            // The fallback when neither team is followed: the target is loaded fresh by id, not
            // the parsed instance.
            Team copyTeam = teamDao.getById(targetTeam.getId());
            Team out = teamDao.refresh(copyTeam);
            teamDao.setTransactionSuccessful();
            return out;
        } finally {
            teamDao.endTransaction();
        }
    }

    /**
     * Not cached: the remote result goes straight to the caller.
     */
    public Collection<TransferNewsItem> fetchTransferNewsForPlayer(Long playerId) throws IOException {
        return remoteService.getTransferNewsForPlayer(playerId);
    }

    public Collection<TransferNewsItem> fetchTransferNewsForCompetition(UniqueTournament tournament) throws IOException {
        // Unlike the team load, no vote results are fetched, so only the items are saved before
        // cleanUp.
        Collection<TransferNewsItem> news = remoteService.getTransferNewsForCompetition(tournament);
        transferNewsDao.beginTransaction();
        try{
            transferNewsDao.saveItems(news);
            transferNewsDao.cleanUp();
            transferNewsDao.setTransactionSuccessful();
        } finally {
            transferNewsDao.endTransaction();
        }
        return news;
    }

    /**
     * Reads only the local cache, so the result reflects the last successful
     * fetchTransferNewsForCompetition.
     */
    public Collection<TransferNewsItem> getCachedCompetitionNews(UniqueTournament tournament){
        transferNewsDao.beginTransaction();
        try {
            Collection results = transferNewsDao.getTransferNews(tournament);
            transferNewsDao.setTransactionSuccessful();
            return ServiceKt.toCollection(results);
        } finally {
            transferNewsDao.endTransaction();
        }
    }
}

/*
 * Handles transfer news for teams and players. It sends votes on rumours and records them locally,
 * and refreshes a team's transfer items and vote counts from the remote service into the local DAO
 * while keeping read state. It also reads cached items and chooses which team a transfer push
 * belongs to. Remote calls are made before the local transaction opens, so a network IOException
 * leaves the database untouched.
 */
package se.velrivik.livescore.service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.Etag;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.remote.JsonRemoteService;
import se.velrivik.livescore.remote.TransferNewsItem;
import se.velrivik.livescore.sql.SqlStatementHelper;
import se.velrivik.livescore.sql.TeamDao;
import se.velrivik.livescore.sql.TransferNewsDao;

public class TransferService extends Service {

    public TransferService(ForzaApplication application) {
        super(application);
    }

    public boolean voteOnTransferRumour(Long transferId, boolean voteResult, Team favouriteTeam) throws IOException {
        boolean response = getJsonRemoteService().voteOnTransferRumour(transferId, voteResult, favouriteTeam);
        // The vote is recorded locally only when the remote service returned true; otherwise
        // nothing is written.
        if(response) {
            TransferNewsDao dao = getTransferNewsDao();
            dao.beginTransaction();
            try {
                dao.saveVote(transferId, voteResult, false);
                dao.setTransactionSuccessful();
            } finally {
                dao.endTransaction();
            }
        }
        return response;
    }

    public Collection<TransferNewsItem> getForTeam(final Team team) {
        TransferNewsDao transferDao = getApplication().getTransferNewsDao();
        // The empty list is replaced by the query result before it is used.
        Collection<TransferNewsItem> items = new ArrayList<TransferNewsItem>();
        transferDao.beginTransaction();
        try {
            items = getTransferNewsDao().getTransfersForTeam(team, 7, 90); // rumours a week back, confirmed transfers 90 days (TransferNewsManager's ages)
            transferDao.setTransactionSuccessful();
            return filterIdObjects(items);
        } finally {
            transferDao.endTransaction();
        }
    }

    public Collection<TransferNewsItem> getTransferNewsForTeam(final Team team) throws IOException {
        JsonRemoteService.ResultAndEtagHolder<Collection<TransferNewsItem>> resultAndEtag = getJsonRemoteService().getTransferNewsForTeam(team);
        Collection<TransferNewsItem> items = resultAndEtag.getResult();
        Etag etag = resultAndEtag.getEtag();
        // team.getId() is read here, so team must be non-null. Both remote calls finish before the
        // transaction begins.
        Collection<TransferNewsItem.TransferVoteResult> voteResults = getJsonRemoteService().getTransferVotesForTeams(team.getId());
        TransferNewsDao transferDao = getTransferNewsDao();
        transferDao.beginTransaction();
        try {
            for (TransferNewsItem item : items) {
                TransferNewsItem storedItem = transferDao.findById(item.getId());
                // An already stored item keeps its read flag unless the new source name is
                // non-null and differs. For example, a read item from source A that now arrives
                // from source B becomes unread, while a null source name keeps the stored flag.
                if (null != storedItem) {
                    item.setRead(storedItem.isRead());
                    if (item.getSourceName() != null && !item.getSourceName().equals(storedItem.getSourceName())) {
                        item.setRead(false);
                    }
                }
                // Every downloaded item is inserted, whether or not it was already stored.
                transferDao.insertItem(item);
            }
            for (TransferNewsItem.TransferVoteResult result : voteResults) {
                transferDao.updateVotes(result);
            }
            if (etag != null) {
                getEtagDao().save(etag);
            }
            // Old transfers are pruned after the new items are inserted, within the same
            // transaction.
            transferDao.deleteOldTransfers();
            transferDao.setTransactionSuccessful();
        } finally {
            transferDao.endTransaction();
        }
        // Returns the downloaded items with their read flags adjusted, not a fresh read from the
        // cache.
        return items;
    }

    public void saveItem(TransferNewsItem item) {
        TransferNewsDao transferDao = getTransferNewsDao();
        transferDao.beginTransaction();
        try {
            transferDao.insertItem(item);
            transferDao.setTransactionSuccessful();
        } finally {
            transferDao.endTransaction();
        }
    }

    /**
     * Picks the team a transfer push refers to. If both strings parse to the same team, the result
     * is that team resolved from the database, or null when it isn't stored. Otherwise a followed
     * destination team wins over a followed source team, and failing both the stored destination
     * team is used, else null.
     */
    public Team determinePushTeam(String fromTeamStr, String toTeamStr) {
        Team result = null;
        Team from = Team.parseString(fromTeamStr);
        Team to = Team.parseString(toTeamStr);
        Team following = new Team();
        TeamDao teamDao = getTeamDao();
        teamDao.beginTransaction();
        try {
            if (from.equals(to)) {
                result = teamDao.getTeam(from.getId()) == null ? null : SqlStatementHelper.resolveTeam(getApplication(), from); // the stored team, in the model form
                teamDao.setTransactionSuccessful();
            } else {
                Collection<Team> followed = getTeamService().getFollowedTeamsSortedByPriority();
                Team followedFrom = null;
                Team followedTo = null;
                // The loop compares each followed team with from before to; since the two differ
                // here, each followed team can match at most one of them.
                for (Team team : followed) {
                    if (team.equals(from)) {
                        followedFrom = team;
                    } else if (team.equals(to)) {
                        followedTo = team;
                    }
                }
                if (followedTo != null) {
                    teamDao.setTransactionSuccessful();
                    // Following both teams still yields the destination: a move from a followed
                    // club to another followed club returns the club the player joins.
                    return followedTo;
                }
                if (followedFrom != null) {
                    teamDao.setTransactionSuccessful();
                    return followedFrom;
                }
                result = teamDao.getTeam(to.getId()) == null ? null : SqlStatementHelper.resolveTeam(getApplication(), to); // the stored team, in the model form
                teamDao.setTransactionSuccessful();
            }
        } finally {
            teamDao.endTransaction();
        }

        return result;
    }

    public Collection<TransferNewsItem> getTransferNewsForPlayer(Long playerId) throws IOException {
        Collection<TransferNewsItem> transfers = getJsonRemoteService().getTransferNewsForPlayer(playerId);
        TransferNewsDao transferNewsDao = getTransferNewsDao();
        transferNewsDao.beginTransaction();
        try {
            for (TransferNewsItem item : transfers) {
                // Each remote item gets the vote stored locally for its id; this loop only reads
                // from the DAO and writes nothing.
                item.setUserVote(transferNewsDao.getUserVote(item.getId()));
            }
            transferNewsDao.setTransactionSuccessful();
        } finally {
            transferNewsDao.endTransaction();
        }
        return transfers;
    }

}

package se.velrivik.livescore.service;

import java.io.IOException;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.remote.TransferNewsItem;
import se.velrivik.livescore.sql.SqlStatementHelper;
import se.velrivik.livescore.sql.TransferNewsDao;

/**
 * The application's transfer news (ForzaApplication.getTransferNewsManager()), written from its callers,
 * the transfer news screen (fetch, then read what is stored) and list (the user's votes): the news are
 * fetched into TransferNewsDao and read back from it, so a list keeps the user's votes and skips.
 */
public class TransferNewsManager {

    /** A team's rumours reach back a week, its confirmed transfers 90 days (the competition list's ages). */
    private static final int RUMOUR_DAYS = 7;
    private static final int CONFIRMED_DAYS = 90;

    private final ForzaApplication application;
    private TransferNewsDao dao;

    public TransferNewsManager(ForzaApplication application) {
        this.application = application;
    }

    private TransferNewsDao getDao() {
        if (dao == null) {
            dao = new TransferNewsDao(application);
        }
        return dao;
    }

    /** Fetches the team's news and their vote counts and stores them; older news than 90 days go. */
    public void fetchTransferNews(Team team) throws IOException {
        Collection<TransferNewsItem> news = application.getRemoteService().getTransferNewsForTeam(team);
        Collection<TransferNewsItem.TransferVoteResult> votes = application.getRemoteService().getTransferVotesForTeams(team);
        store(news, votes);
    }

    /** Fetches the competition's news and stores them. */
    public void fetchTransferNews(UniqueTournament tournament) throws IOException {
        store(application.getRemoteService().getTransferNewsForCompetition(tournament), null);
    }

    private void store(Collection<TransferNewsItem> news, Collection<TransferNewsItem.TransferVoteResult> votes) {
        TransferNewsDao dao = getDao();
        dao.beginTransaction();
        try {
            for (TransferNewsItem item : news) {
                dao.insertItem(item);
            }
            if (votes != null) {
                for (TransferNewsItem.TransferVoteResult result : votes) {
                    dao.updateVotes(result);
                }
            }
            dao.deleteOldTransfers();
            dao.setTransactionSuccessful();
        } finally {
            dao.endTransaction();
        }
    }

    /** The team's stored news, with the user's votes. */
    public Collection<TransferNewsItem> getTransferNews(Team team) {
        return withTeams(getDao().getTransfersForTeam(team, RUMOUR_DAYS, CONFIRMED_DAYS));
    }

    /** The competition's stored news, with the user's votes. */
    public Collection<TransferNewsItem> getTransferNews(UniqueTournament tournament) {
        return withTeams(getDao().getTransfersForTournament(tournament));
    }

    /** The stored items name their teams by id: the lists show them with what the device stores of them. */
    private Collection<TransferNewsItem> withTeams(Collection<TransferNewsItem> items) {
        for (TransferNewsItem item : items) {
            SqlStatementHelper.resolveTeam(application, item.getFromTeam());
            SqlStatementHelper.resolveTeam(application, item.getToTeam());
        }
        return items;
    }

    /**
     * Stores the user's like (true), dislike (false) or skip (null, skipped) of an item; a like or dislike
     * is also sent for the team the list belongs to when the user follows it (as TransferNewsService
     * sends it), and the counts that come back are stored. A failed send keeps the local vote.
     */
    public void sendVote(long id, Boolean like, boolean skipped, Team team) {
        TransferNewsDao dao = getDao();
        dao.saveVote(id, like, skipped);
        if (like == null || team == null || !application.getFollowTeamDao().getFollowedTeamIds().contains(team.getId())) {
            return;
        }
        try {
            Collection<TransferNewsItem.TransferVoteResult> votes = application.getRemoteService().voteOnTransferRumour(id, like, team);
            for (TransferNewsItem.TransferVoteResult result : votes) {
                dao.updateVotes(result);
            }
        } catch (IOException e) {
            ForzaLogger.logException(e);
        }
    }
}

/*
 * Pulls a match's live feed from the remote service, replaces everything stored for that match
 * with it, and reads it back for display. refreshLiveFeed merges the server's partial responses
 * into one through mergeResponses. Then, inside one match DAO transaction, it clears the old rows
 * with deleteFeeds, updates the match's score and status, and stores the live table through
 * saveTable. In the same transaction it saves the statistics, each feed event by its type, and the
 * media. getLiveFeeds and getStats read the stored rows back, while getTournamentTable fetches the
 * full table through the tournament repository instead of the store.
 */
package se.velrivik.livescore.service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import retrofit2.Response;

import se.velrivik.livescore.activities.match.mappers.TournamentTableEntryMapperKt;
import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.legacy.api.model.entities.CardLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.InjuryLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.LiveFeedTimeStamp;
import se.velrivik.livescore.legacy.api.model.entities.LiveTableLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.Manager;
import se.velrivik.livescore.legacy.api.model.entities.MatchLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.Media;
import se.velrivik.livescore.legacy.api.model.entities.MissedGoalLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.MissedPenaltyLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.PenaltyAwardedLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.PenaltyShotLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.Referee;
import se.velrivik.livescore.legacy.api.model.entities.Stat;
import se.velrivik.livescore.legacy.api.model.entities.StoppageTimeFeed;
import se.velrivik.livescore.legacy.api.model.entities.SubstitutionLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.TeamLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.legacy.api.model.responses.MatchLiveFeedResponse;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.remote.RemoteService;
import se.velrivik.livescore.sql.CardLiveFeedDao;
import se.velrivik.livescore.sql.GoalLiveFeedDao;
import se.velrivik.livescore.sql.InjuryLiveFeedDao;
import se.velrivik.livescore.sql.LiveFeedDao;
import se.velrivik.livescore.sql.ManagerLiveFeedDao;
import se.velrivik.livescore.sql.MatchDao;
import se.velrivik.livescore.sql.MediaDao;
import se.velrivik.livescore.sql.MissedGoalLiveFeedDao;
import se.velrivik.livescore.sql.MissedPenaltyLiveFeedDao;
import se.velrivik.livescore.sql.PenaltyAwardedLiveFeedDao;
import se.velrivik.livescore.sql.PenaltyShotLiveFeedDao;
import se.velrivik.livescore.sql.RefereeLiveFeedDao;
import se.velrivik.livescore.sql.StatsDao;
import se.velrivik.livescore.sql.StoppageTimeFeedDao;
import se.velrivik.livescore.sql.SubstitutionLiveFeedDao;
import se.velrivik.livescore.storage.MatchStorage;
import se.velrivik.livescore.storage.MatchStorageImpl;

public class LiveFeedService {

    private final RemoteService remoteService;

    private final MediaService mediaService;
    private final TeamRepository teamRepository;
    private final TournamentRepository tournamentRepository;

    private final MatchDao matchDao;
    private final LiveFeedDao liveFeedDao;
    private final StoppageTimeFeedDao stoppageTimeFeedDao;
    private final GoalLiveFeedDao goalLiveFeedDao;
    private final SubstitutionLiveFeedDao substitutionLiveFeedDao;
    private final CardLiveFeedDao cardLiveFeedDao;
    private final PenaltyShotLiveFeedDao penaltyShotLiveFeedDao;
    private final PenaltyAwardedLiveFeedDao penaltyAwardedLiveFeedDao;
    private final MissedGoalLiveFeedDao missedGoalLiveFeedDao;
    private final MissedPenaltyLiveFeedDao missedPenaltyLiveFeedDao;
    private final InjuryLiveFeedDao injuryLiveFeedDao;
    private final RefereeLiveFeedDao refereeLiveFeedDao;
    private final ManagerLiveFeedDao managerLiveFeedDao;

    private final StatsDao statsDao;
    private final MediaDao mediaDao;

    private final AnalyticsEngine analyticsEngine;

    public LiveFeedService(RemoteService remoteService,
                           MediaService mediaService,
                           TeamRepository teamRepository,
                           TournamentRepository tournamentRepository,
                           MatchDao matchDao,
                           LiveFeedDao liveFeedDao,
                           StoppageTimeFeedDao stoppageTimeFeedDao,
                           GoalLiveFeedDao goalLiveFeedDao,
                           SubstitutionLiveFeedDao substitutionLiveFeedDao,
                           CardLiveFeedDao cardLiveFeedDao,
                           PenaltyShotLiveFeedDao penaltyShotLiveFeedDao,
                           PenaltyAwardedLiveFeedDao penaltyAwardedLiveFeedDao,
                           MissedGoalLiveFeedDao missedGoalLiveFeedDao,
                           MissedPenaltyLiveFeedDao missedPenaltyLiveFeedDao,
                           InjuryLiveFeedDao injuryLiveFeedDao,
                           RefereeLiveFeedDao refereeLiveFeedDao,
                           ManagerLiveFeedDao managerLiveFeedDao,
                           StatsDao statsDao,
                           MediaDao mediaDao,
                           AnalyticsEngine analyticsEngine) {
        this.remoteService = remoteService;
        this.mediaService = mediaService;
        this.teamRepository = teamRepository;
        this.tournamentRepository = tournamentRepository;
        this.matchDao = matchDao;
        this.liveFeedDao = liveFeedDao;
        this.stoppageTimeFeedDao = stoppageTimeFeedDao;
        this.goalLiveFeedDao = goalLiveFeedDao;
        this.substitutionLiveFeedDao = substitutionLiveFeedDao;
        this.cardLiveFeedDao = cardLiveFeedDao;
        this.penaltyShotLiveFeedDao = penaltyShotLiveFeedDao;
        this.penaltyAwardedLiveFeedDao = penaltyAwardedLiveFeedDao;
        this.missedGoalLiveFeedDao = missedGoalLiveFeedDao;
        this.missedPenaltyLiveFeedDao = missedPenaltyLiveFeedDao;
        this.injuryLiveFeedDao = injuryLiveFeedDao;
        this.refereeLiveFeedDao = refereeLiveFeedDao;
        this.managerLiveFeedDao = managerLiveFeedDao;
        this.statsDao = statsDao;
        this.mediaDao = mediaDao;
        this.analyticsEngine = analyticsEngine;
    }

    /**
     * Clears every stored feed kind, plus the statistics and media rows, for the match.
     * refreshLiveFeed calls this inside its transaction, so a failed save rolls these deletes back
     * too.
     */
    private void deleteFeeds(Match match) {
        goalLiveFeedDao.deleteByMatch(match);
        liveFeedDao.deleteByMatch(match);
        stoppageTimeFeedDao.deleteByMatch(match);
        substitutionLiveFeedDao.deleteByMatch(match);
        cardLiveFeedDao.deleteByMatch(match);
        penaltyShotLiveFeedDao.deleteByMatch(match);
        missedGoalLiveFeedDao.deleteByMatch(match);
        missedPenaltyLiveFeedDao.deleteByMatch(match);
        injuryLiveFeedDao.deleteByMatch(match);
        penaltyAwardedLiveFeedDao.deleteByMatch(match);
        refereeLiveFeedDao.deleteByMatch(match);
        managerLiveFeedDao.deleteByMatch(match);
        statsDao.deleteByMatch(match);
        mediaDao.deleteByMatch(match);
    }

    /**
     * Returns an empty list without touching storage when the match is null or the HTTP response
     * is unsuccessful. An IOException from the remote call propagates before any transaction
     * opens. On success the returned collection holds every merged feed object, including any
     * whose type none of the save branches below handles.
     */
    public Collection<Object> refreshLiveFeed(Match match) throws IOException {
        if (match == null) {
            return new ArrayList<Object>();
        }
        Response<MatchLiveFeedResponse[]> response = remoteService.getLiveFeeds(match);

        if (!response.isSuccessful()) {
            return new ArrayList<Object>();
        }
        MatchLiveFeedResponse mergedResponse = mergeResponses(match, response.body());

        matchDao.beginTransaction();
        try {
            // Deleting before saving makes the refresh a full replacement: feeds the server no
            // longer sends disappear instead of piling up next to the new ones.
            deleteFeeds(match);

            // Prefers the stored match, so the fields below are applied on top of its saved state.
            // The passed-in match is used only when nothing is stored under its id.
            Match mergedMatch = matchDao.findById(match.getId());
            if (mergedMatch == null) {
                mergedMatch = match;
            }

            // Unlike status and period start, the score is set without a null check. It takes
            // whatever the merged response holds, even when no partial response carried scores.
            mergedMatch.setScore(mergedResponse.getScores());

            // Only the update time of the period-start feed is kept on the match.
            if (mergedResponse.getCurrentPeriodStart() != null) {
                mergedMatch.setLivePeriodStart(mergedResponse.getCurrentPeriodStart().getUpdatedAt());
            }

            if (mergedResponse.getStatus() != null) {
                mergedMatch.setMatchLiveStatus(mergedResponse.getStatus());
            }

            // Passes the caller's match, not mergedMatch, so the table is stored under the
            // caller's match id.
            saveTable(match, mergedResponse.getLiveTable(), mergedResponse.getLiveTableMetaData());

            // The statistics are inserted rather than saved. The earlier statsDao.deleteByMatch
            // has already removed this match's old rows.
            for (Stat stat : mergedResponse.getStatistics()) {
                statsDao.insert(stat);
            }

            Collection<Object> feeds = new ArrayList<Object>();
            feeds.addAll(mergedResponse.getFeeds());

            // Feeds are dispatched by instanceof in this order, and the first matching branch
            // wins. A feed class that extends a class listed later is therefore saved by the
            // earlier branch. Objects that match no branch are not stored but are still returned.
            for (Object feed : feeds) {
                if (feed instanceof GoalLiveFeed) {
                    goalLiveFeedDao.save((GoalLiveFeed) feed);
                } else if (feed instanceof MissedGoalLiveFeed) {
                    missedGoalLiveFeedDao.save((MissedGoalLiveFeed) feed);
                } else if (feed instanceof MissedPenaltyLiveFeed) {
                    missedPenaltyLiveFeedDao.save((MissedPenaltyLiveFeed) feed);
                } else if (feed instanceof InjuryLiveFeed) {
                    injuryLiveFeedDao.save((InjuryLiveFeed) feed);
                } else if (feed instanceof MatchLiveFeed) {
                    liveFeedDao.save((MatchLiveFeed) feed);
                } else if (feed instanceof StoppageTimeFeed) {
                    stoppageTimeFeedDao.save((StoppageTimeFeed) feed);
                } else if (feed instanceof SubstitutionLiveFeed) {
                    substitutionLiveFeedDao.save((SubstitutionLiveFeed) feed);
                } else if (feed instanceof CardLiveFeed) {
                    cardLiveFeedDao.save((CardLiveFeed) feed);
                } else if (feed instanceof PenaltyShotLiveFeed) {
                    penaltyShotLiveFeedDao.save((PenaltyShotLiveFeed) feed);
                } else if (feed instanceof PenaltyAwardedLiveFeed) {
                    penaltyAwardedLiveFeedDao.save((PenaltyAwardedLiveFeed) feed);
                } else if (feed instanceof Referee) {
                    refereeLiveFeedDao.save((Referee) feed);
                } else if (feed instanceof Manager) {
                    managerLiveFeedDao.save((Manager) feed);
                }
            }

            // The merged media goes to MediaService within the same try block, after deleteFeeds
            // has removed the match's mediaDao rows.
            mediaService.putNewMedia(mergedResponse.getMedia());

            // Saved last, so the match row is written in the same transaction as its feeds.
            matchDao.save(mergedMatch);

            // Marked successful only after every write, so an exception anywhere above ends the
            // transaction unmarked.
            matchDao.setTransactionSuccessful();

            return feeds;

        } finally {
            matchDao.endTransaction();
        }
    }

    /**
     * Returns null, not an empty collection, when the repository has no table for the match's
     * tournament.
     */
    public Collection<TournamentTableEntry> getTournamentTable(Match match) throws IOException {
        TournamentTable table = tournamentRepository.fetchTournamentTable(match.getTournament());

        if (table != null) {
            return table.getEntries();
        }

        return null;
    }


    /**
     * A null match yields an empty set with no DAO calls. The TreeSet orders feeds by LiveFeed's
     * natural ordering, so entries that compare as equal, within one kind or across kinds, are
     * kept only once. One transaction begun on the goal DAO brackets all twelve reads, and the
     * result then passes through ServiceKt.filterLiveFeedObjects.
     */
    public Collection<LiveFeed> getLiveFeeds(Match match) {
        if (match == null) {
            return new TreeSet<LiveFeed>();
        }
        goalLiveFeedDao.beginTransaction();
        try {
            Collection<LiveFeed> feeds = new TreeSet<LiveFeed>();
            feeds.addAll(goalLiveFeedDao.findByMatch(match));
            feeds.addAll(liveFeedDao.findByMatch(match));
            feeds.addAll(stoppageTimeFeedDao.findByMatch(match));
            feeds.addAll(missedGoalLiveFeedDao.findByMatch(match));
            feeds.addAll(missedPenaltyLiveFeedDao.findByMatch(match));
            feeds.addAll(injuryLiveFeedDao.findByMatch(match));
            feeds.addAll(substitutionLiveFeedDao.findByMatch(match));
            feeds.addAll(cardLiveFeedDao.findByMatch(match));
            feeds.addAll(penaltyShotLiveFeedDao.findByMatch(match));
            feeds.addAll(penaltyAwardedLiveFeedDao.findByMatch(match));
            feeds.addAll(refereeLiveFeedDao.findByMatch(match));
            feeds.addAll(managerLiveFeedDao.findByMatch(match));

            goalLiveFeedDao.setTransactionSuccessful();
            return ServiceKt.filterLiveFeedObjects(feeds);
        } finally {
            goalLiveFeedDao.endTransaction();
        }
    }


    /**
     * Reads the statistics stored by refreshLiveFeed inside a transaction that is ended even if
     * the read throws.
     */
    public Collection<Stat> getStats(Match match) {
        Collection<Stat> stats;
        statsDao.beginTransaction();
        try {
            stats = statsDao.findByMatch(match);
            statsDao.setTransactionSuccessful();
        } finally {
            statsDao.endTransaction();
        }
        return stats;
    }

    /**
     * Stores the live table in a MatchStorage keyed by the match id. A null table stores null,
     * which clears any table kept for that match.
     */
    private void saveTable(Match match, LiveTableLiveFeed table, LiveFeedTimeStamp timestamp) {
        MatchStorage storage = new MatchStorageImpl(match.getId(), analyticsEngine);

        if (table == null) {
            storage.setTable(null);
            return;
        }
        Collection<TournamentTableEntry> entries = table.getEntries();

        // Fill in the entries' team names and countries from the stored teams
        List<Long> teamIds = new ArrayList<Long>();
        // Keyed by team id so each stored team can be matched back to its entry. If two entries
        // share a team id, only the later one is in the map and gets filled in.
        Map<Long, TournamentTableEntry> entryMap = new HashMap<Long, TournamentTableEntry>();
        for (TournamentTableEntry entry : entries) {
            long teamId = entry.getTeam().getId();
            teamIds.add(teamId);
            entryMap.put(teamId, entry);
        }
        Collection<Team> teams = teamRepository.getTeamsByIds(teamIds);
        // Teams the repository does not return leave their entries unchanged. For example, with
        // entries for teams 5 and 7 and only team 7 stored, team 7 gets its stored name and
        // country while team 5 keeps what the feed sent.
        for (Team team : teams) {
            Team teamToSet = entryMap.get(team.getId()).getTeam();
            teamToSet.setName(team.getName());
            teamToSet.setCountryId(team.getCountryId());
        }

        TournamentTable tournamentTable = new TournamentTable();
        tournamentTable.setEntries(entries);
        if (timestamp != null) {
            tournamentTable.setTimeStamp(timestamp.getUpdatedAt());
        }

        // The stored value is the domain table built from the entries, not tournamentTable itself.
        storage.setTable(toDomainTable(tournamentTable, entries, timestamp));
    }

    /**
     * Maps each feed entry to a domain entry with toTableEntry and keeps the entries' iteration
     * order.
     */
    private se.velrivik.livescore.domain.TournamentTable toDomainTable(TournamentTable table, Collection<TournamentTableEntry> entries, LiveFeedTimeStamp timestamp) {
        final se.velrivik.livescore.domain.TournamentTable domainTable = new se.velrivik.livescore.domain.TournamentTable();

        final List<se.velrivik.livescore.domain.TournamentTableEntry> domainEntries = new ArrayList<se.velrivik.livescore.domain.TournamentTableEntry>();
        for (TournamentTableEntry entry : entries) {
            domainEntries.add(TournamentTableEntryMapperKt.toTableEntry(entry));
        }

        domainTable.setEntries(domainEntries);
        if (timestamp != null) {
            table.setTimeStamp(timestamp.getUpdatedAt());
        }
        return domainTable;
    }

    /**
     * Each partial response contributes only its first non-empty part, checked in the order below,
     * so a response carrying both feeds and scores adds only its feeds. List parts (feeds,
     * statistics, media) accumulate across responses. Single-valued parts are overwritten, so the
     * last response holding one wins. A null or empty array yields an empty result.
     */
    private MatchLiveFeedResponse mergeResponses(Match match, MatchLiveFeedResponse[] responses) {
        MatchLiveFeedResponse result = new MatchLiveFeedResponse();
        if (responses == null || responses.length == 0) {
            return result;
        }
        Long matchId = match.getId();

        for (MatchLiveFeedResponse response : responses) {

            if (!response.getFeeds().isEmpty()) {
                result.getFeeds().addAll(response.getFeeds());
            } else if (response.getLiveTableMetaData() != null) {
                result.setLiveTableMetaData(response.getLiveTableMetaData());
                result.getLiveTableMetaData().setMatchId(matchId);
            } else if (response.getScores() != null) {
                result.setScoresWithObjects(response.getScores());
            } else if (response.getStatus() != null) {
                result.setStatus(response.getStatus());
            } else if (response.getCurrentPeriodStart() != null) {
                result.setCurrentPeriodStart2(response.getCurrentPeriodStart());
                result.getCurrentPeriodStart().setMatchId(matchId);
            } else if (response.getLiveTable() != null) {
                result.setLiveTable(response.getLiveTable());
                for (TournamentTableEntry entry : result.getLiveTable().getEntries()) {
                    entry.setMatchId(matchId);
                }
            } else if (!response.getStatistics().isEmpty()) {
                result.getStatistics().addAll(response.getStatistics());
                // The loop covers all statistics gathered so far, so earlier ones are tagged again
                // with the same id and stay unchanged.
                for (Stat stat : result.getStatistics()) {
                    stat.setMatchId(matchId);
                }
            } else if (!response.getMedia().isEmpty()) {
                result.getMedia().addAll(response.getMedia());
                for (Media media : result.getMedia()) {
                    media.setMatchId(matchId);
                }
            }
        }

        // Feeds get their match id only here, after all responses are merged. Team feeds also get
        // their team id from the match's home or away team, chosen by isHomeTeam.
        for (LiveFeed feed : result.getFeeds()) { // Add missing foreign keys to all objects
            feed.setMatchId(matchId);
            if (feed instanceof TeamLiveFeed) {
                TeamLiveFeed teamFeed = (TeamLiveFeed) feed;
                boolean homeTeam = teamFeed.isHomeTeam();
                teamFeed.setTeamId((homeTeam ? match.getHomeTeam() : match.getAwayTeam()).getId());
            }
        }
        return result;
    }
}

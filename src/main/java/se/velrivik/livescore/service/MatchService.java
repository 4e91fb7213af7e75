/*
 * Serves matches to the app from the local match store and refreshes that store from
 * RemoteService. Each MatchDao call runs inside a begin, setTransactionSuccessful, end bracket.
 * Most readers then pass the matches through ServiceKt.filterIdObjects and wrap them in
 * MatchHolders, ranked in toMatchHolders by flag and subscription state. When score reporting is
 * enabled, user scores are attached after the transaction closes. Fetch methods pull from the
 * remote service and save the result, and getCalendarMatches stitches a day's followed sections,
 * header placeholders and remaining matches into one list. Prediction votes go to the remote
 * service first and are stored locally only after that call succeeds.
 */
package se.velrivik.livescore.service;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import timber.log.Timber;

import se.velrivik.livescore.adapters.BaseListAdapter;
import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.domain.SortOrder;
import se.velrivik.livescore.extensions.MatchUtil;
import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.HardCodedTournaments;
import se.velrivik.livescore.model.MatchPredictionHelper;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.holder.ObjectMatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.remote.RemoteService;
import se.velrivik.livescore.settings.CalendarSettings;
import se.velrivik.livescore.settings.ReporterSettings;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.sql.DbHelper;
import se.velrivik.livescore.sql.FollowTeamDao;
import se.velrivik.livescore.sql.MatchDao;
import se.velrivik.livescore.sql.SubscriptionDao;
import se.velrivik.livescore.storage.MatchStorageImpl;

/**
 * Service for saving, deleting and fetching match objects
 */
@Deprecated
public class MatchService {

    /**
     * Protected, unlike the other fields. Every use in this class sits inside a transaction whose
     * finally block ends it, so a thrown exception ends the transaction without marking it
     * successful.
     */
    protected final MatchDao matchDao;

    private final RemoteService remoteService;

    /**
     * Used only by cacheMatches, whose saves hold this lock on top of the DAO transaction.
     */
    private final DbHelper dbHelper;

    private final SubscriptionDao subscriptionDao;

    /**
     * Read by toMatchHolders, which asks SettingsHelper whether each match id is flagged.
     */
    private final SharedPreferences preferences;

    private final SubscriptionService subscriptionService;

    private final CalendarSettings calendarSettings;

    /**
     * When reportScoresEnabled is true, several readers attach user scores to each loaded match
     * through MatchStorageImpl, always after the DAO transaction has ended.
     */
    private final ReporterSettings reporterSettings;

    private final AnalyticsEngine analyticsEngine;

    public MatchService(MatchDao matchDao, RemoteService remoteService, DbHelper dbHelper, SubscriptionDao subscriptionDao, SharedPreferences preferences, FollowTeamDao followTeamDao, SubscriptionService subscriptionService, CalendarSettings calendarSettings, ReporterSettings reporterSettings, AnalyticsEngine analyticsEngine) {
        this.matchDao = matchDao;
        this.remoteService = remoteService;
        this.dbHelper = dbHelper;
        this.subscriptionDao = subscriptionDao;
        this.preferences = preferences;
        this.subscriptionService = subscriptionService;

        this.calendarSettings = calendarSettings;
        this.reporterSettings = reporterSettings;
        this.analyticsEngine = analyticsEngine;
    }

    /**
     * Saves the whole collection in one transaction while holding the DbHelper lock. The finally
     * block ends the transaction before unlocking, so a failing save still releases the lock. The
     * time logged afterwards is measured from before the lock was taken, so it includes any wait
     * for it. Returns the collection it was given.
     */
    private Collection<Match> cacheMatches(Collection<Match> matches) {
        long start = System.currentTimeMillis();
        dbHelper.lock();
        matchDao.beginTransaction();
        try {
            matchDao.saveMatches(matches);
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
            dbHelper.unlock();
        }
        // Logs the time spent saving, measured from before the lock was taken (l.a.a is Timber: tag, then d; b(e) is e).
        Timber.tag("MatchService").d("fetch matches for date, time=%s ms", System.currentTimeMillis() - start);
        return matches;
    }

    public void deleteAllMatches() {
        matchDao.beginTransaction();
        try {
            matchDao.deleteAllMatches();
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
        }
    }

    /**
     * Loads every stored match, filters it and builds holders in one transaction. User scores are
     * added afterwards, and holders without a match are skipped.
     */
    public Collection<MatchHolder> getAllMatchHolders() {
        Collection<MatchHolder> matchHolders;
        matchDao.beginTransaction();
        try {
            Collection<Match> matches = matchDao.getAllMatches();
            matches = ServiceKt.filterIdObjects(matches);
            matchHolders = toMatchHolders(subscriptionDao, matches);
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
        }

        if (reporterSettings.reportScoresEnabled()) {
            for (MatchHolder matchHolder : matchHolders) {
                Match match = matchHolder.getMatch();
                if (match != null) {
                    MatchUtil.addUserScoresToMatch(match, new MatchStorageImpl(match.getId(), analyticsEngine));
                }
            }
        }

        return matchHolders;
    }

    /**
     * Remote fetch, then cache, then return. An IOException from the fetch propagates and nothing
     * is saved.
     */
    public Collection<Match> fetchMatchesByUniqueTournament(UniqueTournament tournament) throws IOException {
        Collection<Match> matches = remoteService.getMatchesInUniqueTournament(tournament.getId());
        cacheMatches(matches);
        return matches;
    }

    /**
     * Same fetch-then-cache flow as the tournament fetch, keyed by the team id.
     */
    public Collection<Match> fetchMatchesForTeam(Team team) throws IOException {
        Collection<Match> matches = remoteService.getMatchesForTeam(team.getId());
        cacheMatches(matches);
        return matches;
    }

    /**
     * A null tournament yields an empty list without opening a transaction. Otherwise the DAO
     * result is filtered only after the transaction has ended.
     */
    public Collection<Match> getMatchesForTournamentOnDate(UniqueTournament tournament, Date date) throws IOException {
        if (tournament == null) {
            return new ArrayList<Match>();
        }

        Collection<Match> matches;
        matchDao.beginTransaction();
        try {
            matches = matchDao.getMatchesForTournamentOnDate(tournament, date);
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
        }
        matches = ServiceKt.filterIdObjects(matches);

        return matches;
    }

    /**
     * Starts from every match on the date in the chosen order and removes those whose competition
     * is followed, so the rest form the calendar's other-matches part, each marked with section
     * ALL. removeAll works here because the removed holders are the very instances taken from the
     * same collection.
     */
    private Collection<MatchHolder> getUnfollowedMatchHolders(Date date, SortOrder sortOrder) {
        Collection<MatchHolder> matchHolders = getSortedMatchHolders(date, sortOrder);
        Collection<MatchHolder> followed = new ArrayList<>();
        for (MatchHolder matchHolder : matchHolders) {
            if (matchHolder.getMatch().isCompetitionFollowed()) {
                followed.add(matchHolder);
            }
        }
        matchHolders.removeAll(followed);
        for (MatchHolder matchHolder : matchHolders) {
            matchHolder.setCalendarSection(MatchHolder.CalendarSection.ALL);
        }
        return matchHolders;
    }


    /**
     * Returns followed-team matches for the date. In TIME order the DAO order is kept; any other
     * order re-sorts them by ascending team priority.
     */
    public Collection<MatchHolder> getMatchHoldersByTeamPriority(Date date, SortOrder sortOrder) {
        Collection<MatchHolder> matchHolders = new ArrayList<>();
        matchDao.beginTransaction();
        try {
            List<Match> matches = matchDao.getFollowedTeamMatches(date, sortOrder);
            matches = ServiceKt.filterIdObjects(matches);

            if (sortOrder != SortOrder.TIME) {
                // Collections.sort is stable, so equal team priorities keep the DAO order. For
                // example, priorities 3, 1, 3 become 1, 3, 3, with the two 3s in their original
                // order.
                Collections.sort(matches, new Comparator<Match>() {
                    @Override
                    public int compare(Match a, Match b) {
                        long aPriority = a.getTeamPriority();
                        long bPriority = b.getTeamPriority();

                        if (aPriority < bPriority) {
                            return -1;
                        }

                        if (aPriority == bPriority) {
                            return 0;
                        }

                        return 1;
                    }
                });

            }
            matchHolders = toMatchHolders(subscriptionDao, matches);
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
        }
        return matchHolders;
    }

    /**
     * Returns followed-competition matches for the date. Only the COUNTRY follow order triggers an
     * in-memory re-sort; other orders keep the DAO order.
     */
    public Collection<MatchHolder> getFollowedMatchHolders(Date date, SortOrder sortOrder, CalendarSettings.FollowSortOrder concreteSortOrder) {
        Collection<MatchHolder> matchHolders;
        matchDao.beginTransaction();
        try {
            List<Match> matches = matchDao.getFollowedCompetitionMatches(date, sortOrder, concreteSortOrder);
            matches = ServiceKt.filterIdObjects(matches);
            if (concreteSortOrder == CalendarSettings.FollowSortOrder.COUNTRY) {
                // Orders by category. Category ids found in
                // HardCodedTournaments.getDefaultTournaments come first, in that list's order, and
                // other categories follow by name. A pair where either match lacks a tournament or
                // category compares equal, so the stable sort leaves it where the DAO put it. With
                // a default list of 5 then 3, category 3 sorts after 5 and before any unlisted
                // category.
                Collections.sort(matches, new Comparator<Match>() {
                    @Override
                    public int compare(Match a, Match b) {

                        Category categoryA = null;
                        Category categoryB = null;

                        if (a.getUniqueTournament() != null) {
                            categoryA = a.getUniqueTournament().getCategory();
                        }
                        if (b.getUniqueTournament() != null) {
                            categoryB = b.getUniqueTournament().getCategory();
                        }

                        if (categoryA != null && categoryB != null) {

                            // The id list is rebuilt from the default array on every comparison.
                            List<Long> cats = Arrays.asList(HardCodedTournaments.getDefaultTournaments());
                            if (cats.contains(categoryA.getId()) && cats.contains(categoryB.getId())) {
                                return Integer.valueOf(cats.indexOf(categoryA.getId())).compareTo(cats.indexOf(categoryB.getId()));
                            } else if (cats.contains(categoryA.getId())) {
                                return -1;
                            } else if (cats.contains(categoryB.getId())) {
                                return 1;
                            } else {
                                return categoryA.getName().compareTo(categoryB.getName());
                            }
                        }

                        return 0;
                    }
                });

            }

            matchHolders = toMatchHolders(subscriptionDao, matches);
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
        }
        return matchHolders;
    }

    /**
     * Orders holders by kickoff, then by unique-tournament id, then by match id; a missing
     * tournament counts as id 0. If either kickoff is null, the kickoff step is skipped and only
     * the two ids decide. This is the TreeSet comparator in getCalendarMatchHolders, so holders
     * that compare 0 there (same kickoff, tournament and match id) are kept once.
     */
    private Comparator<MatchHolder> createKickoffComparator() {
        return new Comparator<MatchHolder>() {
            public int compare(MatchHolder a, MatchHolder b) {
                if (a.getMatch().getKickoffAt() != null && b.getMatch().getKickoffAt() != null) {
                    int result = a.getMatch().getKickoffAt().compareTo(b.getMatch().getKickoffAt());
                    if (result == 0) {
                        // At equal kickoffs, tournament ids 17 and 8 put the 8 first. With equal
                        // tournament ids, match ids 120 and 95 put 95 first.
                        Long idA = 0L, idB = 0L;
                        if (a.getMatch().getUniqueTournament() != null) {
                            idA = a.getMatch().getUniqueTournament().getId();
                        }

                        if (b.getMatch().getUniqueTournament() != null) {
                            idB = b.getMatch().getUniqueTournament().getId();
                        }

                        if (idA.equals(idB)) {
                            return Long.valueOf(a.getMatch().getId()).compareTo(b.getMatch().getId());
                        } else {
                            return idA.compareTo(idB);
                        }
                    } else {
                        return result;
                    }
                } else {


                    Long idA = 0L, idB = 0L;
                    if (a.getMatch().getUniqueTournament() != null) {
                        idA = a.getMatch().getUniqueTournament().getId();
                    }

                    if (b.getMatch().getUniqueTournament() != null) {
                        idB = b.getMatch().getUniqueTournament().getId();
                    }

                    if (idA.equals(idB)) {
                        return Long.valueOf(a.getMatch().getId()).compareTo(b.getMatch().getId());
                    } else {
                        return idA.compareTo(idB);
                    }
                }
            }
        };
    }

    /**
     * Loads stored matches in which the team plays, filters and wraps them in one transaction,
     * then adds user scores when enabled.
     */
    public Collection<MatchHolder> getMatchHoldersForTeam(Team team) {
        Collection<MatchHolder> matchHolders;
        matchDao.beginTransaction();
        try {
            Collection<Match> matches = matchDao.getMatchesForTeam(team.getId());
            matches = ServiceKt.filterIdObjects(matches);
            matchHolders = toMatchHolders(subscriptionDao, matches);
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
        }

        if (reporterSettings.reportScoresEnabled()) {
            for (MatchHolder matchHolder : matchHolders) {
                Match match = matchHolder.getMatch();
                if (match != null) {
                    MatchUtil.addUserScoresToMatch(match, new MatchStorageImpl(match.getId(), analyticsEngine));
                }
            }
        }

        return matchHolders;
    }

    /**
     * Returns matches on the date that the DAO reports as followed, with no extra sorting and no
     * user scores.
     */
    public Collection<MatchHolder> getMatchHoldersOnDate(Date date) {
        Collection<MatchHolder> matchHolders;
        matchDao.beginTransaction();
        try {
            Collection<Match> matches = matchDao.getFollowedMatchesOnDate(date);
            matches = ServiceKt.filterIdObjects(matches);
            matchHolders = toMatchHolders(subscriptionDao, matches);
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
        }
        return matchHolders;
    }


    /**
     * Returns every match on the date in the DAO's order for sortOrder; no user scores are added
     * here.
     */
    public Collection<MatchHolder> getSortedMatchHolders(Date date, SortOrder sortOrder) {
        Collection<MatchHolder> matchHolders;
        matchDao.beginTransaction();
        try {
            Collection<Match> matches = matchDao.getMatchesOnDate(date, sortOrder);
            matches = ServiceKt.filterIdObjects(matches);
            matchHolders = toMatchHolders(subscriptionDao, matches);
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
        }
        return matchHolders;
    }

    /**
     * A null result from the DAO is returned as is, and no user scores are looked up for it.
     */
    public Match getMatchById(long matchId) {
        Match match;
        matchDao.beginTransaction();
        try {
            match = matchDao.getMatch(matchId);
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
        }

        if (reporterSettings.reportScoresEnabled() && match != null) {
            MatchUtil.addUserScoresToMatch(match, new MatchStorageImpl(match.getId(), analyticsEngine));
        }

        return match;
    }

    /**
     * Wraps each match, in input order, in a MatchHolder whose second argument ranks it. The rank
     * is 2 when SettingsHelper flags the match id in the preferences, 1 when a subscription names
     * the match, its home or away team, or its unique tournament, and 0 otherwise. Subscriptions
     * for all matches come from one DAO call and are then scanned for each match.
     */
    private Collection<MatchHolder> toMatchHolders(SubscriptionDao subscriptionDao, Collection<Match> matches) {
        Collection<MatchHolder> holders = new ArrayList<>();
        Collection<Subscription> subscriptions = subscriptionDao.getSubscriptionsForMatches(matches);
        for (Match match : matches) {
            if (SettingsHelper.isMatchFlagged(preferences, match.getId())) {
                holders.add(new MatchHolder(match, 2));
            } else {
                boolean isSubbed = false;
                for (Subscription subscription : subscriptions) {
                    // A subscription matches by object class and id: Match against the match id,
                    // Team against either team id, UniqueTournament against the tournament id. The
                    // first hit ends the scan.
                    if ((subscription.getObjectClass() == Match.class
                            && match.getId() == subscription.getObjectId())
                            || (subscription.getObjectClass() == Team.class
                            && (match.getHomeTeam().getId() == subscription.getObjectId()
                            || match.getAwayTeam().getId() == subscription.getObjectId()))
                            || (subscription.getObjectClass() == UniqueTournament.class
                            && match.getUniqueTournament().getId() == subscription.getObjectId())) {
                        isSubbed = true;
                        break;
                    }
                }
                holders.add(new MatchHolder(match, isSubbed ? 1 : 0));
            }
        }
        return holders;
    }

    /**
     * Reads this device's stored vote for the match in a transaction. The NONE default is replaced
     * by whatever the DAO returns.
     */
    private MatchPredictionHelper.MatchPrediction getMatchPrediction(Match match) {
        MatchPredictionHelper.MatchPrediction result = MatchPredictionHelper.MatchPrediction.NONE;
        matchDao.beginTransaction();
        try {
            result = matchDao.getPrediction(match.getId());
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
        }
        return result;
    }

    /**
     * A null remote result is returned without touching the store. Otherwise the match is saved
     * and read back, so the caller gets the stored form rather than the remote object.
     */
    public Match fetchMatchById(long id) throws IOException {
        Match match = remoteService.getMatchById(id);
        if (match != null) {
            matchDao.beginTransaction();
            try {
                matchDao.save(match);
                match = matchDao.getMatch(match.getId());
                matchDao.setTransactionSuccessful();
            } finally {
                matchDao.endTransaction();
            }
        }
        return match;
    }

    /**
     * A null tournament yields an empty list. Matches go through sortByKickoff before wrapping;
     * the cast requires the filtered collection to be a List, or a ClassCastException is thrown.
     */
    public Collection<MatchHolder> getMatchHoldersForTournament(UniqueTournament tournament) {
        if (tournament == null) {
            return new ArrayList<>();
        }
        Collection<MatchHolder> matchHolders;
        matchDao.beginTransaction();
        try {
            Collection<Match> matches = matchDao.getMatchesForTournament(tournament.getId());
            matches = ServiceKt.filterIdObjects(matches);
            sortByKickoff((List<Match>) matches);
            matchHolders = toMatchHolders(subscriptionDao, matches);
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
        }

        if (reporterSettings.reportScoresEnabled()) {
            for (MatchHolder matchHolder : matchHolders) {
                Match match = matchHolder.getMatch();
                if (match != null) {
                    MatchUtil.addUserScoresToMatch(match, new MatchStorageImpl(match.getId(), analyticsEngine));
                }
            }
        }

        return matchHolders;
    }

    /**
     * Combines remote prediction data with the locally stored vote. An IOException from the remote
     * call propagates.
     */
    public MatchPredictionHelper fetchMatchPrediction(Match match) throws IOException {
        MatchPredictionHelper matchPredictionHelper = remoteService.getPredictionsForMatch(match);
        matchPredictionHelper.setVote(getMatchPrediction(match));
        return matchPredictionHelper;
    }

    /**
     * The vote is sent remotely first, and only on success is it saved locally and set on the
     * returned helper. An IOException is logged and null is returned, with nothing saved.
     */
    public MatchPredictionHelper voteOnMatch(Match match, MatchPredictionHelper.MatchPrediction vote) {
        MatchPredictionHelper matchPredictionHelper = null;
        try {
            matchPredictionHelper = remoteService.voteOnMatch(match, vote);
            matchDao.beginTransaction();
            try {
                matchDao.savePrediction(match.getId(), vote);
                matchDao.setTransactionSuccessful();
            } finally {
                matchDao.endTransaction();
            }
            matchPredictionHelper.setVote(vote);
        } catch (IOException e) {
            Timber.tag("MatchService").e(e);
        }
        return matchPredictionHelper;
    }

    /**
     * Gathers three sections and tags each: followed matches, followed-team matches (always
     * fetched in TIME order), and followed-competition matches. A competition match is kept only
     * when its competition is followed and has a tournament, and it is then wrapped in an
     * ObjectMatchHolder with that tournament.
     */
    private Collection<MatchHolder> getCalendarMatchHolders(Date date, SortOrder sortOrder, CalendarSettings.FollowSortOrder followSortOrder) {

        Collection<MatchHolder> followedMatchHolders = getMatchHoldersOnDate(date);
        for (MatchHolder matchHolder : followedMatchHolders) {
            matchHolder.setCalendarSection(MatchHolder.CalendarSection.FOLLOWED_MATCHES);
        }

        Collection<MatchHolder> teamHolders = getMatchHoldersByTeamPriority(date, SortOrder.TIME);
        for (MatchHolder matchHolder : teamHolders) {
            matchHolder.setCalendarSection(MatchHolder.CalendarSection.FOLLOWED_TEAMS);
        }

        Collection<MatchHolder> competitionsMatchHolders = getFollowedMatchHolders(date, sortOrder, followSortOrder);

        Collection<MatchHolder> followedCompetitionMatchHolders = new ArrayList<>();

        for (MatchHolder matchHolder : competitionsMatchHolders) {
            Match match = matchHolder.getMatch();
            UniqueTournament uniqueTournament = null;
            if (match.isCompetitionFollowed()) {
                uniqueTournament = match.getUniqueTournament();

            }
            if (uniqueTournament != null) {
                followedCompetitionMatchHolders.add(new ObjectMatchHolder(uniqueTournament, matchHolder));
            }
        }


        for (MatchHolder matchHolder : followedCompetitionMatchHolders) {
            matchHolder.setCalendarSection(MatchHolder.CalendarSection.FOLLOWED_COMPETITIONS);
        }

        Collection<MatchHolder> result;

        // In TIME order the sections merge into one TreeSet sorted by the kickoff comparator, with
        // no headers. TreeSet.addAll keeps an existing equal element, so a match found in several
        // sections keeps the section added first: followed matches, then teams, then competitions.
        if (sortOrder == SortOrder.TIME) {
            result = new TreeSet<>(createKickoffComparator());
            result.addAll(followedMatchHolders);
            result.addAll(teamHolders);
            result.addAll(followedCompetitionMatchHolders);
        } else {

            // In other orders the sections stay in list order behind placeholder headers, each
            // carrying the size of the section it heads. The teams header and matches appear only
            // when isFollowedTeamsUnderCompetitions is set. The competition section gets two
            // headers, options first and then the title.
            result = new ArrayList<>();
            result.addAll(followedMatchHolders);

            if (calendarSettings.isFollowedTeamsUnderCompetitions()) {
                result.add(createPlaceholderMatchHolder(BaseListAdapter.FOLLOWED_TEAMS_HEADER_ID, teamHolders.size()));
                result.addAll(teamHolders);
            }

            result.add(createPlaceholderMatchHolder(BaseListAdapter.COMPETITIONS_OPTIONS_HEADER_ID, followedCompetitionMatchHolders.size()));
            result.add(createPlaceholderMatchHolder(BaseListAdapter.FOLLOWED_COMPETITIONS_HEADER_ID, followedCompetitionMatchHolders.size()));

            result.addAll(followedCompetitionMatchHolders);
        }

        return result;
    }

    /**
     * Sorts in place by kickoff, with null kickoffs first. Equal kickoffs are ordered by
     * tournament addon name when both names exist and differ. Otherwise a match for which
     * isAnyTeamFollowed is true is placed by the followed-team checks, and the rest compare equal
     * and keep their order.
     */
    private void sortByKickoff(List<Match> matches) {
        Collections.sort(matches, new Comparator<Match>() {

            @Override
            public int compare(Match lhs, Match rhs) {


                if (lhs.getKickoffAt() != null && rhs.getKickoffAt() != null) {
                    if (lhs.getKickoffAt().compareTo(rhs.getKickoffAt()) == 0) {

                        String tournamentNameLeft = null, tournamentNameRight = null;

                        if (lhs.getTournament() != null) {
                            tournamentNameLeft = lhs.getTournament().getAddonName();
                        }

                        if (rhs.getTournament() != null) {
                            tournamentNameRight = rhs.getTournament().getAddonName();
                        }

                        if (tournamentNameLeft != null
                                && tournamentNameRight != null
                                && tournamentNameLeft.compareTo(tournamentNameRight) != 0) {
                            return tournamentNameLeft.compareTo(tournamentNameRight);
                        } else {
                            if (lhs.isAnyTeamFollowed()) {
                                if (lhs.isTeamFollowed(lhs.getHomeTeam()) || lhs.isTeamFollowed(lhs.getAwayTeam())) {
                                    return -1;
                                }
                                if (rhs.isTeamFollowed(lhs.getHomeTeam()) || rhs.isTeamFollowed(lhs.getAwayTeam())) {
                                    return 1;
                                }
                                return 0;
                            }
                            return lhs.getKickoffAt().compareTo(rhs.getKickoffAt());
                        }
                    } else {
                        return lhs.getKickoffAt().compareTo(rhs.getKickoffAt());
                    }
                } else if (lhs.getKickoffAt() == null && rhs.getKickoffAt() == null) {
                    return 0;
                } else if (lhs.getKickoffAt() != null) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Updates the subscription through SubscriptionService using a bare Match that carries only
     * the id. Then it records the follow state through the DAO in its own transaction. Returns
     * true whenever no exception is thrown.
     */
    public boolean setMatchFollowed(Long matchId, boolean isFollowed) {
        IdObject match = new Match();
        match.setId(matchId);
        if (isFollowed) {
            subscriptionService.unsubscribe(match);
        } else {
            subscriptionService.resubscribe(match);
        }
        matchDao.beginTransaction();
        try {
            if (isFollowed) {
                matchDao.followMatch(matchId);
            } else {
                matchDao.unfollowMatch(matchId);
            }
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
        }
        return true;
    }

    /**
     * Returns whether a match is followed or not
     *
     * @param matchId
     * @return boolean
     */
    public boolean isMatchFollowed(Long matchId) {
        boolean isFollowed;
        matchDao.beginTransaction();
        try {
            isFollowed = matchDao.isMatchFollowed(matchId);
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
        }
        return isFollowed;
    }

    /**
     * getCalendarMatches fetch all matches on a specific date and put them in the correct order.
     *
     * @param date
     * @return list of matches
     */
    public Collection<MatchHolder> getCalendarMatches(Date date, CalendarSettings settings) {
        Collection<MatchHolder> matchHolders = new ArrayList<>();

        SortOrder sortOrder = settings.getSortOrder();


        Collection<MatchHolder> allFollowed = getCalendarMatchHolders(date, sortOrder, settings.getFollowSortOrder());
        Collection<MatchHolder> nonFollowedMatchHolders = getUnfollowedMatchHolders(date, sortOrder);

        // The followed header carries allFollowed.size(), which in non-TIME order also counts the
        // headers inside that part. The other-matches header carries the number of unfollowed
        // holders.
        MatchHolder optionsGlue = createPlaceholderMatchHolder(BaseListAdapter.FOLLOWED_HEADER_ID, allFollowed.size());
        MatchHolder otherMatchesGlue = createPlaceholderMatchHolder(BaseListAdapter.OTHER_MATCHES_HEADER_ID, nonFollowedMatchHolders.size());

        //Create sections
        matchHolders.add(optionsGlue);
        matchHolders.addAll(allFollowed);
        matchHolders.add(otherMatchesGlue);
        matchHolders.addAll(nonFollowedMatchHolders);

        // Placeholders also hold a Match, so they pass the null check and get user scores looked
        // up by their header id.
        if (reporterSettings.reportScoresEnabled()) {
            for (MatchHolder matchHolder : matchHolders) {
                Match match = matchHolder.getMatch();
                if (match != null) {
                    MatchUtil.addUserScoresToMatch(match, new MatchStorageImpl(match.getId(), analyticsEngine));
                }
            }
        }

        return matchHolders;
    }

    /**
     * Looks up each id separately in one transaction and skips ids with no stored match. The
     * result follows matchIds' iteration order, duplicate ids give duplicate holders, and no
     * filterIdObjects pass is applied.
     */
    public Collection<MatchHolder> getMatchHoldersByIds(Collection<Long> matchIds) {
        Collection<MatchHolder> matchHolders;

        matchDao.beginTransaction();
        try {

            Collection<Match> matches = new ArrayList<>();
            for (Long matchId : matchIds) {
                Match match = matchDao.getMatch(matchId);
                if (match != null) {
                    matches.add(match);
                }
            }

            matchHolders = toMatchHolders(subscriptionDao, matches);
            matchDao.setTransactionSuccessful();
        } finally {
            matchDao.endTransaction();
        }

        if (reporterSettings.reportScoresEnabled()) {
            for (MatchHolder matchHolder : matchHolders) {
                Match match = matchHolder.getMatch();
                if (match != null) {
                    MatchUtil.addUserScoresToMatch(match, new MatchStorageImpl(match.getId(), analyticsEngine));
                }
            }
        }

        return matchHolders;
    }

    /**
     * Builds a header row in the form of a match. Its id is a BaseListAdapter header id, its
     * kickoff is Date(0), and the second MatchHolder argument carries the item count of the
     * section it heads.
     */
    private MatchHolder createPlaceholderMatchHolder(long matchId, int sortKey) {
        Match match = new Match();
        match.setId(matchId);
        match.setKickoffAt(new Date(0));
        MatchHolder otherMatchesGlue = new MatchHolder(match, sortKey);
        return otherMatchesGlue;
    }

    /**
     * A null or empty id collection returns null without a remote call. Remote matches get sortKey
     * 0, 1, 2 and so on in returned order, and media counts from the store are merged in before
     * caching. An IOException is logged and null is returned, with nothing cached.
     */
    public Collection<Match> fetchHomeMatches(Collection<Long> matchIds) {
        if (matchIds == null || matchIds.size() == 0) {
            return null;
        }
        Collection<Match> matches;
        try {
            matches = remoteService.getHomeMatches(matchIds);

            int sortKey = 0;
            for (Match match : matches) {
                match.setSortKey(sortKey++);
            }

            matches = MatchServiceExtensionKt.addMediaCountFromDb(this, matches);
            cacheMatches(matches);
        } catch (IOException e) {
            Timber.tag("MatchService").e(e);
            return null;
        }

        return matches;
    }

    /** The stored matches of a team of the model.remote form (the older team pane's), as holders. */
    public Collection<MatchHolder> getMatchesForTeam(se.velrivik.livescore.model.remote.Team team) {
        // Only the id is copied into the legacy Team, since getMatchHoldersForTeam reads nothing
        // else from it.
        Team legacy = new Team();
        legacy.setId(team.getId());
        return getMatchHoldersForTeam(legacy);
    }

    /** Fetches a team's matches again into the store; a failed fetch keeps the stored ones. */
    public void invalidateMatches(se.velrivik.livescore.model.remote.Team team) {
        // A legacy Team holding just the id is enough, because fetchMatchesForTeam uses only
        // getId.
        Team legacy = new Team();
        legacy.setId(team.getId());
        try {
            fetchMatchesForTeam(legacy);
        } catch (IOException e) {
            Timber.w(e);
        }
    }

    /** The stored match holders of a competition (the competition pane's model.remote form). */
    public Collection<MatchHolder> getStoredFixtures(se.velrivik.livescore.model.remote.UniqueTournament competition) {
        // Only the id is copied, since getMatchHoldersForTournament reads nothing else from the
        // tournament.
        UniqueTournament legacy = new UniqueTournament();
        legacy.setId(competition.getId());
        return getMatchHoldersForTournament(legacy);
    }

    /** Fetches a competition's matches into the store; null when the fetch fails (the stored ones stay). */
    public Collection<Match> fetchFixtures(se.velrivik.livescore.model.remote.UniqueTournament competition) {
        UniqueTournament legacy = new UniqueTournament();
        legacy.setId(competition.getId());
        try {
            return fetchMatchesByUniqueTournament(legacy);
        } catch (IOException e) {
            Timber.w(e);
            return null;
        }
    }
}

package se.velrivik.livescore.remote;

import android.app.Application;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.analytics.crashlytics.Crashlytics;
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache;
import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.model.MatchPredictionHelper;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.model.TopScorer;
import se.velrivik.livescore.model.remote.old_entities.AppNews;
import se.velrivik.livescore.model.remote.old_entities.Country;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.PlayerInfo;
import se.velrivik.livescore.model.remote.old_entities.Season;
import se.velrivik.livescore.model.remote.old_entities.Stadium;
import se.velrivik.livescore.model.remote.old_entities.StartupGuideData;
import se.velrivik.livescore.model.remote.old_entities.TeamInfo;
import se.velrivik.livescore.model.remote.old_entities.TeamNewsItem;
import se.velrivik.livescore.model.remote.old_entities.TeamPageData;
import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.model.retrofit.MatchRemote;
import se.velrivik.livescore.remote.requests.AppNewsRequest;
import se.velrivik.livescore.remote.requests.AppPushRegistrationsRequest;
import se.velrivik.livescore.remote.requests.CategoriesRequest;
import se.velrivik.livescore.remote.requests.LeagueCupAssociationsRequest;
import se.velrivik.livescore.remote.requests.CountriesRequest;
import se.velrivik.livescore.remote.requests.MatchPredictionsRequest;
import se.velrivik.livescore.remote.requests.MatchRequest;
import se.velrivik.livescore.remote.requests.MatchesForTeamRequest;
import se.velrivik.livescore.remote.requests.PlayerBioRequest;
import se.velrivik.livescore.remote.requests.PlayerStatsRequest;
import se.velrivik.livescore.remote.requests.ProfileMatchRequest;
import se.velrivik.livescore.remote.requests.RegistrationPingRequest;
import se.velrivik.livescore.remote.requests.RemoveRegistrationsRequest;
import se.velrivik.livescore.remote.requests.StadiumRequest;
import se.velrivik.livescore.remote.requests.StartupGuideRequest;
import se.velrivik.livescore.remote.requests.PlayersSearchRequest;
import se.velrivik.livescore.remote.requests.SearchResponse;
import se.velrivik.livescore.remote.requests.TeamSearchRequest;
import se.velrivik.livescore.remote.requests.TeamsAndCompetitionsSearchRequest;
import se.velrivik.livescore.remote.requests.TeamColorsRequest;
import se.velrivik.livescore.remote.requests.TeamInfoRequest;
import se.velrivik.livescore.remote.requests.TeamNewsRequest;
import se.velrivik.livescore.remote.requests.TeamPageDataRequest;
import se.velrivik.livescore.remote.requests.TeamSeasonsRequest;
import se.velrivik.livescore.remote.requests.TeamTablesRequest;
import se.velrivik.livescore.remote.requests.PlayerTransferNewsRequest;
import se.velrivik.livescore.remote.requests.TeamTransferNewsRequest;
import se.velrivik.livescore.remote.requests.TeamTransferVotesRequest;
import se.velrivik.livescore.remote.requests.TeamsRequest;
import se.velrivik.livescore.remote.requests.ThemeDescriptionsRequest;
import se.velrivik.livescore.remote.requests.TournamentSeasonRequest;
import se.velrivik.livescore.remote.requests.TournamentTableRequest;
import se.velrivik.livescore.remote.requests.TournamentsRequest;
import se.velrivik.livescore.remote.requests.UniqueTournamentEffectiveTopScorersRequest;
import se.velrivik.livescore.remote.requests.UniqueTournamentMatchesRequest;
import se.velrivik.livescore.remote.requests.UniqueTournamentTablesRequest;
import se.velrivik.livescore.remote.requests.UniqueTournamentTopScorersRequest;
import se.velrivik.livescore.remote.requests.UniqueTournamentTransferNewsRequest;
import se.velrivik.livescore.remote.requests.UniqueTournamentsRequest;
import se.velrivik.livescore.sql.EtagDao;
import se.velrivik.livescore.theme.ForzaThemeDescription;
import se.velrivik.livescore.utils.locale.CountryHelper;
import se.velrivik.livescore.utils.network.AppIdProvider;

/**
 * Holds the collaborators that old-style requests need and passes them into each execute call. A
 * request writes the server clock back through putServerDate.
 */
@Deprecated
public class RemoteService {

	private final Application application;
	private final DateHolder dateHolder;
	private final AppIdProvider appIdProvider;
    private final Crashlytics crashlytics;
    private final AnalyticsEngine analyticsEngine;
    private final EtagDao etagDao;
    private final UserIdCache userIdCache;
    private final CountryHelper countryHelper;


    public RemoteService(Application application,
                         DateHolder dateHolder,
                         AppIdProvider appIdProvider,
                         Crashlytics crashlytics,
                         AnalyticsEngine analyticsEngine,
                         EtagDao etagDao,
                         UserIdCache userIdCache,
                         CountryHelper countryHelper) {
        this.application = application;
        this.dateHolder = dateHolder;
        this.appIdProvider = appIdProvider;
        this.crashlytics = crashlytics;
        this.analyticsEngine = analyticsEngine;
        this.etagDao = etagDao;
        this.userIdCache = userIdCache;
        this.countryHelper = countryHelper;
    }

    public Date getServerDate() {
		return dateHolder.getServerDate();
	}

    /**
     * Blocking call that builds the themes endpoint from the monorail id. It throws IOException on
     * a 4xx reply, a non-JSON 2xx reply or an unparsable Date header.
     */
    public Collection<ForzaThemeDescription> getThemes() throws IOException {
        ThemeDescriptionsRequest request = new ThemeDescriptionsRequest(application, appIdProvider.provideMonorailId());
        return request.execute(crashlytics,analyticsEngine,etagDao,this, userIdCache, countryHelper);
    }

    /** Blocking fetch of one stadium from the legacy API; throws IOException as getThemes does. */
    public Stadium getStadiumById(int stadiumId) throws IOException {
        StadiumRequest request = new StadiumRequest((ForzaApplication) application, stadiumId);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of the app's news from the legacy API; throws IOException as getThemes does. */
    public List<AppNews> getAppNewsList() throws IOException {
        AppNewsRequest request = new AppNewsRequest((ForzaApplication) application, appIdProvider.provideMonorailId());
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of every category from the legacy API; throws IOException as getThemes does. */
    public Collection<Category> getCategories() throws IOException {
        CategoriesRequest request = new CategoriesRequest((ForzaApplication) application);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of every country from the legacy API; throws IOException as getThemes does. */
    public Collection<Country> getCountries() throws IOException {
        CountriesRequest request = new CountriesRequest((ForzaApplication) application);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of a player's bio from the legacy API; throws IOException as getThemes does. */
    public PlayerInfo.PlayerBio getPlayerBio(Long playerId) throws IOException {
        PlayerBioRequest request = new PlayerBioRequest((ForzaApplication) application, playerId);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of a player's current season stats from the legacy API; throws IOException as getThemes does. */
    public PlayerInfo.PlayerStats getPlayerStats(Long playerId) throws IOException {
        PlayerStatsRequest request = new PlayerStatsRequest((ForzaApplication) application, playerId);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of every tournament from the legacy API; throws IOException as getThemes does. */
    public Collection<Tournament> getTournaments() throws IOException {
        TournamentsRequest request = new TournamentsRequest((ForzaApplication) application);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of a tournament's current table from the legacy API, its rows' teams as stored. */
    public TournamentTable getTableForTournament(Tournament tournament) throws IOException {
        TournamentTableRequest request = new TournamentTableRequest((ForzaApplication) application, tournament);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of every unique tournament from the legacy API; throws IOException as getThemes does. */
    public Collection<UniqueTournament> getUniqueTournaments() throws IOException {
        UniqueTournamentsRequest request = new UniqueTournamentsRequest((ForzaApplication) application);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of a unique tournament's tables; the flags say whether their tournament and teams are looked up as stored. */
    public Collection<TournamentTable> getTablesForUniqueTournament(UniqueTournament uniqueTournament, boolean loadTournament, boolean loadTeams) throws IOException {
        UniqueTournamentTablesRequest request = new UniqueTournamentTablesRequest((ForzaApplication) application, uniqueTournament, loadTournament, loadTeams);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of a unique tournament's current top scorers from the legacy API. */
    public Collection<TopScorer> getTopScorers(se.velrivik.livescore.model.remote.UniqueTournament uniqueTournament) throws IOException {
        UniqueTournamentTopScorersRequest request = new UniqueTournamentTopScorersRequest((ForzaApplication) application, uniqueTournament);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of a unique tournament's current goal frequency list (minutes per goal) from the legacy API. */
    public Collection<TopScorer> getEffectiveTopScorers(se.velrivik.livescore.model.remote.UniqueTournament uniqueTournament) throws IOException {
        UniqueTournamentEffectiveTopScorersRequest request = new UniqueTournamentEffectiveTopScorersRequest((ForzaApplication) application, uniqueTournament);
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of a unique tournament's current season from the legacy API. */
    public Season getSeasonForTournament(UniqueTournament uniqueTournament) throws IOException {
        TournamentSeasonRequest request = new TournamentSeasonRequest((ForzaApplication) application, uniqueTournament.getId());
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of every team from the legacy API; throws IOException as getThemes does. */
    public Collection<Team> getTeams() throws IOException {
        return new TeamsRequest((ForzaApplication) application).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of the suit colours of every team from the legacy API. */
    public Collection<Team> getTeamColors() throws IOException {
        return new TeamColorsRequest((ForzaApplication) application).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of the current tables of the team's competitions (rows carrying their teams' ids). */
    public Collection<TournamentTable> getTablesForTeam(Team team) throws IOException {
        return new TeamTablesRequest((ForzaApplication) application, team).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of a team's info: league position, previous, current and next match, manager. */
    public TeamInfo getTeamInfo(Team team) throws IOException {
        return new TeamInfoRequest((ForzaApplication) application, team).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of a team's seasons from the legacy API. */
    public Collection<Season> getSeasonsForTeam(Team team) throws IOException {
        return new TeamSeasonsRequest((ForzaApplication) application, team.getId()).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of a team's news in the language. */
    public Collection<TeamNewsItem> fetchNewsForTeam(long teamId, String language) throws IOException {
        return new TeamNewsRequest((ForzaApplication) application, teamId, language).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of a team's page data. */
    public TeamPageData getTeamPageData(Team team) throws IOException {
        return new TeamPageDataRequest((ForzaApplication) application, team).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Sends the subscriptions of the push token (a reset when a reason is given); they come back with their server uuids. */
    public Collection<Subscription<? extends IdObject>> addSubscriptions(String registrationId, Collection<Subscription<? extends IdObject>> subscriptions, String resetReason) throws IOException {
        return addSubscriptions(registrationId, subscriptions, resetReason, null);
    }

    /** The same, linking the token to the one used before it. */
    public Collection<Subscription<? extends IdObject>> addSubscriptions(String registrationId, Collection<Subscription<? extends IdObject>> subscriptions, String resetReason, String previousRegistrationId) throws IOException {
        return new AppPushRegistrationsRequest((ForzaApplication) application, registrationId, subscriptions, resetReason, previousRegistrationId,
                appIdProvider.provideMonorailId(), countryHelper).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Removes the subscriptions of the push token on the server. */
    public Collection<Subscription<? extends IdObject>> removeSubscriptions(String registrationId, Collection<Subscription<? extends IdObject>> subscriptions) throws IOException {
        return new RemoveRegistrationsRequest((ForzaApplication) application, registrationId, subscriptions, appIdProvider.provideMonorailId())
                .execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Pings the server with the push token; true when it asks for the subscriptions to be uploaded again. */
    public boolean sendRegistrationPing(String registrationId) throws IOException {
        Boolean reset = new RegistrationPingRequest((ForzaApplication) application, registrationId, appIdProvider.provideMonorailId(), countryHelper)
                .execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
        return reset != null && reset;
    }

    /** Blocking fetch of a match by id from the legacy API, its teams and competition as stored. */
    public Match getMatchById(long matchId) throws IOException {
        return new MatchRequest((ForzaApplication) application, matchId).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of the matches of a unique tournament. */
    public Collection<Match> getMatchesInUniqueTournament(long uniqueTournamentId) throws IOException {
        return new UniqueTournamentMatchesRequest((ForzaApplication) application, uniqueTournamentId).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of a team's matches. */
    public Collection<Match> getMatchesForTeam(long teamId) throws IOException {
        return new MatchesForTeamRequest((ForzaApplication) application, teamId).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /**
     * The home list's matches: the followed teams' matches as the profile request gives them (the home
     * repository passes the favourite team ids, as ProfileMatchRequest takes them).
     */
    public Collection<Match> getHomeMatches(Collection<Long> teamIds) throws IOException {
        return new ProfileMatchRequest((ForzaApplication) application, teamIds).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** A team's transfer news (the items' teams as the device stores them). */
    public Collection<TransferNewsItem> getTransferNewsForTeam(se.velrivik.livescore.model.remote.Team team) throws IOException {
        return new TeamTransferNewsRequest((ForzaApplication) application, team).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** The like and dislike counts of a team's transfer news. */
    public Collection<TransferNewsItem.TransferVoteResult> getTransferVotesForTeams(se.velrivik.livescore.model.remote.Team team) throws IOException {
        return new TeamTransferVotesRequest((ForzaApplication) application, team).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Sends the user's like or dislike of an item of the team's transfer news; the counts come back with it. */
    public Collection<TransferNewsItem.TransferVoteResult> voteOnTransferRumour(Long newsId, boolean agree, se.velrivik.livescore.model.remote.Team team) throws IOException {
        return new TeamTransferVotesRequest((ForzaApplication) application, team, newsId, agree).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** A competition's transfer news, each item tagged with the competition. */
    public Collection<TransferNewsItem> getTransferNewsForCompetition(se.velrivik.livescore.model.remote.UniqueTournament tournament) throws IOException {
        return new UniqueTournamentTransferNewsRequest((ForzaApplication) application, tournament).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** A player's transfer news (the items' teams as the device stores them). */
    public Collection<TransferNewsItem> getTransferNewsForPlayer(Long playerId) throws IOException {
        return new PlayerTransferNewsRequest((ForzaApplication) application, playerId).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** A team's fan approval: the chairman's, coach's and squad's yes and no counts (ApprovalService). */
    public se.velrivik.livescore.model.remote.TeamApproval getTeamApproval(se.velrivik.livescore.model.remote.Team team) throws IOException {
        return execute(new se.velrivik.livescore.remote.requests.TeamApprovalRequest((ForzaApplication) application, team));
    }

    /**
     * Sends the user's vote on one of the team's approvals (ApprovalService's votes); true once answered, false
     * when the send failed (logged; the single votes declare no IOException).
     */
    public boolean voteOnTeamApproval(se.velrivik.livescore.model.remote.Team team, boolean followed, String approvalType,
                                      String source, Long matchId, Boolean vote) {
        try {
            return execute(new se.velrivik.livescore.remote.requests.TeamApprovalVoteRequest((ForzaApplication) application,
                    team, followed, approvalType, source, matchId, vote));
        } catch (IOException e) {
            se.velrivik.livescore.misc.ForzaLogger.logException(e);
            return false;
        }
    }

    /** Runs a request of the older JSON service (JsonRemoteService) as this service runs its own. */
    public <O> O execute(se.velrivik.livescore.remote.requests.JsonRemoteRequest<O> request) throws IOException {
        return request.execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of the match's prediction counts. */
    public MatchPredictionHelper getPredictionsForMatch(Match match) throws IOException {
        return new MatchPredictionsRequest((ForzaApplication) application, match).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Sends the user's vote on the match; the counts come back with it. */
    public MatchPredictionHelper voteOnMatch(Match match, MatchPredictionHelper.MatchPrediction vote) throws IOException {
        return new MatchPredictionsRequest((ForzaApplication) application, match, vote).execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking search of teams and competitions for the search screen (POST /search). */
    public SearchResponse getGlobalSearchResults(String query, SearchMetaData metaData) throws IOException {
        return new TeamsAndCompetitionsSearchRequest((ForzaApplication) application, query, metaData)
                .execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /**
     * Blocking search for the calendar's edit screen: what it edits, teams and competitions, through the
     * same request as the search screen.
     */
    public SearchResponse getEditCalendarSearchResults(String query, SearchMetaData metaData) throws IOException {
        return getGlobalSearchResults(query, metaData);
    }

    /** Blocking search of teams alone for the home tab's edit screen (POST /search/teams). */
    public SearchResponse getEditHomeSearchResults(String query, SearchMetaData metaData) throws IOException {
        return new TeamSearchRequest((ForzaApplication) application, query, metaData)
                .execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking search of players for the search screen's players mode (POST /search/players). */
    public SearchResponse getPlayerSearchResults(String query, SearchMetaData metaData) throws IOException {
        return new PlayersSearchRequest((ForzaApplication) application, query, metaData)
                .execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Blocking fetch of the startup guide's data (the user's country and its suggested teams and competitions). */
    /**
     * Blocking fetch of each league's associated cups. Nothing in the app holds an app config id, so
     * the request's path takes none (its "null" segment).
     */
    public Collection<se.velrivik.livescore.model.remote.old_entities.LeagueCupAssociation> getLeagueCupAssociations() throws IOException {
        return new LeagueCupAssociationsRequest((ForzaApplication) application, null)
                .execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    public StartupGuideData getStartupGuideData() throws IOException {
        return new StartupGuideRequest((ForzaApplication) application)
                .execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /**
     * The matches of the date's local day (the device's time zone) from the legacy API, as an observable of the
     * raw response (the caller stores its ETag). Nothing is sent until it is subscribed.
     */
    public Observable<Response<Collection<MatchRemote>>> getMatchesForDateRetrofit(Date date) throws IOException {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        int offsetMinutes = java.util.TimeZone.getDefault().getOffset(date.getTime()) / 60000;
        String offset = String.format(java.util.Locale.US, "%s%02d:%02d", offsetMinutes < 0 ? "-" : "+", Math.abs(offsetMinutes) / 60, Math.abs(offsetMinutes) % 60);
        return ((ForzaApplication) application).getLegacyService().getMatchesForDate(day.format(date), offset);
    }

    /**
     * The World Cup's matches (competition 16, the one WorldCupRepository shows) from the legacy API, as
     * getMatchesForDateRetrofit gives a day's; sent off the caller's thread once subscribed.
     */
    public Single<Response<Collection<MatchRemote>>> getWorldCupMatches() {
        return ((ForzaApplication) application).getLegacyService().getMatchesOfUniqueTournament(16L).subscribeOn(Schedulers.io());
    }

    /** The matches not started yet from the legacy API, as getMatchesForDateRetrofit gives a day's. */
    public Observable<Response<Collection<MatchRemote>>> getUpcomingMatchesRetrofit() {
        return ((ForzaApplication) application).getLegacyService().getUpcomingMatches();
    }

	/**
	 * Called by RemoteRequest.execute with the parsed Date response header after a 2xx or 304
	 * reply.
	 */
	public void putServerDate(Date date) {
		dateHolder.setServerDate(date);
	}

    /**
     * The older ad server's batch request (from BatchAdRequestHandler and the pending
     * PromotionsAdController): that ad server is not reached here, so every request answers no fill.
     */
    public Collection<se.velrivik.livescore.ads.AdzerkAd> requestAds(Collection<se.velrivik.livescore.ads.controllers.AdController> controllers, se.velrivik.livescore.model.remote.old_entities.AdzerkConfig config) {
        return new java.util.ArrayList<>();
    }
    /** The match's pre-match questions (QuestionService.fetchPreMatchQuestions); throws IOException as getThemes does. */
    public Collection<se.velrivik.livescore.model.remote.ForzaQuestion> getPreMatchQuestion(se.velrivik.livescore.model.remote.Match match) throws IOException {
        return new se.velrivik.livescore.remote.requests.MatchPrematchQuestionsRequest((ForzaApplication) application, match)
                .execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** The vote counts of the match's questions' answers, by question id; throws IOException as getThemes does. */
    public android.support.v4.util.LongSparseArray<Collection<se.velrivik.livescore.model.remote.ForzaQuestion.Answer>> getQuestionVotesForMatch(se.velrivik.livescore.model.remote.Match match) throws IOException {
        return new se.velrivik.livescore.remote.requests.MatchQuestionResultsRequest((ForzaApplication) application, match)
                .execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }

    /** Sends the voter's answer to a question (QuestionService.submitVote); throws IOException as getThemes does. */
    public void voteOnForzaQuestion(se.velrivik.livescore.model.ForzaQuestionVote vote, se.velrivik.livescore.model.remote.Team team) throws IOException {
        new se.velrivik.livescore.remote.requests.ForzaQuestionVoteRequest((ForzaApplication) application, vote, team)
                .execute(crashlytics, analyticsEngine, etagDao, this, userIdCache, countryHelper);
    }
}

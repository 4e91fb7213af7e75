/*
 * Shows one match's details in a tabbed pager, as a dimmed floating popup on tablets and locked to
 * portrait on phones. onCreate reads the match from saved state or the launching intent, loads an
 * ad, sets the title and registers callbacks. refreshData fetches live feed, notifications,
 * prediction, polls, metadata and stadium through the application's services, then loadMatchData
 * reads them back, picks a favourite team and a postmatch question, and hands the results to an
 * updater run on the UI thread. Voting, answering and team loading each start an async task that
 * gets this activity.
 */
package se.velrivik.livescore.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ActionProvider;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.actionbar.MatchInfoNotificationProvider;
import se.velrivik.livescore.adapters.TabAdapter;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.AppLogger;
import se.velrivik.livescore.misc.LayoutUtils;
import se.velrivik.livescore.model.ForzaPoll;
import se.velrivik.livescore.model.MatchMetaData;
import se.velrivik.livescore.model.MatchPrediction;
import se.velrivik.livescore.model.QuestionAnswer;
import se.velrivik.livescore.model.remote.ForzaQuestion;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.LiveTableMetaData;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.MatchExtras;
import se.velrivik.livescore.model.remote.MatchLineup;
import se.velrivik.livescore.model.remote.MatchLiveFeed;
import se.velrivik.livescore.model.remote.PollData;
import se.velrivik.livescore.model.remote.Stadium;
import se.velrivik.livescore.model.remote.Stat;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.TeamApproval;
import se.velrivik.livescore.palette.ForzaPalette;
import se.velrivik.livescore.service.FollowService;
import se.velrivik.livescore.service.MatchDataService;

/**
 * Acts as the MatchInfo source for the pager: getters return fields, several interface callbacks
 * have empty bodies, and getPalette, getPrimaryExtras and getSecondaryExtras return null.
 */
public class ExperimentalMatchInfoActivity extends FloatingViewPagerActivity implements MatchInfo {

	/**
	 * Cached favourite team. Once set, findFavouriteTeam returns it unchanged, so a random pick
	 * made for a match where both sides are followed stays fixed.
	 */
	Team favouriteTeam;

	public ExperimentalMatchInfoActivity() {
		super("matchinfo");
		
		// Runs in the constructor, so the init callback is queued before the create callback that
		// onCreate adds.
		initListener();
		
	}
	/** Views */
	public ViewGroup adContainer;

	/** Picasso **/
	private Picasso picasso;
	private MatchPrediction prediction;
	private PollData pollData;
	MatchDataService dataService;
	Match match;
	Collection goals;
	Collection incidents;
	Collection commentaries;
	Collection videos;
	Collection statistics;
	TeamApproval approval;
	MatchLineup lineup;
	MatchMetaData matchMetaData;

	/**
	 * Starts at NONE, so the first updatePostmatchQuestion always runs determinePostmatchQuestion.
	 */
	private PostmatchQuestion postmatchQuestion = PostmatchQuestion.NONE;

	private Stadium stadium;
	private MenuItem menuItem;
	
	/** Postmatch questions to show **/
	private List questionList = new ArrayList();
	
	ForzaPoll forzaPoll;
	/**
	 * Set in onCreate with a default of 0 when the intent has no "questionId" extra, so it is not
	 * null after onCreate.
	 */
	private Long questionId;
	Collection eventList; 

	private View.OnClickListener clickListener = new ExpMatchInfoClickListener(this);
	LiveTableMetaData tableMetaData;
	/**
	 * Read by updateTabColors to choose the notification status shown by the action provider.
	 */
	Collection notifiedMatches;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Window features are set before super.onCreate because Android accepts
		// requestWindowFeature only before content is added.
		if(LayoutUtils.isTablet(this)){
			requestWindowFeature(Window.FEATURE_ACTION_BAR);
	        // Dims the activity behind at half strength, keeps this window fully opaque, and sizes
	        // it from the tablet popup dimensions.
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	        WindowManager.LayoutParams param = getWindow().getAttributes();
	        param.alpha = 1.0f;
	        param.dimAmount = 0.5f;
	        getWindow().setAttributes(param);
	        getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.tablet_popup_width), getResources().getDimensionPixelSize(R.dimen.tablet_popup_height));
		}
		
		super.onCreate(savedInstanceState);
		updateTabsEnabledness(getForzaApplication().getTabService().getEnabledTabs());

		LayoutInflater inflater = getLayoutInflater();
		ViewGroup tabletHolder = (ViewGroup) findViewById(R.id.content_container);
		// Inflated with attachToRoot false and then added explicitly, so the layout params come
		// from the container but the view is attached only once.
		ViewGroup l = (ViewGroup) inflater.inflate(R.layout.experimental_matchinfo_content, tabletHolder, false);

		tabletHolder.addView(l);
		
		AppLogger.debug("expmatch", l + "");
		
		if(LayoutUtils.isPhone(this)){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		this.adContainer = (ViewGroup) findViewById(R.id.ad_container);

		// If no usable match is found, this calls finish() but does not return, so the steps below
		// still run. The title block below checks every link for null.
		readMatchFromIntent(savedInstanceState, getIntent());

		getForzaApplication().getAdService().loadAd(this, match, adContainer, new ExpMatchInfoAdListener(this));

		picasso = getForzaApplication().getPicasso();

		if (match != null && match.getHomeTeam() != null && match.getHomeTeam().getDisplayName(this) != null && match.getAwayTeam() != null
				&& match.getAwayTeam().getDisplayName(this) != null) {
			setTitle(match.getHomeTeam().getDisplayName(this) + " - " + match.getAwayTeam().getDisplayName(this));
		}

		// Only on a fresh start, so recreating the activity after rotation does not run the URL
		// action again. It is posted on the pager with a 1000 ms delay.
		if (savedInstanceState == null && getIntent() != null && getIntent().getStringExtra("URL") != null && findViewById(R.id.pager) != null) {
			findViewById(R.id.pager).postDelayed(new ExpMatchInfoUrlRunnable(this), 1000);
		}

		questionId = getIntent().getLongExtra("questionId", 0L);
		
		addCallback(new ExpMatchInfoCreateCallback(this));	
	}


	@Override
	protected int getSelectedTabIndex() {
		// The "tab" extra holds a fragment Class. The index of the first MatchInfoTab whose
		// fragment equals it is returned. With no extra, or no match, EVENTS is selected.
		if (getIntent().hasExtra("tab")) {
			Class clazz = (Class) getIntent().getSerializableExtra("tab");

			for (int i = 0; i < MatchInfoTab.values().length; i++) {
				if (clazz.equals(MatchInfoTab.values()[i].getFragment())) {
					return i;
				}
			}
		}
		return MatchInfoTab.EVENTS.ordinal();
	}

	@Override
	protected void addTabs(ViewPager viewPager, TabAdapter adapter) {
		// Adds one tab per enum value in declaration order, so a tab's pager index equals its
		// ordinal, which getSelectedTabIndex relies on.
		for (MatchInfoTab possibleTab : MatchInfo.MatchInfoTab.values()) {
			Bundle bundle = null;

			// A tab gets an arguments bundle only when both its key and its value are non-null.
			// Otherwise null is passed.
			if (possibleTab.getArgumentKey() != null && possibleTab.getArgumentValue() != null) {
				bundle = new Bundle();
				bundle.putString(possibleTab.getArgumentKey(), possibleTab.getArgumentValue());
			}
			adapter.addTab(getString(possibleTab.getNameResource()), possibleTab.getIconRes(), possibleTab.getFragment(), bundle);
		}
	}

	@Override
	public Match getMatch(){
		return match; 
	}
	
	private void initListener(){
		
		super.addCallback(new ExpMatchInfoInitCallback(this));
	}
	// ********************************************* //
	// Data methods
	// ********************************************* //

	@Override
	public void refreshData(boolean skipAdFetch) throws IOException {

		// live feed
		Collection liveFeed = getForzaApplication().getLiveFeedService().fetchLiveFeed(match);

		// Notified matches
		getForzaApplication().getNotificationService().fetchNotifications(match);

		// prediction
		setPrediction(getForzaApplication().getMatchService().fetchPrediction(match));

		// poll data
		if (pollData == null) {
			// Poll data is fetched only once. Later refreshes keep the first non-null result.
			setPollData(getForzaApplication().getPollDataService().getPollData(match));
		}
		
		// match meta data
		MatchMetaData matchMetaData = getForzaApplication().getMatchMetaDataService().getMatchMetaData(match);

		if (matchMetaData != null) {
			// The result is stored in the field, so later calls return this team without resolving
			// it again.
			favouriteTeam = findFavouriteTeam(matchMetaData.getFavouriteTeamId());

		}

		// Lets check how the favourite team has been playing of late
		TeamApproval teamApproval = null;

		// Approval is fetched only for a played match with a known favourite team. Otherwise
		// updateApproval(null) clears any earlier approval.
		if (match != null && match.hasBeenPlayed() && favouriteTeam != null) {
			teamApproval = getForzaApplication().getMatchMetaDataService().getTeamApproval(favouriteTeam);
		}

		updateApproval(teamApproval);
		
		// Fetch the stadium
		for (Object o : liveFeed) {
			if (o instanceof MatchLiveFeed) {
				MatchLiveFeed matchLiveFeed = (MatchLiveFeed) o;
				// Fetches the stadium for every MatchLiveFeed entry. loadMatchData later reads it
				// back with getStadium.
				getForzaApplication().getStadiumService().fetchStadium(matchLiveFeed.getStadiumId());
			}
		}

		// Commentaries are fetched only when skipAdFetch is true, using the current eventList.
		if (skipAdFetch) {
			getForzaApplication().getCommentaryService().fetchCommentaries(match, eventList);

		}

		// Runs after all fetches above, so the getters it calls see this refresh's data.
		loadMatchData();

	}

	/**
	 * Resolves the team in this order: the cached field; then the side whose id equals
	 * favoriteTeamId, if that side is followed; then the only followed side; otherwise, if
	 * isAnyTeamFollowed holds, a random side. Returns null when no team qualifies. Example: the id
	 * equals the away team's id and the away team is followed, so the away team is returned at
	 * once. The caller stores it in the field.
	 */
	public Team findFavouriteTeam(Long favoriteTeamId) {

		Team favouriteTeam = null;

		if (this.favouriteTeam != null) {
			favouriteTeam = this.favouriteTeam;
		} else {
			if (favoriteTeamId != null && match.isAnyTeamFollowed() && match != null && match.getHomeTeam() != null
					&& match.getAwayTeam() != null) {

				if (match.getHomeTeam().getId() == favoriteTeamId && match.isHomeTeamFollowed()) {
					return match.getHomeTeam();
				}
				if (match.getAwayTeam().getId() == favoriteTeamId && match.isAwayTeamFollowed()) {
					return match.getAwayTeam();
				}
			}

			if (match != null && match.isAnyTeamFollowed() && match.getHomeTeam() != null && match.getAwayTeam() != null) {
				if (match.isHomeTeamFollowed() && !match.isAwayTeamFollowed()) {
					favouriteTeam = match.getHomeTeam();
				} else if (!match.isHomeTeamFollowed() && match.isAwayTeamFollowed()) {
					favouriteTeam = match.getAwayTeam();
				}

				else {
					// A coin flip between home and away. Callers cache the result, so the choice
					// does not change on later refreshes.
					if (new Random().nextBoolean()) {
						favouriteTeam = match.getHomeTeam();
					} else {
						favouriteTeam = match.getAwayTeam();
					}
				}
			}
		}

		return favouriteTeam;

	}

	/**
	 * Reads back, through the services' get methods, the data that refreshData's fetch calls
	 * requested. Each value is held in a final local so it can be passed to the UI-thread updater.
	 */
	public void loadMatchData() {

		// Loading all data we need
		final Collection liveFeed = getForzaApplication().getLiveFeedService().getLiveFeed(match);
		final Collection liveNotifiedMatches = getForzaApplication().getNotificationService().getNotifications(match);
		final Match updatedMatch = getForzaApplication().getMatchService().getMatch(match.getId());
		final MatchLineup matchLineup = getForzaApplication().getLiveFeedService().getLineup(match);
		final Collection stats = getForzaApplication().getLiveFeedService().getStats(match);
		final Collection matchIncidents = getForzaApplication().getLiveFeedService().getIncidents(match);
		final Collection followedItems = collectFollowedItems(match);
		final MatchMetaData matchMetaData = getForzaApplication().getMatchMetaDataService().getMatchMetaData(match);
		final ForzaPoll forzaPoll = getForzaApplication().getForzaPollService().getForzaPoll(match);
		final Collection commentaries = getForzaApplication().getCommentaryService().getCommentaries(match);
		final LiveTableMetaData tableMetaData = getForzaApplication().getLiveFeedService().getTableMetaData(match);

		// Stadium
		for (Object o : liveFeed) {
			if (o instanceof MatchLiveFeed) {
				MatchLiveFeed matchLiveFeed = (MatchLiveFeed) o;

				// If the live feed holds several MatchLiveFeed entries, the stadium of the last
				// one is kept.
				stadium = getForzaApplication().getStadiumService().getStadium(matchLiveFeed.getStadiumId());

			}
		}

		if (updatedMatch != null && updatedMatch.getHomeTeam() != null && updatedMatch.getAwayTeam() != null) {
			// Replaces the match's team objects with the TeamService versions of those teams.
			updatedMatch.setHomeTeam(getForzaApplication().getTeamService().getTeam(updatedMatch.getHomeTeam()));
			updatedMatch.setAwayTeam(getForzaApplication().getTeamService().getTeam(updatedMatch.getAwayTeam()));
		}

		// Stamps each stat with this match's id and skips null entries.
		if (stats != null) {
			for (Object stat : stats) {
				if (stat != null) {
					((Stat) stat).setMatchId(match.getId());
				}
			}
		}

		if (matchMetaData != null) {
			favouriteTeam = findFavouriteTeam(matchMetaData.getFavouriteTeamId());
		}

		// Passes the approval field, which updateApproval set during refreshData, not a value read
		// in this method.
		updatePostmatchQuestion(updatedMatch, approval, matchMetaData, forzaPoll, matchIncidents);

		// All locals are handed together to an updater on the UI thread, which keeps the
		// background thread away from views.
		runOnUiThread(new ExpMatchInfoDataUpdater(this, liveNotifiedMatches, liveFeed, updatedMatch, matchLineup, stats,
				matchIncidents, followedItems, matchMetaData, forzaPoll, commentaries, tableMetaData));

	}

	public void readMatchFromIntent(Bundle bundle, Intent intent) {
		// A saved-state bundle takes priority over the intent, so a restored activity uses the
		// match it saved.
		match = bundle != null ? (Match) bundle.getSerializable("match") : (Match) intent.getSerializableExtra("match");

		// An id of 0 is treated the same as a missing match.
		if (match == null || match.getId() == 0) {
			AppLogger.error("No match", "We have no match!");
			finish();

		}

	}

	@Override
	public PollData getPollData() {
		return pollData;
	}

	@Override
	public Collection getIncidents() {
		return incidents;
	}

	@Override
	public Collection getCommentaries() {
		return commentaries;
	}

	@Override
	public MatchPrediction getPrediction() {
		return prediction;
	}

	@Override
	public MatchLineup getLineup() {
		return lineup;
	}

	@Override
	public Collection getGoals() {
		return goals;
	}

	@Override
	public Collection getStatistics() {
		return statistics;
	}

	@Override
	public Collection getVideos() {
		return videos;
	}

	@Override
	public ForzaPalette getPalette() {
		return null;
	}

	@Override
	public void setPrediction(MatchPrediction prediction) {
		this.prediction = prediction;
	}

	public void setPollData(PollData pollData) {
		this.pollData = pollData;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public int getPagerHeight() {
		// Returns 0 until the pager has been laid out.
		return findViewById(R.id.pager).getHeight();
	}

	@Override
	public Picasso getPicasso() {
		// Reads Picasso again if called before onCreate has assigned it.
		if (picasso == null) {
			picasso = getForzaApplication().getPicasso();
		}
		return picasso;
	}

	@Override
	public TeamApproval getApproval() {
		return approval;
	}

	@Override
	public void loadTeam(Team team) {
		new ExpMatchInfoTeamTask(this, team).execute(new Void[0]);
	}

	@Override
	public Team getFavouriteTeam() {
		// Unlike findFavouriteTeam, this only compares the favouriteTeamId in the matchMetaData
		// field with each side's id. It ignores which teams are followed and never picks at
		// random. It returns null when the field is unset or no id matches.
		Team favouriteTeam = null;
		if (matchMetaData != null && matchMetaData.getFavouriteTeamId() != null) {
			if (match != null && match.getHomeTeam() != null && match.getHomeTeam().getId() == matchMetaData.getFavouriteTeamId()) {
				favouriteTeam = match.getHomeTeam();
			} else if (match != null && match.getAwayTeam() != null && match.getAwayTeam().getId() == matchMetaData.getFavouriteTeamId()) {
				favouriteTeam = match.getAwayTeam();
			}
		}
		return favouriteTeam;
	}

	@Override
	public void refreshApproval() {
		new ExpMatchInfoApprovalTask(this).execute(new Void[0]);
	}

	@Override
	public void vote(final ArrayList list, final boolean skipRefresh) {

		// Log Vote
		AmazonHelper.logEvent(this, AmazonHelper.Event.VOTE, AmazonHelper.Attribute.FORZA90, Long.valueOf(LayoutUtils.countAnswers(list)));

		// The approval refresh task is started before the vote task.
		refreshApproval();

		new ExpMatchInfoVoteTask(this, list, skipRefresh).execute(new Void[0]);

	}

	@Override
	public PostmatchQuestion getPostmatchQuestion() {
		return postmatchQuestion;
	}

	@Override
	public List getQuestionList() {
		return questionList;
	}

	@Override
	public void selectTab(Integer index) {
	}

	@Override
	public void onStatsLoaded() {
	}

	@Override
	public void onLineupLoaded() {
	}

	@Override
	public void onEventsLoaded() {
	}

	@Override
	public void onMatchUpdated(Match match) {
	}

	@Override
	public void onDataLoaded() {
	}

	@Override
	public void voteOnQuestion(PostmatchQuestion question, final boolean vote) {

		// Set the user's vote locally
		switch (question) {
		case MANAGER_CONFIDENCE:
			approval.getManagerApproval().setUserVote(vote);
			break;

		case CHAIRMAN_CONFIDENCE:
			approval.getChairmanApproval().setUserVote(vote);
			break;

		case SQUAD_CONFIDENCE:
			approval.getSquadApproval().setUserVote(vote);
			break;

		}

		new ExpMatchInfoQuestionVoteTask(this, question, vote).execute(new Void[0]);
	}

	@Override
	public void setApproval(final TeamApproval approval) {

		// The field is set before the save task starts, so getApproval returns the new value at
		// once.
		this.approval = approval;

		new ExpMatchInfoSaveApprovalTask(this, approval).execute(new Void[0]);
	}

	@Override
	public void onTabVisibilityChanged(int position, boolean visible) {
	}

	@Override
	public void onTabSelectionChanged(int position, boolean selected) {
	}

	@Override
	public void setPostmatchQuestion(PostmatchQuestion postmatchQuestion) {
		this.postmatchQuestion = postmatchQuestion;

		// The fragment at pager position 2 is cast to PollFragment and refreshed if it exists.
		PollFragment frag = (PollFragment) getSupportFragmentManager().findFragmentByTag(getFragmentTag(2));
		if (frag != null) {
			frag.refresh();
		}

	}

	@Override
	public Team getForzaPollTeam() {

		return forzaPoll != null ? forzaPoll.getTeam() : null;
	}

	@Override
	public void loadTeamData(Team team) {

		new ExpMatchInfoTeamDataTask(this, team).execute(new Void[0]);
	}

	@Override
	public void refreshPolls() {

		new ExpMatchInfoPollTask(this).execute(new Void[0]);

	}

	@Override
	public LiveTableMetaData getTableMetaData() {
		return tableMetaData;
	}

	@Override
	public Collection getEventList() {
		return eventList;
	}

	@Override
	public Stadium getStadium() {
		return stadium;
	}

	@Override
	public void answerQuestion(final ForzaQuestion question, final QuestionAnswer answer) {

		new ExpMatchInfoAnswerTask(this, answer).execute(new Void[0]);
	}

	final Team getFollowedTeam() {
		// Returns null when both teams or no team is followed. Otherwise it returns the single
		// followed side. Example: home followed and away not gives the home team.
		return match.isBothTeamsFollowed() || !match.isAnyTeamFollowed() ? null : match.isHomeTeamFollowed() ? match.getHomeTeam() : match.getAwayTeam();
	}

	@Override
	public MatchExtras getPrimaryExtras() {
		return null;
	}

	@Override
	public MatchExtras getSecondaryExtras() {
		return null;
	}

	@Override
	public Long getQuestionId() {
		return questionId;
	}
	
	public void updateApproval(TeamApproval teamApproval) {
		approval = teamApproval;
	}

	public Collection collectFollowedItems(Match match) {
		FollowService followService = getForzaApplication().getFollowService();

		// A HashSet, so an item followed through several sources (the match, either team, the
		// tournament) appears once. Null teams and a null tournament are skipped.
		Collection followedItems = new HashSet();
		followedItems.addAll(followService.getFollowedItems((IdObject) match));
		if (match.getAwayTeam() != null) {
			followedItems.addAll(followService.getFollowedItems(match.getAwayTeam()));
		}
		if (match.getHomeTeam() != null) {
			followedItems.addAll(followService.getFollowedItems(match.getHomeTeam()));
		}
		if (match.getUniqueTournament() != null) {
			followedItems.addAll(followService.getFollowedItems(match.getUniqueTournament()));
		}

		return followedItems;
	}

	public void updatePostmatchQuestion(Match match, TeamApproval approval, MatchMetaData matchMetaData, ForzaPoll forzaPoll, Collection matchIncidents) {
		// POTM, FAVOURITE_TEAM and WINNER_POLL fall through to NONE, so each of them is
		// recomputed. Any other state, such as a confidence question, is kept, and the question
		// list is not rebuilt.
		switch (postmatchQuestion) {
		case POTM:

		case FAVOURITE_TEAM:

		case WINNER_POLL:

		case NONE:
			determinePostmatchQuestion(match, approval, matchMetaData, forzaPoll, matchIncidents);
			break;

		}
	}

	public void determinePostmatchQuestion(Match match, TeamApproval approval, MatchMetaData matchMetaData, ForzaPoll forzaPoll, Collection matchIncidents) {
		// Ask for the player of the match, or first for the favourite team
		if (LayoutUtils.shouldAskPlayerOfTheMatch(this, match, matchMetaData)) {
			// Asks for the player of the match when a favourite team id is known. Otherwise it
			// asks for the favourite team first.
			if (matchMetaData != null && matchMetaData.getFavouriteTeamId() != null) {
				postmatchQuestion = PostmatchQuestion.POTM;
			} else {
				postmatchQuestion = PostmatchQuestion.FAVOURITE_TEAM;

			}
		} // Then if we have a valid winner poll, show it.
		else if (forzaPoll != null && matchIncidents != null && shouldShowWinnerPoll(forzaPoll, matchIncidents)) {
			postmatchQuestion = PostmatchQuestion.WINNER_POLL;
		} // Otherwise, if user is supposed to vote on managerial confidence,
			// show
			// those questions.
		else if (SettingsHelper.isConfidenceVotingEnabled(getForzaApplication().getSettings())) {
			// Check if we show the confidence points
			if (isConfidencePollDue(match, approval)) {
				// A due poll with a stale vote starts with the manager question. A due poll whose
				// vote is still fresh shows the switch instead.
				if (isVoteStale(match, approval)) {
					postmatchQuestion = PostmatchQuestion.MANAGER_CONFIDENCE;
				} else {
					postmatchQuestion = PostmatchQuestion.CONFIDENCE_SWITCH;
				}
			}
			else if (approval != null && match.hasBeenPlayed()) {
				// Not due, but an approval exists and the match has been played, so the result is
				// shown.
				postmatchQuestion = PostmatchQuestion.CONFIDENCE_RESULT;

			}

			// Otherwise, no question needs to be shown.
			else {
				postmatchQuestion = PostmatchQuestion.NONE;
			}
		} else {
			postmatchQuestion = PostmatchQuestion.NONE;
		}
		// Rebuilds the question list for whichever question was chosen, including NONE, which
		// empties it.
		buildQuestionList(postmatchQuestion);

	}

	public void updateTabColors() {

		int accentColor = getResources().getColor(R.color.interactive_main);
		int notifiedColor = getResources().getColor(R.color.detail_text);

		// Covers pager positions 0 to 4. A tab gets the accent colour when its data is present,
		// and position 2 always gets it. Otherwise it gets the detail text colour.
		for (int pos = 0; pos < 5; pos++) {
			switch (pos) {
			case 0:
				if (hasIncidents()) {
					tabIndicator.setTabColor(pos, accentColor);
				} else {
					tabIndicator.setTabColor(pos, notifiedColor);
				}
				break;
			case 1:
				if (hasVideos()) {
					tabIndicator.setTabColor(pos, accentColor);
				} else {
					tabIndicator.setTabColor(pos, notifiedColor);
				}
				break;
			case 2:
				tabIndicator.setTabColor(pos, accentColor);
				break;
			case 3:
				if (hasGoals()) {
					tabIndicator.setTabColor(pos, accentColor);
				} else {
					tabIndicator.setTabColor(pos, notifiedColor);
				}
				break;
			case 4:
				if (hasLineups()) {
					tabIndicator.setTabColor(pos, accentColor);
				} else {
					tabIndicator.setTabColor(pos, notifiedColor);

				}
				break;
			default:
				tabIndicator.setTabColor(pos, notifiedColor);
				break;
			}

			tabAdapter.refreshTabs();

			Object frag = getSupportFragmentManager().findFragmentByTag(getFragmentTag(pos));
			if (frag instanceof PollFragment) {
				((PollFragment) frag).refresh();
			}

			// Status 2 when notifications are forced for this match id, 0 when notifiedMatches is
			// empty, and 1 otherwise. The status is left unchanged when notifiedMatches or match
			// is null.
			MatchInfoNotificationProvider provider = (MatchInfoNotificationProvider) getActionProvider(menuItem);
			// update the action provider live
			if (provider != null) {
				if (notifiedMatches != null && match != null) {
					if (SettingsHelper.hasForcedNotifications(getForzaApplication().getSettings(), match.getId())) {
						provider.setNotificationsStatus(2);
					} else if (notifiedMatches.isEmpty()) {
						provider.setNotificationsStatus(0);
					} else {
						provider.setNotificationsStatus(1);
					}
				}
			}
		}

	}

	// All questions
	public void buildQuestionList(PostmatchQuestion q) {
		// Cleared first, so the list holds only the group for the current question.
		questionList.clear();

		switch (q) {
		case NONE:
			break;

		case POTM:
		case FAVOURITE_TEAM:
			// POTM or FAVOURITE_TEAM gives the list [FAVOURITE_TEAM, POTM].
			questionList.add(PostmatchQuestion.FAVOURITE_TEAM);
			questionList.add(PostmatchQuestion.POTM);
			break;

		case MANAGER_CONFIDENCE:
		case CHAIRMAN_CONFIDENCE:
		case SQUAD_CONFIDENCE:

			// There is no break after these three adds, so the confidence cases continue into the
			// next group. The list ends with five entries: manager, chairman, squad, switch and
			// result.
			questionList.add(PostmatchQuestion.MANAGER_CONFIDENCE);
			questionList.add(PostmatchQuestion.CHAIRMAN_CONFIDENCE);
			questionList.add(PostmatchQuestion.SQUAD_CONFIDENCE);

		case CONFIDENCE_SWITCH:
		case CONFIDENCE_RESULT:
			// CONFIDENCE_SWITCH or CONFIDENCE_RESULT alone gives those two entries.
			questionList.add(PostmatchQuestion.CONFIDENCE_SWITCH);
			questionList.add(PostmatchQuestion.CONFIDENCE_RESULT);
			break;

		case WINNER_POLL:
			questionList.add(PostmatchQuestion.WINNER_POLL);
			break;

		}

	}

	private boolean hasVideos() {
		return videos != null && !videos.isEmpty();
	}

	private boolean hasIncidents() {
		return incidents != null && !incidents.isEmpty();
	}

	private boolean hasLineups() {
		// Requires a lineup with at least one team lineup and no error flag. getTeamLineups must
		// not return null when lineup is set.
		return lineup != null && !lineup.getTeamLineups().isEmpty() && !lineup.hasError();
	}

	public boolean hasGoals() {
		return goals != null && !goals.isEmpty();
	}

	private ActionProvider getActionProvider(MenuItem item) {
		// Get the ActionProvider associated with this item
		ActionProvider actionProvider = null;

		// MenuItemCompat reads the provider through the support library. It can return null, which
		// updateTabColors checks.
		actionProvider = MenuItemCompat.getActionProvider(item);
		return actionProvider;
	}

	private boolean isVoteStale(Match match, TeamApproval approval) {
		boolean isVoteStale = false;

		if (approval != null) {
			if (approval.getLastVotedDate() != null) {
				long secondsSinceVote = (System.currentTimeMillis() - approval.getLastVotedDate().getTime()) / 1000;

				// A configured interval of -1 means a vote is never stale by age. Example:
				// interval 3600 and the last vote 7200 seconds ago means the vote is stale. A
				// missing vote date is always stale, and a null approval never is.
				if (SettingsHelper.getConfidenceVoteInterval(getForzaApplication().getSettings()) != -1 && secondsSinceVote > SettingsHelper.getConfidenceVoteInterval(getForzaApplication().getSettings())) {
					isVoteStale = true;

				}
			} else {
				isVoteStale = true;

			}
		}

		return isVoteStale;
	}

	private boolean shouldShowWinnerPoll(ForzaPoll forzaPoll, Collection matchIncidents) {
		boolean show = false;
		// Reads the match field, not a parameter. The match must have been played and the poll
		// must have a date.
		if (match.hasBeenPlayed() && forzaPoll.getDate() != null) {
			// Requires daysBetween(now, poll date), in that argument order, to be at least 14.
			if (LayoutUtils.daysBetween(new Date(), forzaPoll.getDate()) >= 14) {
				// Then requires at least 9 incidents for the poll's team, or that team being a
				// followed side of this match.
				if (LayoutUtils.countTeamIncidents(matchIncidents, forzaPoll.getTeam()) >= 9 || isPollTeamFollowed(forzaPoll)) {
					show = true;

				}
			}
		}
		return show;
	}

	private boolean isConfidencePollDue(Match match, TeamApproval approval) {

		boolean isConfidencePollDue = true;
		if (approval == null) {
			isConfidencePollDue = false;

		} else {
			Date date = null;
			// The reference time is the live-period start if known, otherwise kickoff plus
			// 5,400,000 ms.
			if (match.getLivePeriodStart() != null) {
				date = match.getLivePeriodStart();
			} else {
				// 90 minutes after kickoff
				date = new Date(match.getKickoffAt().getTime() + 5400000L);

			}
			// Due when there is no earlier vote, or when the last vote precedes the reference
			// time. Example: kickoff 15:00 with no live start gives a reference time of 16:30. A
			// vote at 16:00 leaves the poll due, and a vote at 17:00 does not.
			boolean interimGoneBy = approval.getLastVotedDate() != null ? approval.getLastVotedDate().before(date) : true;

			if (!match.hasBeenPlayed() || !interimGoneBy) {
				isConfidencePollDue = false;

			}
		}

		return isConfidencePollDue;

	}

	private boolean isPollTeamFollowed(ForzaPoll forzaPoll) {
		// True only when the poll's team equals a side by equals() and that same side is followed.
		return match != null && match.getHomeTeam() != null && match.getAwayTeam() != null
				&& ((match.getHomeTeam().equals(forzaPoll.getTeam()) && match.isHomeTeamFollowed()) || ((match.getAwayTeam().equals(forzaPoll.getTeam())
						&& match.isAwayTeamFollowed())));
	}


	@Override
	public void onMatchImageReady(String matchString, String logoUrl) {
		
	}


	@Override
	public void onMatchStringReady(String matchString) {
		
	}

}

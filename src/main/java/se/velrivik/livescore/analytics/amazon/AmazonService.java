/*
 * Every event's fields arrive as separate arguments, mostly boxed Integer, Boolean and String, so
 * a null can be passed for any of them; only some later methods take primitive int and boolean.
 * Groups of ids, such as team ids or followed tournaments, travel as one String, and times and
 * dates are Strings as well. Related events often share a parameter shape, but the order differs
 * between some of them, so each call must follow the exact signature rather than a neighbour's.
 */
package se.velrivik.livescore.analytics.amazon;

/**
 * The app's Amazon mobile analytics events: one record method per event type. Implemented by
 * AmazonServiceImpl; these are the methods it declares with @Override.
 */
public interface AmazonService {

	/**
	 * The only member that returns something; every other method is void.
	 */
	Amazon getAmazon();

	/**
	 * Takes the test name and group; trackAbTestEvent below puts a userId before the test name.
	 */
	void recordAbTestCohort(String abTestName, String abTestGroup);

	/** A user's event in an A/B test (the older loading screen's "Complete"). */
	void trackAbTestEvent(String userId, String abTestName, String event);

	/** How long the older loading screen took to store the base data, in milliseconds. */
	void trackInitialLoadingTime(Integer duration);

	/**
	 * Pairs with recordDeactivateLineupFilter further down; both take only the filter type.
	 */
	void recordActivateLineupFilter(String type);

	/**
	 * The ad fields alone, without the context entity; recordEntityContextualRecord takes only the
	 * context entity.
	 */
	void recordAdContextualRecord(String adName, String advertiserName, Boolean includesPrebid, String placement);

	/**
	 * Ad name, advertiser, includesPrebid and placement, then the four contextEntity fields;
	 * recordAdShare and submitAdClick use this same order.
	 */
	void recordAdImpression(String adName, String advertiserName, Boolean includesPrebid, String placement, Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState);

	/**
	 * Here the four contextEntity fields come first and includesPrebid and placement last, the
	 * reverse of recordAdImpression.
	 */
	void recordAdRequest(Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState, Boolean includesPrebid, String placement);

	/**
	 * The recordAdImpression arguments plus a trailing service String.
	 */
	void recordAdShare(String adName, String advertiserName, Boolean includesPrebid, String placement, Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState, String service);

	/**
	 * This and the next method take only a bannerCacheName String.
	 */
	void recordAddApptrAdSpaceRegistered(String bannerCacheName);

	void recordAddApptrVisualImpressionRegistered(String bannerCacheName);

	/**
	 * The card is named by a String cardId, not an Integer as most ids here.
	 */
	void recordAddFeedCardReaction(String cardId, String reaction, String source);

	void recordAddToCalendar(String context);

	/**
	 * Pairs with recordRemoveWidget and recordWidgetUsed, all three taking a single type String.
	 */
	void recordAddWidget(String type);

	/**
	 * The recordAdRequest order, then error, message and fetchTime; the success event below
	 * follows the impression order instead, so the two cannot share an argument list.
	 */
	void recordAdvertRequestFailed(Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState, Boolean includesPrebid, String placement, String error, String message, Integer fetchTime);

	/**
	 * The recordAdImpression arguments followed by an Integer fetchTime.
	 */
	void recordAdvertRequestSucceeded(String adName, String advertiserName, Boolean includesPrebid, String placement, Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState, Integer fetchTime);

	/**
	 * Same shape as the succeeded event, with displayTime in place of fetchTime.
	 */
	void recordAdvertRequestedDisplay(String adName, String advertiserName, Boolean includesPrebid, String placement, Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState, Integer displayTime);

	/**
	 * isOldEnough is a boxed Boolean, so null can be passed as well as true and false.
	 */
	void recordAgeGatingFinished(Boolean isOldEnough);

	void recordAppTrackingTransparancyInfo(String status);

	void recordAppleWatchUsed();

	/**
	 * The three backup advert methods take the placement, with an error String added only on
	 * failure.
	 */
	void recordBackupAdvertFailed(String placement, String error);

	void recordBackupAdvertRequest(String placement);

	void recordBackupAdvertSucceeded(String placement);

	/**
	 * context plus objectCount; recordClearAllPushSubscriptions below takes the count alone.
	 */
	void recordBatchEditNotifications(String context, Integer objectCount);

	void recordBetBuilderBetPlaced(Integer matchCount);

	void recordBetBuilderMatchOutcomeDeselected(Integer matchId);

	void recordBetBuilderMatchOutcomeSelected(Integer matchId);

	/**
	 * The only bet builder event with no arguments.
	 */
	void recordBetBuilderPopupClosed();

	void recordBetBuilderPopupDisplayed(Integer matchCount);

	/**
	 * newAmount is an Integer, while recordBetslipClicked below passes the odds and line as
	 * Strings next to its Integer amount.
	 */
	void recordBetslipAmountChanged(Integer newAmount, String advertiser, String placement);

	void recordBetslipClicked(Integer matchId, Integer minutesSinceKickoff, String odds, String bettingOption, String line, Integer amount, String advertiser, String placement);

	/**
	 * Ten String arguments in a row, entityId included, so a swapped pair still compiles; match
	 * them by name.
	 */
	void recordBranchShare(String step, String referrerId, String channel, String feature, String campaign, String stage, String url, String marketingTitle, String entityType, String entityId);

	void recordButtonTap(String context, String name);

	/**
	 * localDate is passed as a String, as the night mode events take it.
	 */
	void recordCalendarCouponHeaderSelectedCoupon(String localDate, String couponId, String couponGameName, Integer numberOfCoupons);

	/**
	 * The closed and impression events share tournamentId and daysOffset, in that order.
	 */
	void recordCalendarSuggestedTournamentClosed(Integer tournamentId, Integer daysOffset);

	void recordCalendarSuggestedTournamentImpression(Integer tournamentId, Integer daysOffset);

	void recordChangeDefaultNotifications(Integer notificationCount);

	/**
	 * context, objectType, then the count; recordChangeDefaultNotifications above takes only the
	 * count.
	 */
	void recordChangeNotifications(String context, String objectType, Integer notificationCount);

	void recordChangeSetting(String settingName, String value);

	void recordClearAllPushSubscriptions(Integer objectCount);

	void recordClubOnboardingStepVisited(String type);

	/**
	 * The coupon ad click and impression share one shape: placement, couponId, gameState, page.
	 */
	void recordCouponAdClick(String placement, Integer couponId, String gameState, String page);

	void recordCouponAdImpression(String placement, Integer couponId, String gameState, String page);

	void recordCouponAnalysisIndicatorShown(Integer couponId, String gameState);

	/**
	 * placedGame follows couponId and gameState here and in recordCouponViewLoaded, which also
	 * adds a referrer.
	 */
	void recordCouponScreenshotTaken(Integer couponId, String gameState, Boolean placedGame);

	void recordCouponViewLoaded(Integer couponId, String gameState, Boolean placedGame, String referrer);

	void recordDeactivateLineupFilter(String type);

	/**
	 * The duplicated, clicked and received push events share the same five parameters in the same
	 * order.
	 */
	void recordDuplicatedPushReceived(String deviceToken, Integer matchId, Integer eventId, String networkType, String notificationType);

	/**
	 * The start and end of a match live activity both take only the matchId.
	 */
	void recordEndMatchLiveActivity(Integer matchId);

	void recordEntityContextualRecord(Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState);

	/**
	 * Finished and played coupons share couponId then couponSize.
	 */
	void recordFinishedCoupon(Integer couponId, Integer couponSize);

	/**
	 * context comes before the id here and in recordFollowTeam, while recordFollowPlayer puts
	 * playerId first and context last.
	 */
	void recordFollowMatch(String context, Integer matchId);

	/**
	 * teamIds is one String, not a list of numbers.
	 */
	void recordFollowPlayer(Integer playerId, String teamIds, String context);

	void recordFollowTeam(String context, Integer teamId);

	/**
	 * gender appears only when following; recordUnfollowTournament takes context and tournamentId
	 * alone.
	 */
	void recordFollowTournament(String context, Integer tournamentId, String gender);

	void recordFollowedTournamentReordered(Integer tournamentId, Integer numberOfSteps);

	/**
	 * Both full-screen goal banner events take the goalId, then the advertiser.
	 */
	void recordFullScreenGoalBannerCtaButtonTapped(Integer goalId, String advertiser);

	void recordFullScreenGoalBannerPresented(Integer goalId, String advertiser);

	/**
	 * Hide and show score take the same three fields: matchId, minutesSinceKickoff, referrer.
	 */
	void recordHideScore(Integer matchId, Integer minutesSinceKickoff, String referrer);

	/**
	 * The added, removed and reorder events start with context and teamName but then differ: added
	 * ends in customTag, removed in index, reorder carries source and destination.
	 */
	void recordHomeTeamAdded(String context, String teamName, Integer teamId, String teamType, Integer numberOfTeams, Boolean customTag);

	void recordHomeTeamRemoved(String context, String teamName, Integer teamId, String teamType, Integer numberOfTeams, Integer index);

	void recordHomeTeamReorder(String context, String teamName, Integer teamId, Integer source, Integer destination, Integer numberOfTeams);

	void recordInfluencerLinkTapped(String influencerName, String influencerUserId, Integer matchId, String referrer);

	/**
	 * Thirteen parameters, all Strings but costCentsUsd; clickTime and installTime are text, not
	 * numbers.
	 */
	void recordInstall(String campaign, String campaignId, String clickTime, String installTime, String mediaSource, String adgroup, String adgroupId, String adset, String adsetId, String adId, Integer costCentsUsd, String costModel, String retargetingConversionType);

	/**
	 * The failed event adds a type before the outcome; the placed one has none.
	 */
	void recordMatchPollPredictionFailed(Integer matchId, String type, String outcome, Integer minutesToKickoff);

	void recordMatchPollPredictionPlaced(Integer matchId, String outcome, Integer minutesToKickoff);

	void recordMatchPollPresented(Integer matchId, String matchState, Boolean hasPredicted, Integer minutesToKickoff);

	void recordMatchTabLoaded(Integer matchId, String tab);

	void recordMediaLinkClick(String context, Integer matchId, String mediaSource, String mediaTitle, String mediaType);

	/**
	 * duration is a String here, not a number.
	 */
	void recordMuteAllNotifications(String context, String duration);

	void recordMuteMatch(String context, Integer matchId);

	void recordNativeNotificationAuthorizationRequestResult(Boolean granted);

	/**
	 * Night mode on and off each take only a localDate String.
	 */
	void recordNightModeActivated(String localDate);

	void recordNightModeDeactivated(String localDate);

	void recordNikeTabCardLinkTapped(String url);

	void recordNikeTabFilterTapped(String tag);

	void recordPlayedCoupon(Integer couponId, Integer couponSize);

	/**
	 * The vote click takes matchId then tournamentId; the impression puts voteState before them,
	 * and completion a playerId.
	 */
	void recordPlayerOfTheMatchClickVote(Integer matchId, Integer tournamentId);

	void recordPlayerOfTheMatchImpression(String voteState, Integer matchId, Integer tournamentId);

	void recordPlayerOfTheMatchVoteCompleted(Integer playerId, Integer matchId, Integer tournamentId);

	/**
	 * Presented and selected share promotionId, row, operator and name, in that order.
	 */
	void recordPromotionCellPresented(Integer promotionId, Integer row, String operator, String name);

	void recordPromotionCellSelected(Integer promotionId, Integer row, String operator, String name);

	void recordPushClicked(String deviceToken, Integer matchId, Integer eventId, String networkType, String notificationType);

	void recordPushReceived(String deviceToken, Integer matchId, Integer eventId, String networkType, String notificationType);

	void recordRemoveWidget(String type);

	/**
	 * item is singular here, while the presented event below takes items as one String.
	 */
	void recordScreenshotSharingSheetItemSelected(String context, String item, String sharingService, Integer matchId);

	void recordScreenshotSharingSheetPresented(String context, String items, Integer matchId);

	/**
	 * Page and context Strings, four Integer ids, then matchStatus and matchMinute close the list.
	 */
	void recordScreenshotTaken(String page, String context, Integer matchId, Integer teamId, Integer tournamentId, Integer playerId, String matchStatus, Integer matchMinute);

	/**
	 * The search events share context and searchMode first; only cancelled, no-results and
	 * result-chosen carry the query.
	 */
	void recordSearchCancelled(String context, String searchMode, String query, String timestamp, Integer version, String actionType);

	void recordSearchNoResults(String context, String searchMode, String query, String timestamp);

	/**
	 * Both timestamps are Strings; sequenceNumber and version are Integers.
	 */
	void recordSearchResponse(String context, String searchMode, String timestamp, String requestTimestamp, String source, Integer sequenceNumber, String responseId, Integer version);

	void recordSearchResultChosen(String context, String searchMode, String query, Integer objectId, String objectType, String objectName, String sectionId, Integer positionInSection, String timestamp, String responseId, Integer version);

	/**
	 * queryTimestamp where recordSearchResponse has requestTimestamp, and no sequenceNumber.
	 */
	void recordSearchResultsShown(String context, String searchMode, String timestamp, String queryTimestamp, String source, String responseId, Integer version);

	/**
	 * Session start and stop take no arguments.
	 */
	void recordSessionStart();

	void recordSessionStop();

	void recordSetDefaultNotifications(String context, String type);

	void recordShare(String context, String type, String service);

	void recordShowScore(Integer matchId, Integer minutesSinceKickoff, String referrer);

	void recordStartMatchLiveActivity(Integer matchId);

	/**
	 * Init and success share subscriptionType, entryPoint and productId; failure puts
	 * failureReason before productId.
	 */
	void recordSubscribeInit(String subscriptionType, String entryPoint, String productId);

	void recordSubscribeSuccess(String subscriptionType, String entryPoint, String productId);

	void recordSubscriptionFailure(String subscriptionType, String entryPoint, String failureReason, String productId);

	/**
	 * couponId, gameState and placedGame as in recordCouponScreenshotTaken, then a context String.
	 */
	void recordSvenskaSpelButtonClick(Integer couponId, String gameState, Boolean placedGame, String context);

	void recordTVChannelSelected(Integer identifier, String name, Integer matchId, Integer minutesToKickoff, String streamUrl);

	/**
	 * timestamp is a String and version an Integer, as in the search events.
	 */
	void recordTabNavigated(String referrer, String toTab, String timestamp, Integer version);

	/**
	 * Both theme events take the new name first, then the old one.
	 */
	void recordThemeChanged(String newThemeName, String oldThemeName);

	void recordThemeV3Changed(String newThemeName, String oldThemeName);

	void recordUnfollowMatch(String context, Integer matchId);

	/**
	 * Same order as recordFollowPlayer: playerId, teamIds, context.
	 */
	void recordUnfollowPlayer(Integer playerId, String teamIds, String context);

	void recordUnfollowTeam(String context, Integer teamId);

	void recordUnfollowTournament(String context, Integer tournamentId);

	void recordUnmuteAllNotifications(String context);

	void recordUnmuteMatch(String context, Integer matchId);

	/**
	 * Twelve parameters; the home teams and followed players, teams and tournaments each arrive as
	 * one String, the notification counts as Integers.
	 */
	void recordUserInfo(String deviceToken, Boolean pushNotificationsEnabled, String homeTeams, String followedPlayers, String followedTeams, String followedTournaments, Boolean voiceOver, Integer numTeamsWithNotifications, Integer numTournamentsWithNotifications, String advertiserId, String country, String themeIdentifier);

	/**
	 * The lineup tool and the player ratings tool each have preview, share and started events on
	 * matchId and teamId; only share adds a service.
	 */
	void recordUserLineupToolPreview(Integer matchId, Integer teamId);

	void recordUserLineupToolShare(Integer matchId, Integer teamId, String service);

	void recordUserLineupToolStarted(Integer matchId, Integer teamId);

	void recordUserPlayerRatingsToolPreview(Integer matchId, Integer teamId);

	void recordUserPlayerRatingsToolShare(Integer matchId, Integer teamId, String service);

	void recordUserPlayerRatingsToolStarted(Integer matchId, Integer teamId);

	/**
	 * The only user profile event that takes a reason String.
	 */
	void recordUserProfileAuthError(String reason);

	/**
	 * Original id, then new id, then timeSpent, the same order as the onboarding variants below.
	 */
	void recordUserProfileChangeFavoritePlayer(Integer originalPlayerId, Integer newPlayerId, Integer timeSpent);

	void recordUserProfileChangeFavoriteTeam(Integer originalTeamId, Integer newTeamId, Integer timeSpent);

	/**
	 * Created takes no arguments, as do the landing and main page views below.
	 */
	void recordUserProfileCreated();

	void recordUserProfileOnboardingChangeFavoritePlayer(Integer originalPlayerId, Integer newPlayerId, Integer timeSpent);

	void recordUserProfileOnboardingChangeFavoriteTeam(Integer originalTeamId, Integer newTeamId, Integer timeSpent);

	/**
	 * referrer comes before timeSpent here; the other viewed events take timeSpent alone or
	 * nothing.
	 */
	void recordUserProfileViewedEnterOneTimePassword(String referrer, Integer timeSpent);

	void recordUserProfileViewedLandingPage();

	void recordUserProfileViewedLogin(Integer timeSpent);

	void recordUserProfileViewedMainPage();

	void recordUserProfileViewedOnboardingStepDataComplete(Integer timeSpent);

	void recordUserProfileViewedOnboardingStepFavoritePlayer(Integer timeSpent);

	void recordUserProfileViewedOnboardingStepFavoriteTeam(Integer timeSpent);

	void recordUserProfileViewedOnboardingStepStatistics(Integer timeSpent);

	void recordUserProfileViewedSignup(Integer timeSpent);

	void recordViewLoaded(String page, String referrer);

	/**
	 * Carries the same odds, bettingOption and line Strings as the click, but no amount.
	 */
	void recordViewedBetslip(Integer matchId, Integer minutesSinceKickoff, String odds, String bettingOption, String line, String advertiser, String placement);

	/**
	 * referrer is last here but first in the player, team and tournament view events below.
	 */
	void recordViewedMatch(Integer matchId, Integer minutesSinceKickoff, String gender, String state, String referrer);

	/**
	 * referrer, then the Integer id, then the name; the team and tournament views follow this
	 * order.
	 */
	void recordViewedPlayer(String referrer, Integer playerId, String playerName);

	void recordViewedTeam(String referrer, Integer teamId, String teamName);

	void recordViewedTournament(String referrer, Integer tournamentId, String tournamentName);

	/**
	 * Three widget id lists as Strings, then five Booleans in a row, so two swapped flags still
	 * compile.
	 */
	void recordWidgetInfo(String teamRectangularWidgetIds, String teamMediumWidgetIds, String tournamentLargeWidgetIds, Boolean followedTeamsRectangularWidget, Boolean followedTeamsMediumWidget, Boolean followedTeamsLargeWidget, Boolean shortcutInlineWidget, Boolean shortcutCircularWidget);

	void recordWidgetUsed(String type);

	/**
	 * Each of these five ad events takes a placement, and only the failed one adds an error
	 * String.
	 */
	void recordXandrAdvertFailed(String placement, String error);

	void recordXandrAdvertRequest(String placement);

	void recordXandrAdvertSucceeded(String placement);

	void recordXandrClickRegistered(String placement);

	void recordXandrVisualImpressionRegistered(String placement);

	/**
	 * Uses the recordAdImpression order under the submit prefix.
	 */
	void submitAdClick(String adName, String advertiserName, Boolean includesPrebid, String placement, Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState);

	void submitAppLaunch(String launchType);

	/**
	 * The new user id comes before the old one.
	 */
	void submitChangedUserId(String newUserId, String oldUserId);

	/**
	 * Nine parameters; every id group is a single String, with timeSpent and favoriteTeamId as
	 * Integers.
	 */
	void submitNewStartupGuideFinished(Integer timeSpent, String landingTab, Integer favoriteTeamId, String followedTeamIds, String notificationsSetTeamIds, String notificationsUnsetTeamIds, String followedPlayerIds, String notificationsSetPlayerIds, String notificationsUnsetPlayerIds);

	void submitNewUser();

	/**
	 * duration is a boxed Integer, unlike the int loading time further down.
	 */
	void submitSplashScreenCompleted(Integer duration);

	/** The older screens' events: the launch referral, the instance id, the setup guide and home onboarding steps, ad errors. */
	void trackReferral(String referral);

	void trackInstanceId(String instanceId, String creationTime);

	/**
	 * Takes country before placement, unlike the other advert failure events, which start from the
	 * placement.
	 */
	void trackAdError(String country, String placement, String error);

	/**
	 * Three primitive int counts, so no null can be passed, unlike submitNewStartupGuideFinished.
	 */
	void submitStartupGuideFinished(int teams, int tournaments, int notifications);

	/**
	 * Mostly primitive ints and booleans, but hasFlavour is a boxed Boolean, so null can be passed
	 * there.
	 */
	void recordHomeOnboardingResult(boolean skipped, String searchQuery, String teamName, int teamId, String teamType, int listIndex, Boolean hasFlavour, int matchCount, int onboardingCount);

	/**
	 * Takes skipped and onboardingCount as recordHomeOnboardingResult does, plus timeSpentMs as a
	 * primitive int.
	 */
	void recordHomeOnboardingCompleted(boolean skipped, int onboardingCount, int timeSpentMs);

	/**
	 * tabVisible is a boxed Boolean among the Strings and an Integer version.
	 */
	void recordSearchInputFocused(String context, String searchMode, String timestamp, Boolean tabVisible, Integer version);

	/** The older session summary's installed-apps reports and its generic event (tracking/AmazonHelper). */
	void setBettingApps(String apps);

	/**
	 * Takes the apps as one String, as setBettingApps does.
	 */
	void setCompetitorApps(String apps);

	/**
	 * Ten String parameters, matchId and value included, so every field is passed as text.
	 */
	void trackInstall(String action, String label, String object, String value, String category, String time, String matchId, String teamList, String other1, String debug);

	/** The setup guide's loading screen: its data loaded after loadingTimeMs. */
	void submitLoadingScreenCompleted(int loadingTimeMs);

	/** The setup guide's loading screen: the default guide chosen (its one button). */
	void recordDefaultStartupGuideSelected(boolean selected);

	/** The World Cup setup's team step shown: the suggested, followed (suggested included) and available teams' ids. */
	void trackTeamSetupShown(boolean worldCupMode, String suggestedTeamIds, String followedTeamIds, String availableTeamIds);

	/** The World Cup setup's team step: every team selected at once (its select-all control). */
	void trackAllTeamsSelected(boolean worldCupMode, String availableTeamIds);

	/** The World Cup setup's team step: every team deselected at once. */
	void trackAllTeamsDeselected(boolean worldCupMode, String availableTeamIds);

	/** The World Cup setup's team step finished with the selected teams. */
	void trackTeamSetupCompleted(boolean worldCupMode, String selectedTeamIds, String followedTeamIds, String suggestedTeamIds, String availableTeamIds);

	/** A team selected in the World Cup setup's team step: whether suggested, followed, preselected, its list and index there. */
	void trackTeamSelected(boolean worldCupMode, boolean suggested, boolean followed, boolean preselected, String listName, String teamId, int listIndex);

	/** A team deselected in the World Cup setup's team step (as trackTeamSelected). */
	void trackTeamDeselected(boolean worldCupMode, boolean suggested, boolean followed, boolean preselected, String listName, String teamId, int listIndex);
}

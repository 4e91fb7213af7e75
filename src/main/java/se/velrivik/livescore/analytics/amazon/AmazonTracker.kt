/*
 * Declares an analytics tracker that extends the shared Tracker contract with session pause and
 * resume, global attributes, free-form events and a long set of typed record methods. There is one
 * record method per kind of app action, such as search, home teams, widgets, viewed pages, ads,
 * push notifications, following, muting, subscriptions, installs and coupons. Arguments are plain
 * strings and numbers rather than domain objects; nullable types mark values a caller may not
 * have.
 */
package se.velrivik.livescore.analytics.amazon

import se.velrivik.livescore.analytics.Tracker

interface AmazonTracker : Tracker {
    /**
     * Both the test name and the group may be null.
     */
    fun recordAbTestCohort(abTestName: String?, abTestGroup: String?)

    fun pauseSession()

    fun resumeSession()

    /**
     * The value may be null, so implementers must accept an attribute without a value.
     */
    fun addGlobalAttribute(attributeName: String, value: String?)

    /**
     * The attribute map defaults to empty, so a key alone is a valid call, and attribute values
     * may be null.
     */
    fun trackEvent(key: String, attributes: Map<String, Any?> = emptyMap<String, Any?>())

    /**
     * Same data as the map form, but with pairs listed inline at the call site.
     */
    fun trackEvent(key: String, vararg attributes: Pair<String, Any?>)

    fun submitEvents()

    /**
     * Every argument is non-null, and home teams, followed players, teams and tournaments each
     * arrive as one string rather than as a list.
     */
    fun recordUserInfo(deviceToken: String, pushNotificationsEnabled: Boolean, homeTeams: String, followedPlayers: String, followedTeams: String, followedTournaments: String, voiceOver: Boolean, numTeamsWithNotifications: Int, numTournamentsWithNotifications: Int, advertiserId: String, country: String, themeIdentifier: String)

    /**
     * Timestamps are strings; responseId and version also appear in recordSearchResultChosen.
     */
    fun recordSearchResponse(context: String, searchMode: String, timestamp: String, requestTimestamp: String, source: String, sequenceNumber: Int, responseId: String, version: Int)

    fun recordSearchNoResults(context: String, searchMode: String, query: String, timestamp: String)

    fun recordSearchResultChosen(context: String, searchMode: String, query: String, objectId: Int, objectType: String, objectName: String, sectionId: String, positionInSection: Int, timestamp: String, responseId: String, version: Int)

    /**
     * Adding and removing a home team take the same team fields; adding also takes a customTag
     * flag, and removing takes an index instead.
     */
    fun recordHomeTeamAdded(context: String, teamName: String, teamId: Int, teamType: String, numberOfTeams: Int, customTag: Boolean)
    fun recordHomeTeamRemoved(context: String, teamName: String, teamId: Int, teamType: String, numberOfTeams: Int, index: Int)
    fun recordAddWidget(type: String?)
    fun recordRemoveWidget(type: String?)
    /**
     * Tournament and player ids are Long here but Int in the follow and unfollow methods below.
     */
    fun recordViewedTournament(referrer: String, tournamentId: Long, tournamentName: String?)
    fun recordViewedMatch(matchId: Int, minutesSinceKickoff: Int, gender: String?, state: String?, referrer: String)
    fun recordViewedPlayer(referrer: String, playerId: Long, playerName: String?)
    /**
     * Impression, request success, request failure and the ad click at the end all take the same
     * nullable context entity fields; only the request outcomes add fetchTime.
     */
    fun recordAdImpression(adName: String?, advertiserName: String?, includesPrebid: Boolean?, placement: String?, contextEntityId: Int?, contextEntityType: String?, contextEntityName: String?, contextEntityState: String?)
    fun recordAdRequest(isPaid: Boolean?, placement: String, adSize: Int?, adNetwork: String?, adUnit: String?, adId: String?)
    fun recordAdvertRequestSucceeded(adName: String?, advertiserName: String?, includesPrebid: Boolean?, placement: String?, contextEntityId: Int?, contextEntityType: String?, contextEntityName: String?, contextEntityState: String?, fetchTime: Int?)
    fun recordAdvertRequestFailed(contextEntityId: Int?, contextEntityType: String?, contextEntityName: String?, contextEntityState: String?, includesPrebid: Boolean?, placement: String?, error: String?, message: String?, fetchTime: Int?)
    fun recordPushClicked(deviceToken: String?, matchId: Int?, eventId: Int?, networkType: String?, notificationType: String?)
    /**
     * Unlike recordPushClicked, networkType is non-null here.
     */
    fun recordPushReceived(deviceToken: String?, matchId: Int?, eventId: Int?, networkType: String, notificationType: String?)
    fun recordChangeNotifications(context: String, objectType: String, notificationCount: Int)
    fun recordSetDefaultNotifications(context: String, type: String)
    fun recordChangeSetting(settingName: String, value: String)
    fun recordAgeGatingFinished(isOldEnough: Boolean)
    fun recordSubscribeInit(subscriptionType: String?, entryPoint: String?, productId: String?)
    fun recordSubscribeSuccess(subscriptionType: String?, entryPoint: String?, productId: String?)
    fun recordButtonTap(context: String?, name: String?)
    fun recordViewLoaded(page: String, referrer: String)
    fun recordTabNavigated(referrer: String, toTab: String, timestamp: String, version: Int)
    fun recordSubscriptionFailure(subscriptionType: String?, entryPoint: String?, failureReason: String?, productId: String?)
    fun recordFollowTeam(context: String, teamId: Int)
    fun recordFollowPlayer(context: String, playerId: Int, teamIds: String)
    fun recordFollowTournament(context: String, tournamentId: Int, gender: String?)
    fun recordFollowMatch(context: String, matchId: Int)
    fun recordUnfollowTeam(context: String, teamId: Int)
    fun recordUnfollowPlayer(context: String, playerId: Int, teamIds: String)
    fun recordUnfollowTournament(context: String, tournamentId: Int)
    fun recordUnfollowMatch(context: String, matchId: Int)
    fun recordMuteAllNotifications(context: String, duration: String)
    fun recordUnmuteAllNotifications(context: String)
    fun recordMuteMatch(context: String?, matchId: Int?)
    fun recordUnmuteMatch(context: String?, matchId: Int?)
    /**
     * Every install attribution field is nullable, and the cost is an Int.
     */
    fun recordInstall(campaign: String?, campaignId: String?, clickTime: String?, installTime: String?, mediaSource: String?, adgroup: String?, adgroupId: String?, adset: String?, adsetId: String?, adId: String?, costCentsUsd: Int?, costModel: String?, retargetingConversionType: String?)
    fun recordAddToCalendar(context: String)
    fun recordMediaLinkClick(context: String?, matchId: Int?, mediaSource: String?, mediaTitle: String?, mediaType: String?)
    fun recordSvenskaSpelButtonClick(couponId: Int, gameState: String?, placedGame: Boolean?, context: String?)
    fun recordPlayedCoupon(couponId: Int, couponSize: Int?)
    fun recordFinishedCoupon(couponId: Int, couponSize: Int?)
    fun recordCouponViewLoaded(couponId: Int, gameState: String?, placedGame: Boolean?, referrer: String?)
    fun recordCouponAdImpression(placement: String, couponId: Int, gameState: String, page: String)
    fun recordCouponAdClick(placement: String, couponId: Int, gameState: String, page: String)
    fun recordPlayerOfTheMatchImpression(voteState: String?, matchId: Int?, tournamentId: Int?)
    fun recordPlayerOfTheMatchClickVote(matchId: Int?, tournamentId: Int?)
    /**
     * Named submit rather than record, yet it takes exactly the same fields as recordAdImpression.
     */
    fun submitAdClick(adName: String?, advertiserName: String?, includesPrebid: Boolean?, placement: String?, contextEntityId: Int?, contextEntityType: String?, contextEntityName: String?, contextEntityState: String?)
}

/*
 * Forwards app analytics calls to an AmazonService, implementing AmazonTracker as a thin adapter
 * with no logic of its own. Most record and submit methods pass their arguments straight to a
 * method of the same name on the service. The generic trackEvent overloads, the global attribute,
 * session pause and resume, and submitEvents instead reach through the service's amazon property,
 * some of them via the nullable insights clients. The only state is the service reference, and no
 * override checks, buffers or defaults its arguments. Two methods narrow Long ids to Int before
 * forwarding.
 */
package se.velrivik.livescore.analytics.amazon

/**
 * Each override makes exactly one delegating call, so how empty strings, nulls or zero counts are
 * handled is decided entirely by AmazonService and its amazon object, not here.
 */
class AmazonTrackerImpl(amazonService: AmazonService) : AmazonTracker {
    /**
     * Sole collaborator, set once at construction; every override in the class reaches the
     * analytics backend only through this reference.
     */
    private val service = amazonService

    /**
     * Hands the map to recordEvent unchanged, null values included, so the key and attribute names
     * must already be in the form the backend expects.
     */
    override fun trackEvent(key: String, attributes: Map<String, Any?>) {
        // Unlike the insights calls below, this chain has no safe-call step, so it always invokes
        // recordEvent on whatever service.amazon returns.
        service.amazon.recordEvent(key, attributes)
    }

    /**
     * Builds a map with toMap and reuses the map overload, so both entry points record
     * identically; with duplicate keys the later pair wins, e.g. ("a" to 1, "a" to 2) records a =
     * 2, and passing no pairs records the event with an empty map.
     */
    override fun trackEvent(key: String, vararg attributes: Pair<String, Any?>) {
        trackEvent(key, attributes.toMap())
    }

    /**
     * The safe-call chain makes this a silent no-op when insights or its eventClient is null, so
     * the attribute is simply not set and no error reaches the caller; a null value is still
     * forwarded when both exist.
     */
    override fun addGlobalAttribute(attributeName: String, value: String?) {
        service.amazon.insights?.eventClient?.addGlobalAttribute(attributeName, value)
    }

    /**
     * Like resumeSession, this does nothing if insights or sessionClient is null, so callers get
     * no signal that the session state did not change.
     */
    override fun pauseSession() {
        service.amazon.insights?.sessionClient?.pauseSession()
    }

    override fun recordAbTestCohort(abTest: String?, cohort: String?) {
        service.recordAbTestCohort(abTest, cohort)
    }

    /**
     * Parameters arrive with adPlacement before adProvider, but the call below passes adProvider
     * first.
     */
    override fun recordAdImpression(
        adType: String?,
        adUnit: String?,
        isPaid: Boolean?,
        adNetwork: String?,
        adSize: Int?,
        adPlacement: String?,
        adProvider: String?,
        adId: String?
    ) {
        // Arguments are positional, so if either this signature or the service's is reordered, the
        // adProvider and adPlacement slots here must be updated with it to keep each value in its
        // field.
        service.recordAdImpression(adType, adUnit, isPaid, adNetwork, adSize, adProvider, adPlacement, adId)
    }

    /**
     * The forwarded order differs from this signature: the service receives adSize, adUnit,
     * adNetwork, adId, isPaid and then placement.
     */
    override fun recordAdRequest(isPaid: Boolean?, placement: String, adSize: Int?, adNetwork: String?, adUnit: String?, adId: String?) {
        // Several of these arguments share a type (adUnit, adNetwork and adId are String?), so a
        // misplaced argument would still compile; keep this mapping aligned with the service's
        // parameter list.
        service.recordAdRequest(adSize, adUnit, adNetwork, adId, isPaid, placement)
    }

    override fun recordAddToCalendar(context: String) {
        service.recordAddToCalendar(context)
    }

    override fun recordAddWidget(widget: String?) {
        service.recordAddWidget(widget)
    }

    override fun recordAdvertRequestFailed(
        adSize: Int?,
        adNetwork: String?,
        adUnit: String?,
        adType: String?,
        isPaid: Boolean?,
        adPlacement: String?,
        adProvider: String?,
        errorCode: String?,
        errorCount: Int?
    ) {
        // Unlike the impression and click methods, these nine arguments are forwarded in the same
        // order they are declared.
        service.recordAdvertRequestFailed(adSize, adNetwork, adUnit, adType, isPaid, adPlacement, adProvider, errorCode, errorCount)
    }

    override fun recordAdvertRequestSucceeded(
        adType: String?,
        adUnit: String?,
        isPaid: Boolean?,
        adNetwork: String?,
        adSize: Int?,
        adPlacement: String?,
        adProvider: String?,
        adId: String?,
        adCount: Int?
    ) {
        // Also forwarded in declaration order, including adCount as the final argument.
        service.recordAdvertRequestSucceeded(adType, adUnit, isPaid, adNetwork, adSize, adPlacement, adProvider, adId, adCount)
    }

    override fun recordAgeGatingFinished(finished: Boolean) {
        service.recordAgeGatingFinished(finished)
    }

    override fun recordButtonTap(buttonName: String?, screen: String?) {
        service.recordButtonTap(buttonName, screen)
    }

    override fun recordChangeNotifications(context: String, objectType: String, count: Int) {
        service.recordChangeNotifications(context, objectType, count)
    }

    override fun recordChangeSetting(settingName: String, value: String) {
        service.recordChangeSetting(settingName, value)
    }

    override fun recordCouponAdClick(placement: String, position: Int, gameState: String, page: String) {
        service.recordCouponAdClick(placement, position, gameState, page)
    }

    override fun recordCouponAdImpression(placement: String, position: Int, gameState: String, page: String) {
        service.recordCouponAdImpression(placement, position, gameState, page)
    }

    override fun recordCouponViewLoaded(couponId: Int, couponType: String?, couponLoaded: Boolean?, errorMessage: String?) {
        service.recordCouponViewLoaded(couponId, couponType, couponLoaded, errorMessage)
    }

    override fun recordFinishedCoupon(couponId: Int, position: Int?) {
        service.recordFinishedCoupon(couponId, position)
    }

    override fun recordFollowMatch(context: String, matchId: Int) {
        service.recordFollowMatch(context, matchId)
    }

    /**
     * The service takes the arguments in a different order from this method.
     */
    override fun recordFollowPlayer(context: String, playerId: Int, teamIds: String) {
        // context moves from first to last position; since context and teamIds are both String,
        // swapping them by mistake would compile silently.
        service.recordFollowPlayer(playerId, teamIds, context)
    }

    override fun recordFollowTeam(context: String, teamId: Int) {
        service.recordFollowTeam(context, teamId)
    }

    override fun recordFollowTournament(context: String, tournamentId: Int, tournamentName: String?) {
        service.recordFollowTournament(context, tournamentId, tournamentName)
    }

    override fun recordHomeTeamAdded(context: String, teamName: String, teamId: Int, teamType: String, position: Int, isNew: Boolean) {
        service.recordHomeTeamAdded(context, teamName, teamId, teamType, position, isNew)
    }

    override fun recordHomeTeamRemoved(context: String, teamName: String, teamId: Int, teamType: String, position: Int, reason: Int) {
        service.recordHomeTeamRemoved(context, teamName, teamId, teamType, position, reason)
    }

    override fun recordInstall(
        adProvider: String?,
        adNetwork: String?,
        adUnit: String?,
        adType: String?,
        channelId: String?,
        adId: String?,
        adPlacement: String?,
        cVal: String?,
        installNetwork: String?,
        installReferrer: String?,
        isLoggedIn: Int?,
        platform: String?,
        platformVersion: String?
    ) {
        // All thirteen values are forwarded in declaration order; isLoggedIn is an Int? rather
        // than a Boolean, so whatever values it encodes pass through unchanged.
        service.recordInstall(adProvider, adNetwork, adUnit, adType, channelId, adId, adPlacement, cVal, installNetwork, installReferrer, isLoggedIn, platform, platformVersion)

    }

    override fun recordMediaLinkClick(mediaId: String?, position: Int?, type: String?, title: String?, url: String?) {
        service.recordMediaLinkClick(mediaId, position, type, title, url)
    }

    override fun recordMuteAllNotifications(context: String, duration: String) {
        service.recordMuteAllNotifications(context, duration)
    }

    override fun recordMuteMatch(matchId: String?, mute: Int?) {
        service.recordMuteMatch(matchId, mute)
    }

    override fun recordPlayedCoupon(couponId: Int, position: Int?) {
        service.recordPlayedCoupon(couponId, position)
    }

    override fun recordPlayerOfTheMatchClickVote(matchId: Int?, tournamentId: Int?) {
        service.recordPlayerOfTheMatchClickVote(matchId, tournamentId)
    }

    override fun recordPlayerOfTheMatchImpression(matchId: String?, playerId: Int?, position: Int?) {
        service.recordPlayerOfTheMatchImpression(matchId, playerId, position)
    }

    override fun recordPushClicked(pushId: String?, matchId: Int?, teamId: Int?, type: String?, pushTitle: String?) {
        service.recordPushClicked(pushId, matchId, teamId, type, pushTitle)
    }

    override fun recordPushReceived(pushId: String?, matchId: Int?, teamId: Int?, networkType: String, pushTitle: String?) {
        service.recordPushReceived(pushId, matchId, teamId, networkType, pushTitle)
    }

    override fun recordRemoveWidget(widget: String?) {
        service.recordRemoveWidget(widget)
    }

    override fun recordSearchNoResults(context: String, searchMode: String, query: String, timestamp: String) {
        service.recordSearchNoResults(context, searchMode, query, timestamp)
    }

    override fun recordSearchResponse(
        context: String,
        searchMode: String,
        timestamp: String,
        requestTimestamp: String,
        source: String,
        resultType: Int,
        responseId: String,
        itemsCount: Int
    ) {
        service.recordSearchResponse(context, searchMode, timestamp, requestTimestamp, source, resultType, responseId, itemsCount)
    }

    override fun recordSearchResultChosen(
        context: String,
        searchMode: String,
        query: String,
        searchReferenceGroup: Int,
        objectType: String,
        objectName: String,
        sectionId: String,
        providerResultIndex: Int,
        timestamp: String,
        responseId: String,
        searchReferenceIndex: Int
    ) {
        service.recordSearchResultChosen(
            context,
            searchMode,
            query,
            searchReferenceGroup,
            objectType,
            objectName,
            sectionId,
            providerResultIndex,
            timestamp,
            responseId,
            searchReferenceIndex
        )
    }

    override fun recordSetDefaultNotifications(context: String, type: String) {
        service.recordSetDefaultNotifications(context, type)
    }

    override fun recordSubscribeInit(subscriptionType: String?, productId: String?, price: String?) {
        service.recordSubscribeInit(subscriptionType, productId, price)
    }

    override fun recordSubscribeSuccess(subscriptionType: String?, productId: String?, price: String?) {
        service.recordSubscribeSuccess(subscriptionType, productId, price)
    }

    override fun recordSubscriptionFailure(subscriptionType: String?, productId: String?, price: String?, errorMessage: String?) {
        service.recordSubscriptionFailure(subscriptionType, productId, price, errorMessage)
    }

    override fun recordSvenskaSpelButtonClick(position: Int, buttonName: String?, isCouponPlayed: Boolean?, page: String?) {
        service.recordSvenskaSpelButtonClick(position, buttonName, isCouponPlayed, page)
    }

    override fun recordTabNavigated(referrer: String, toTab: String, timestamp: String, position: Int) {
        service.recordTabNavigated(referrer, toTab, timestamp, position)
    }

    override fun recordUnfollowMatch(context: String, matchId: Int) {
        service.recordUnfollowMatch(context, matchId)
    }

    /**
     * Mirrors recordFollowPlayer, so the same argument reordering applies.
     */
    override fun recordUnfollowPlayer(context: String, playerId: Int, teamIds: String) {
        // As in recordFollowPlayer, playerId and teamIds come first and context is passed last.
        service.recordUnfollowPlayer(playerId, teamIds, context)
    }

    override fun recordUnfollowTeam(context: String, teamId: Int) {
        service.recordUnfollowTeam(context, teamId)
    }

    override fun recordUnfollowTournament(context: String, tournamentId: Int) {
        service.recordUnfollowTournament(context, tournamentId)
    }

    override fun recordUnmuteAllNotifications(context: String) {
        service.recordUnmuteAllNotifications(context)
    }

    override fun recordUnmuteMatch(matchId: String?, unmute: Int?) {
        service.recordUnmuteMatch(matchId, unmute)
    }

    override fun recordUserInfo(
        deviceToken: String,
        isPushEnabled: Boolean,
        homeTeams: String,
        followedPlayers: String,
        followedTeams: String,
        followedTournaments: String,
        limitAdTracking: Boolean,
        sessionCount: Int,
        launchCount: Int,
        advertiserId: String,
        country: String,
        themeIdentifier: String
    ) {
        service.recordUserInfo(
            deviceToken,
            isPushEnabled,
            homeTeams,
            followedPlayers,
            followedTeams,
            followedTournaments,
            limitAdTracking,
            sessionCount,
            launchCount,
            advertiserId,
            country,
            themeIdentifier
        )
    }

    override fun recordViewLoaded(page: String, referrer: String) {
        service.recordViewLoaded(page, referrer)
    }

    override fun recordViewedMatch(matchId: Int, tournamentId: Int, matchName: String?, eventStatusType: String?, referrer: String) {
        service.recordViewedMatch(matchId, tournamentId, matchName, eventStatusType, referrer)
    }

    /**
     * The interface takes a Long id, but the service is given an Int.
     */
    override fun recordViewedPlayer(referrer: String, playerId: Long, playerName: String?) {
        // toInt keeps only the low 32 bits, so ids above Int.MAX_VALUE change value, e.g.
        // 4294967297L becomes 1 and 2147483648L becomes -2147483648.
        service.recordViewedPlayer(referrer, playerId.toInt(), playerName)
    }

    /**
     * Same Long-to-Int narrowing as recordViewedPlayer, with the same wrap-around for ids outside
     * the Int range.
     */
    override fun recordViewedTournament(referrer: String, tournamentId: Long, tournamentName: String?) {
        service.recordViewedTournament(referrer, tournamentId.toInt(), tournamentName)
    }

    /**
     * Counterpart to pauseSession and likewise skipped silently when insights or sessionClient is
     * null.
     */
    override fun resumeSession() {
        service.amazon.insights?.sessionClient?.resumeSession()
    }

    /**
     * Parameters follow recordAdImpression's layout, with adPlacement declared before adProvider.
     */
    override fun submitAdClick(
        adType: String?,
        adUnit: String?,
        isPaid: Boolean?,
        adNetwork: String?,
        adSize: Int?,
        adPlacement: String?,
        adProvider: String?,
        adId: String?
    ) {
        // As in recordAdImpression, adProvider is passed before adPlacement, which is the reverse
        // of this method's declaration order; keep both call sites consistent if the service
        // signature changes.
        service.submitAdClick(adType, adUnit, isPaid, adNetwork, adSize, adProvider, adPlacement, adId)
    }

    /**
     * Goes straight to service.amazon rather than through the nullable insights chain, so it is
     * always invoked, whatever the state of the insights clients.
     */
    override fun submitEvents() {
        service.amazon.submitEvents()
    }

}

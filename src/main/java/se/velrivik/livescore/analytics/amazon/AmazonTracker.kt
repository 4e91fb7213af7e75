package se.velrivik.livescore.analytics.amazon

import se.velrivik.livescore.analytics.Tracker

/**
 * Most record methods take long runs of positional String or Int arguments, so two swapped values
 * of the same type still compile.
 */
interface AmazonTracker : Tracker {
    fun recordAbTestCohort(abTest: String?, cohort: String?)

    fun pauseSession()

    fun resumeSession()

    fun addGlobalAttribute(key: String, value: String?)

    /**
     * params defaults to an empty map, and its values may be null.
     */
    fun trackEvent(event: String, params: Map<String, Any?> = emptyMap<String, Any?>())

    /**
     * Pair form of the map overload, for listing parameters inline at the call site.
     */
    fun trackEvent(event: String, vararg params: Pair<String, Any?>)

    fun submitEvents()

    /**
     * Twelve parameters, nine of them String: pass them in declared order or by name, since the
     * compiler cannot catch two Strings swapped.
     */
    fun recordUserInfo(version: String, is_test: Boolean, vendorId: String,
                       clubCode: String, countryCode: String, timeZone: String, showAds: Boolean,
                       spacePixel: Int, adTool: Int, searchTerm: String, prefTxt: String, search_channel: String)

    fun recordSearchResponse(country: String, search_method: String, search_term: String,
                             language: String, searchrequest_id: String, numberResults: Int,
                             publication: String, adTool: Int)

    fun recordSearchNoResults(country: String, language: String, search_method: String, search_term: String)

    fun recordSearchResultChosen(clubCode: String, country: String, favorite_type: String,
                                 favorite_id: Int, favorite_name: String, language: String,
                                 searchrequest_id: String, tag_number: Int, tag_value: String,
                                 favorite_publication: String, favorite_entity_id: Int)

    fun recordHomeTeamAdded(a: String, b: String, c: Int, d: String, e: Int, f: Boolean)
    fun recordHomeTeamRemoved(a: String, b: String, c: Int, d: String, e: Int, f: Int)
    fun recordAddWidget(widgetId: String?)
    fun recordRemoveWidget(widgetId: String?)
    fun recordViewedTournament(a: String, b: Long, c: String?)
    fun recordViewedMatch(a: Int, b: Int, c: String?, d: String?, e: String)
    fun recordViewedPlayer(a: String, b: Long, c: String?)
    fun recordAdImpression(a: String?, b: String?, c: Boolean?, d: String?, e: Int?, f: String?, g: String?, h: String?)
    fun recordAdRequest(a: Boolean?, b: String, c: Int?, d: String?, e: String?, f: String?)
    fun recordAdvertRequestSucceeded(a: String?, b: String?, c: Boolean?, d: String?, e: Int?, f: String?, g: String?, h: String?, i: Int?)
    fun recordAdvertRequestFailed(a: Int?, b: String?, c: String?, d: String?, e: Boolean?, f: String?, g: String?, h: String?, i: Int?)
    fun recordPushClicked(a: String?, b: Int?, c: Int?, d: String?, e: String?)
    fun recordPushReceived(a: String?, b: Int?, c: Int?, d: String, e: String?)
    fun recordChangeNotifications(a: String, b: String, c: Int)
    fun recordSetDefaultNotifications(a: String, b: String)
    fun recordChangeSetting(a: String, b: String)
    fun recordAgeGatingFinished(finished: Boolean)
    fun recordSubscribeInit(a: String?, b: String?, c: String?)
    fun recordSubscribeSuccess(a: String?, b: String?, c: String?)
    fun recordButtonTap(a: String?, b: String?)
    fun recordViewLoaded(a: String, b: String)
    fun recordTabNavigated(a: String, b: String, c: String, d: Int)
    fun recordSubscriptionFailure(a: String?, b: String?, c: String?, d: String?)
    fun recordFollowTeam(a: String, b: Int)
    fun recordFollowPlayer(a: String, b: Int, c: String)
    fun recordFollowTournament(a: String, b: Int, c: String?)
    fun recordFollowMatch(a: String, b: Int)
    fun recordUnfollowTeam(a: String, b: Int)
    fun recordUnfollowPlayer(a: String, b: Int, c: String)
    fun recordUnfollowTournament(a: String, b: Int)
    fun recordUnfollowMatch(a: String, b: Int)
    fun recordMuteAllNotifications(a: String, b: String)
    fun recordUnmuteAllNotifications(a: String)
    fun recordMuteMatch(a: String?, b: Int?)
    fun recordUnmuteMatch(a: String?, b: Int?)
    /**
     * Thirteen parameters, twelve of them String; naming the arguments at call sites keeps them
     * aligned.
     */
    fun recordInstall(a: String?, b: String?, c: String?, d: String?, e: String?, f: String?, g: String?, h: String?, i: String?, j: String?, k: Int?, l: String?, m: String?)
    fun recordAddToCalendar(matchId: String)
    fun recordMediaLinkClick(a: String?, b: Int?, c: String?, d: String?, e: String?)
    fun recordSvenskaSpelButtonClick(a: Int, b: String?, c: Boolean?, d: String?)
    fun recordPlayedCoupon(a: Int, b: Int?)
    fun recordFinishedCoupon(a: Int, b: Int?)
    fun recordCouponViewLoaded(a: Int, b: String?, c: Boolean?, d: String?)
    fun recordCouponAdImpression(a: String, b: Int, c: String, d: String)
    fun recordCouponAdClick(a: String, b: Int, c: String, d: String)
    fun recordPlayerOfTheMatchImpression(a: String?, b: Int?, c: Int?)
    fun recordPlayerOfTheMatchClickVote(a: Int?, b: Int?)
    /**
     * Takes the same parameter types in the same order as recordAdImpression.
     */
    fun submitAdClick(a: String?, b: String?, c: Boolean?, d: String?, e: Int?, f: String?, g: String?, h: String?)
}

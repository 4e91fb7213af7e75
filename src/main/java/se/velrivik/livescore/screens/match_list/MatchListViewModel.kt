/*
 * Abstract contract for the match list's view model. Actions, tracking events and lifecycle events
 * flow in through Consumers. State and one Observable per side effect flow out, and these mostly
 * line up with MatchListRouter's methods. For example, addToCalendar pairs the bundle with its
 * referrer string, and toSubscriptionScreen carries the ad flag. It also maps the odds format of
 * ExtendedOdds to the domain OddsFormat.
 */
package se.velrivik.livescore.screens.match_list

import androidx.lifecycle.Lifecycle

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Pair

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.core.StatefulViewModel
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchNotificationsBundle
import se.velrivik.livescore.domain.odds.OddsFormat
import se.velrivik.livescore.features.model.ExtendedOdds
import se.velrivik.livescore.screens.match_list.tracking.CouponTrackerEvent
import se.velrivik.livescore.screens.match_list.tracking.MatchListTrackerEvent
import se.velrivik.livescore.screens.match_list.tracking.TrackableEvent
import se.velrivik.livescore.utils.uikit.models.MatchHolder
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.uikit.models.TournamentHolder

abstract class MatchListViewModel :
        StatefulViewModel() {

    abstract override val actions: Consumer<MatchListAction>
    abstract val addToCalendar: Observable<Pair<ExternalCalendarBundle, String>>
    abstract val state: Observable<MatchListState>
    abstract val scrollUp: Observable<Boolean>
    abstract val toCouponScreen: Observable<String>
    abstract val toMatchInfo: Observable<MatchHolder>
    abstract val toNotificationsScreen: Observable<MatchNotificationsBundle>
    abstract val toTournamentInfo: Observable<TournamentHolder>
    abstract val openMatchListAd: Observable<ForzaAd>
    abstract val toSubscriptionScreen: Observable<Boolean>
    abstract val trackableEvents: Consumer<TrackableEvent>
    abstract val matchListTrackerEvents: Observable<MatchListTrackerEvent>
    abstract val couponTrackerEvents: Observable<CouponTrackerEvent>
    abstract val openOddsUrl: Observable<String>
    abstract val lifecycleStream: Consumer<Lifecycle.Event>
}

/**
 * Maps each constant one to one. Because of .exhaustive, adding a constant to
 * ExtendedOdds.OddsFormat without a branch here fails to compile.
 */
internal fun ExtendedOdds.OddsFormat.toDomain(): OddsFormat = when (this) {
    ExtendedOdds.OddsFormat.DECIMAL -> OddsFormat.Decimal
    ExtendedOdds.OddsFormat.FRACTION -> OddsFormat.Fraction
    ExtendedOdds.OddsFormat.AMERICAN -> OddsFormat.American
}.exhaustive

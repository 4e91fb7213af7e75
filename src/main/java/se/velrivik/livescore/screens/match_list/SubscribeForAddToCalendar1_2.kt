package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.domain.ExternalCalendarBundle
import timber.log.Timber as a_2

/**
 * Logs add to calendar clicks
 */
private object SubscribeForAddToCalendar1_2 : (Pair<ExternalCalendarBundle, String>) -> Unit {
    /**
     * The pair is not used; every call passes the same fixed message to a_2.a.
     */
    override operator fun invoke(pair: Pair<ExternalCalendarBundle, String>) {
        a_2.d("MatchListViewModel - Add to calendar")
    }

}

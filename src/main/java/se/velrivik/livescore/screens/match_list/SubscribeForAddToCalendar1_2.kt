package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.domain.ExternalCalendarBundle
import timber.log.Timber

/**
 * Logs add to calendar clicks
 */
private object SubscribeForAddToCalendar1_2 : (Pair<ExternalCalendarBundle, String>) -> Unit {
    /**
     * The pair is not used; every call passes the same fixed message to Timber.d.
     */
    override operator fun invoke(pair: Pair<ExternalCalendarBundle, String>) {
        Timber.d("MatchListViewModel - Add to calendar")
    }

}

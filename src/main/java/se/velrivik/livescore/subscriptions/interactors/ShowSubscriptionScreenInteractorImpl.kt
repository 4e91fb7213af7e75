/*
 * Shows the subscription screen at most once every three days by keeping the time of the last true
 * answer in preferences. The blocking check reads that time and, when it returns true, stores the
 * current time, so each true answer starts a new wait. The Observable version runs the same check
 * on the IO scheduler.
 */
package se.velrivik.livescore.subscriptions.interactors

import io.reactivex.Observable
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.schedulers.SchedulersFactory
import java.util.Date

class ShowSubscriptionScreenInteractorImpl(
    private val settings: Preferences,
    private val schedulers: SchedulersFactory
) : ShowSubscriptionScreenInteractor {

    override fun shouldShowSubscriptionScreen(): Observable<Boolean> {
        return Observable.fromCallable { shouldShowSubscriptionScreenBlocking() }
            .subscribeOn(schedulers.io())
    }

    override fun shouldShowSubscriptionScreenBlocking(): Boolean {
        val timeLastShow = EpochTimeMillis(settings.getLong(KEY_TIME, 0))
        val now = EpochTimeMillis(Date().time)

        // If no time is stored, the default of 0 makes the gap equal to the full epoch time, so
        // the first call returns true; a gap of exactly three days still returns false.
        return if (now.time - timeLastShow.time > DIFF_THREE_DAYS) {
            settings.putLong(KEY_TIME, now.time)
            true
        } else {
            false
        }
    }

    companion object {
        private const val KEY_TIME = "settings.timeShowSubscriptionFragment"
        /**
         * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms.
         */
        private const val DIFF_THREE_DAYS = 3 * 24 * 60 * 60 * 1000L
    }
}

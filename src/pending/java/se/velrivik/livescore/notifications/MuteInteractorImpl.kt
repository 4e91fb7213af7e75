package se.velrivik.livescore.notifications

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.MuteAllNotificationsEvent
import se.velrivik.livescore.analytics.events.amazon.MuteMatchEvent
import se.velrivik.livescore.analytics.events.amazon.UnmuteAllNotificationsEvent
import se.velrivik.livescore.analytics.events.amazon.UnmuteMatchEvent
import se.velrivik.livescore.domain.notifications.MuteDuration
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.globalUnmuteTime
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.time.TimeProvider

class MuteInteractorImpl(
    private val dataSettings: DataSettings,
    private val analyticsEngine: AnalyticsEngine,
    private val schedulers: SchedulersFactory,
    private val timeProvider: TimeProvider,
) : MuteInteractor {

    override fun areAllNotificationsMuted() =
        getGlobalMuteDuration() != MuteDuration.NONE

    /**
     * Reading may reset an expired mute in storage as a side effect.
     */
    override fun getGlobalMuteDuration() = getMuteDuration(dataSettings.globalUnmuteTime)

    override fun muteAllNotifications(muteDuration: MuteDuration, trackingContext: String) {
        dataSettings.globalUnmuteTime = muteDuration.toUnmuteEpochTime(timeProvider)
        analyticsEngine.track(MuteAllNotificationsEvent(trackingContext, muteDuration.trackingValue))
    }

    override fun observeGlobalMuteDuration() =
        dataSettings.observeGlobalUnmuteTime()
            .map { unmuteTime -> getMuteDuration(unmuteTime) }

    /**
     * Nothing is read or written until the Completable is subscribed. It mutes the match if absent
     * from the muted set and unmutes it if present.
     */
    override fun toggleMuteMatch(matchId: Long, trackingContext: String): Completable =
        Observable
            .fromCallable { dataSettings.mutedMatches }
            .subscribeOn(schedulers.io())
            .switchMapCompletable { mutedMatches ->
                Completable.fromAction {
                    if (matchId in mutedMatches) {
                        unmuteMatch(matchId, trackingContext)
                    } else {
                        muteMatch(matchId, trackingContext)
                    }
                }
            }

    override fun unmuteAllNotifications(trackingContext: String) {
        disableGlobalMute()
        analyticsEngine.track(UnmuteAllNotificationsEvent(trackingContext))
    }

    private fun disableGlobalMute() {
        dataSettings.globalUnmuteTime = MuteDuration.NONE.toUnmuteEpochTime(timeProvider)
    }

    /**
     * Only a positive time in the past counts as expired, so -1 (permanent) and 0 (none) never
     * expire. An expired time is overwritten with 0 so later reads see NONE without recomputing.
     */
    internal fun getMuteDuration(unmuteTime: Long): MuteDuration {
        return if (hasExpired(unmuteTime)) {
            disableGlobalMute()
            MuteDuration.NONE
        } else {
            unmuteTime.toMuteDuration(timeProvider)
        }
    }

    private fun hasExpired(unmuteTime: Long) =
        unmuteTime > 0L && unmuteTime < timeProvider.now()

    internal fun muteMatch(matchId: Long, trackingContext: String) {
        dataSettings.muteMatch(matchId)
        // The event takes an Int, so the Long match id is narrowed here.
        analyticsEngine.track(MuteMatchEvent(trackingContext, matchId.toInt()))
    }

    internal fun unmuteMatch(matchId: Long, trackingContentString: String) {
        dataSettings.unmuteMatch(matchId)
        analyticsEngine.track(UnmuteMatchEvent(trackingContentString, matchId.toInt()))
    }
}

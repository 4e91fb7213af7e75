/*
 * Passes a setting name and its new value, both as strings, to the Amazon tracker once the
 * returned Completable is subscribed.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class ChangeSettingEvent(
    private val settingName: String,
    private val value: String
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordChangeSetting(settingName, value)
    }
}

package se.velrivik.livescore.multiball.screens.notification_settings

import io.reactivex.Observable
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings

/**
 * Ids of the matches the app suggested for notifications. No part of the app records suggested
 * matches, so the list is empty and no match is flagged as suggested.
 */
internal fun DataSettings.observeSuggestedMatchIds(): Observable<List<Long>> = Observable.just(emptyList())

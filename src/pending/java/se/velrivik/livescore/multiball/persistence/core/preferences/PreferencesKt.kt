@file:JvmName("PreferencesKt")

package se.velrivik.livescore.multiball.persistence.core.preferences

import io.reactivex.Observable
import se.velrivik.livescore.schedulers.SchedulersFactory

/**
 * Emits the key once at subscription, then again each time this same key changes.
 */
fun Preferences.observeTheKey(key: String, schedulers: SchedulersFactory): Observable<String> = keyChangesObservable
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.commonPool())
        .startWith(key)
        .filter { it == key }

/** The property form of [Preferences.getKeyChangesObservable] that Kotlin callers read. */
val Preferences.keyChangesObservable: Observable<String>
    get() = getKeyChangesObservable()

/*
 * Adds an error-logging hook to Completables, tagging the Timber output when a tag is given.
 */
package se.velrivik.livescore.utils.rx

import io.reactivex.Completable
import timber.log.Timber

fun Completable.logOnError(tag: String? = null): Completable {
    return doOnError { if (tag != null) Timber.tag(tag).e(it) else Timber.e(it) }
}

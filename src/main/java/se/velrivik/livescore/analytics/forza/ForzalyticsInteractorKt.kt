/*
 * Logs each success and maps it to Unit. It logs any error and emits Unit instead, so the stream
 * ends normally.
 */
@file:JvmName("ForzalyticsInteractorKt")

package se.velrivik.livescore.analytics.forza

import io.reactivex.Observable
import logging.Logger

internal fun <T : Any> Observable<T>.ignoreResponseAndLog(
    methodName: String
): Observable<Unit> = map {
    Logger.info("$methodName request success.")
}.onErrorReturn { throwable ->
    Logger.error(throwable, "$methodName request error.")
}

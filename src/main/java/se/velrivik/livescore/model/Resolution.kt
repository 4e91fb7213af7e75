/*
 * Models an outcome as a Success holding its payload or an Error holding its Throwable, and adds
 * Observable extensions that wrap emissions and errors in these types.
 */
package se.velrivik.livescore.model

import io.reactivex.Observable

sealed class Resolution<out T> {

    data class Success<out T>(val payload: T) : Resolution<T>()

    data class Error<out T>(val error: Throwable) : Resolution<T>()

}

fun <T> Resolution<T>.isSuccessful(): Boolean = this is Resolution.Success

fun <T, R> Observable<T>.mapIntoSuccessResolution(map: (T) -> R): Observable<Resolution<R>> =
    this.map<Resolution<R>> { wrapIntoSuccessResolution(it, map) }

/**
 * The upstream error becomes one last Error item and the stream then completes, so subscribers see
 * the failure in onNext.
 */
fun <T> Observable<Resolution<T>>.onErrorReturnErrorResolution(): Observable<Resolution<T>> =
    onErrorReturn { wrapIntoErrorResolution(it) }

fun <T> Observable<T>.mapIntoSuccessResolution(): Observable<Resolution<T>> =
    map<Resolution<T>> { wrapIntoSuccessResolution(it) }


private fun <T> wrapIntoSuccessResolution(o: T): Resolution.Success<T> = Resolution.Success(o)
private fun <T, R> wrapIntoSuccessResolution(o: T, map: (T) -> R): Resolution.Success<R> = Resolution.Success(map(o))
private fun <T> wrapIntoErrorResolution(e: Throwable): Resolution.Error<T> = Resolution.Error(e)

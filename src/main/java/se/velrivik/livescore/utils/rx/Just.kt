package se.velrivik.livescore.utils.rx

/**
 * The Rx names the older interactors import from this package (subscriptions/interactors,
 * the potm and legacy live feed interactors): the app's RxJava 2 Observable, and an Observable of
 * one value.
 */
typealias Observable<T> = io.reactivex.Observable<T>

fun <T> just(item: T): Observable<T> = io.reactivex.Observable.just(item)

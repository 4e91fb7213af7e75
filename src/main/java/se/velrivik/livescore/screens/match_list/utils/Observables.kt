/*
 * Extends RxJava's combineLatest to 22 separately typed sources, because the library's typed
 * overloads take at most nine. The sources are packed into an array, RxJava hands the combiner an
 * array of their latest values, and each slot is cast back to its own type before combineFunction
 * is called.
 */
package se.velrivik.livescore.screens.match_list.utils

import io.reactivex.Observable

object Observables {
    /**
     * Emits nothing until every source has emitted at least once. After that, each emission from
     * any source produces a new result built from the latest values of all 22, and an error from
     * any source ends the result. The casts are unchecked and rely on source N's value sitting at
     * index N-1. If the array order and the cast order ever disagree, a value of the wrong type is
     * passed on, and it fails only where it is used.
     */
    fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, T17, T18, T19, T20, T21, T22, R> combineLatest22(
        source1: Observable<T1>,
        source2: Observable<T2>,
        source3: Observable<T3>,
        source4: Observable<T4>,
        source5: Observable<T5>,
        source6: Observable<T6>,
        source7: Observable<T7>,
        source8: Observable<T8>,
        source9: Observable<T9>,
        source10: Observable<T10>,
        source11: Observable<T11>,
        source12: Observable<T12>,
        source13: Observable<T13>,
        source14: Observable<T14>,
        source15: Observable<T15>,
        source16: Observable<T16>,
        source17: Observable<T17>,
        source18: Observable<T18>,
        source19: Observable<T19>,
        source20: Observable<T20>,
        source21: Observable<T21>,
        source22: Observable<T22>,
        combineFunction: (
                T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, T17, T18, T19, T20, T21, T22) -> R
    ): Observable<R> {
        // The latest values arrive in source order and are passed on to combineFunction
        return Observable.combineLatest(
            arrayOf(
                source1,
                source2,
                source3,
                source4,
                source5,
                source6,
                source7,
                source8,
                source9,
                source10,
                source11,
                source12,
                source13,
                source14,
                source15,
                source16,
                source17,
                source18,
                source19,
                source20,
                source21,
                source22
            )
        ) { combineFunction(
            it[0] as T1,
            it[1] as T2,
            it[2] as T3,
            it[3] as T4,
            it[4] as T5,
            it[5] as T6,
            it[6] as T7,
            it[7] as T8,
            it[8] as T9,
            it[9] as T10,
            it[10] as T11,
            it[11] as T12,
            it[12] as T13,
            it[13] as T14,
            it[14] as T15,
            it[15] as T16,
            it[16] as T17,
            it[17] as T18,
            it[18] as T19,
            it[19] as T20,
            it[20] as T21,
            it[21] as T22
        ) }
    }
}

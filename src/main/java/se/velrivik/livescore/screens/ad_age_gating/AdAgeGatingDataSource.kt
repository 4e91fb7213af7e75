/*
 * Contract that accepts dialog actions and exposes the age-gating state stream.
 */
package se.velrivik.livescore.screens.ad_age_gating

import io.reactivex.Observable
import io.reactivex.functions.Consumer

internal interface AdAgeGatingDataSource {

    val actions: Consumer<AdAgeGatingAction>

    fun observeAdAgeGatingState(): Observable<AdAgeGatingState>

}

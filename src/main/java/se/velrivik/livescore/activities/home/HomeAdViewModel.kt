package se.velrivik.livescore.activities.home

import com.jakewharton.rxrelay2.Relay
import se.velrivik.livescore.ad_system.home.model.HomeAdResult

/**
 * The home screen's ad state (written from HomeAdViewModelImpl, which serves it, and HomeAdBinding,
 * which hands it to the ad handler).
 */
interface HomeAdViewModel {
    val adState: Relay<HomeAdResult>
}

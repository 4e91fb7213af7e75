/*
 * Registers MatchesOddsStorage in Kodein, built from injected schedulers, odds and theme services.
 */
package se.velrivik.livescore.ad_system.matches_odds

import android.app.Application

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton

fun Application.matchesOddsModule() = Kodein.Module("matchesOddsModule"){
    // A singleton binding means every consumer shares the one odds selection held in the storage's
    // relays.
    bind() from singleton {
        MatchesOddsStorage(
                schedulers = instance(),
                extendedOddsService = instance(),
                appThemeServiceProxy = instance()
        )
    }
}

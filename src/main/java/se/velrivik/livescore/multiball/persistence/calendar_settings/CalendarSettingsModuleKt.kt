/*
 * Provides a Kodein module that binds CalendarRepository to one lazily built
 * CalendarRepositoryImpl. That instance gets the preferences store named "preferences" and the
 * schedulers factory, both resolved from the same container.
 */
package se.velrivik.livescore.multiball.persistence.calendar_settings

import android.app.Application

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton

import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory
import se.velrivik.livescore.schedulers.SchedulersFactory

fun Application.calendarSettingsModule() = Kodein.Module(name = "calendarSettingsModule") {
    // The container must also hold PreferencesFactory and SchedulersFactory bindings before
    // CalendarRepository is first requested.
    bind<CalendarRepository>() with singleton {
        CalendarRepositoryImpl(
            settings = instance<PreferencesFactory>().getCustomAndroidPreferences("preferences"),
            schedulers =  instance<SchedulersFactory>()
        )
    }
}

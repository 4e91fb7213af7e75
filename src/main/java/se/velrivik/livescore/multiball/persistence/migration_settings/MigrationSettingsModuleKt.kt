/*
 * Builds a Kodein module that binds MigrationSettings to MigrationSettingsImpl, backed by the
 * custom Android preferences named migration_settings and a SchedulersFactory.
 */
package se.velrivik.livescore.multiball.persistence.migration_settings

import android.app.Application

import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider

import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory
import se.velrivik.livescore.schedulers.SchedulersFactory

fun Application.migrationSettingsModule() = Kodein.Module(
    "migrationSettingsModule",
    init = {
        Bind(TT(MigrationSettings::class.java), null, null).with(
            Provider(contextType, TT(MigrationSettingsImpl::class.java)) {
                // A Provider binding runs this block on each retrieval, so every lookup gets a new
                // MigrationSettingsImpl. The state lives in the named preferences, not in the
                // instance.
                MigrationSettingsImpl(
                    dkodein.Instance(TT(PreferencesFactory::class.java), null)
                        .getCustomAndroidPreferences("migration_settings"),
                    dkodein.Instance(TT(SchedulersFactory::class.java), null)
                )
            }
        )
    }
)

/*
 * Registers one Kodein binding for the ad bundle cache, a Storage keyed by String whose values are
 * saved as JSON in a dedicated Android preferences file.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.di

import android.app.Application

import com.google.gson.reflect.TypeToken

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider

import se.velrivik.livescore.domain.ads.ForzaChallengeAdBundle
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory
import se.velrivik.livescore.multiball.persistence.core.storage.Storage
import se.velrivik.livescore.multiball.persistence.core.storage.StorageConverterFactory
import se.velrivik.livescore.multiball.persistence.core.storage.StorageFactory

internal fun Application.adStorageSubModule(): Kodein.Module = Kodein.Module("adStorageSubModule", init = {
    bind<Storage<String, ForzaChallengeAdBundle>>(tag = "forza_challenge_ad_cache") with provider {
        // The anonymous TypeToken subclass captures the full generic type, so Gson knows which
        // class to build when it reads the JSON back.
        val forzaChallengeAdGsonConverter = instance<StorageConverterFactory>().provideGsonConverter<ForzaChallengeAdBundle>(
            object : TypeToken<ForzaChallengeAdBundle>() {}.type
        )
        instance<StorageFactory>()
            .getJsonStorage<ForzaChallengeAdBundle>(
                instance<PreferencesFactory>().getCustomAndroidPreferences("forza_challenge_ad_cache"),
                forzaChallengeAdGsonConverter
            )
    }
})

package se.velrivik.livescore.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.features.toggle.Features

// Named apart from features.di's featuresModule (the app's local feature set), so that both are imported.
fun Application.featuresModule() = Kodein.Module(name = "toggleFeaturesModule") {
    // A singleton, so every consumer shares one registry and any decoration applied to it.
    bind<Features>() with singleton {
        Features(instance())
    }
}

package se.velrivik.livescore.activities.setup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton

fun AppCompatActivity.setupModule(): Kodein.Module = Kodein.Module("setupModule") {
    bind<StartupGuideViewModel>() with singleton {
        // ViewModelProviders keeps one StartupGuideViewModel per activity; the factory runs only
        // when none is stored yet.
        ViewModelProviders.of(this@setupModule, object : ViewModelProvider.Factory {
            // This factory only ever builds StartupGuideViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                    StartupGuideViewModel(
                            instance(),
                            instance(),
                            instance(tag = "debounce-click")
                    ) as T

        }).get(StartupGuideViewModel::class.java)
    }
}

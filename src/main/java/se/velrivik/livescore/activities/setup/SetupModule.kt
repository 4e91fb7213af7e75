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
            // The guide's state takes nothing from the container: the steps fill it from the intent
            // and the picks (the three container values first passed here have no use in it).
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    StartupGuideViewModel() as T

        }).get(StartupGuideViewModel::class.java)
    }
}

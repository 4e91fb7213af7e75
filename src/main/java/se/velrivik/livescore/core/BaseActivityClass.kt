package se.velrivik.livescore.core

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.KodeinAware

/**
 * Base of the app's activities: each brings its own Kodein container (KodeinAware.kodein), and the
 * font scale is capped (forceMaxFontScale) once the base context is attached.
 */
abstract class BaseActivity : AppCompatActivity(), KodeinAware {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        forceMaxFontScale()
    }
}

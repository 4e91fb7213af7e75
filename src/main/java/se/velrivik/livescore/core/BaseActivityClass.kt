package se.velrivik.livescore.core

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.KodeinAware

/**
 * Base of the app's activities: each brings its own Kodein container (KodeinAware.kodein), and the
 * font scale is capped (forceMaxFontScale) once the base context is attached.
 */
abstract class BaseActivity : AppCompatActivity(), KodeinAware {

    /**
     * The animation the activity leaves with; 0 for none.
     */
    open val exitAnimation: Int
        get() = 0

    /**
     * The name the screen is tracked under (activities' Value or class names); null for none.
     */
    open val screenName: String? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        forceMaxFontScale()
    }
}

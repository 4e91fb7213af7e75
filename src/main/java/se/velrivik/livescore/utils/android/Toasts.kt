package se.velrivik.livescore.utils.android

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short one-line toasts from a string resource or a ready text; LENGTH_SHORT unless a duration is
 * given.
 */
object Toasts {

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, @StringRes textRes: Int, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, textRes, duration).show()
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, text, duration).show()
    }
}

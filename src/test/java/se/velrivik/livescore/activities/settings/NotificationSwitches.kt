package se.velrivik.livescore.activities.settings

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import se.velrivik.livescore.R
import se.velrivik.livescore.model.NotificationType
import se.velrivik.livescore.textsOnceShown

/** The switch of the type's row in a notification types list, once the row is shown. */
fun Activity.switchOf(type: NotificationType): SwitchCompat {
    val title = getString(type.languageString)
    textsOnceShown { title in it }
    val list = findViewById<RecyclerView>(android.R.id.list)
    return (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.text)?.text == title }
        .findViewById(R.id.checkbox)
}

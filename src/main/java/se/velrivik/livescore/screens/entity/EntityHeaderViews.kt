package se.velrivik.livescore.screens.entity

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import se.velrivik.livescore.utils.android.makeVisible

// Header view helpers the entity header (kit/EntityHeaderImpl) calls.

/** Shows a hidden view by fading and scaling it in, as the header's form row does. */
fun View.animateAppearance() {
    alpha = 0f
    scaleX = 0f
    scaleY = 0f
    makeVisible()
    animate()
        .alpha(1f)
        .scaleX(1f)
        .scaleY(1f)
        .setDuration(200L)
        .start()
}

/** Asks whether the notifications of the unfollowed [name] go too; [onRemove] runs on yes. */
fun showNotificationsRemovalDialogue(context: Context, name: String, onRemove: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(R.string.entity_remove_notifications_title)
        .setMessage(context.getString(R.string.entity_remove_notifications_message, name))
        .setPositiveButton(android.R.string.ok) { _, _ -> onRemove() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/** Header buttons: text and icon in the header text colour, checked or not. */
fun themeButton(button: MaterialButton) {
    val color = ColorStateList.valueOf(button.context.getColor(R.color.entity_header_button))
    button.setTextColor(color)
    button.iconTint = color
    button.strokeColor = color
}

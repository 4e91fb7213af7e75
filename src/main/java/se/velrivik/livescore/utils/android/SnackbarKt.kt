package se.velrivik.livescore.utils.android

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a message in a Snackbar anchored to this view (written from its callers: the subscription
 * screen's purchase errors and the entity notifications' mute toggles).
 */
fun View.showSnackbar(textId: Int) = Snackbar.make(this, textId, Snackbar.LENGTH_LONG).show()

fun View.showSnackbar(text: String) = Snackbar.make(this, text, Snackbar.LENGTH_LONG).show()

/*
 * Dialog helpers: a builder DSL reachable from a View or a Context, and a one-call AlertDialog
 * with an optional message and buttons.
 */
package se.velrivik.livescore.utils.android

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog

fun View.alert(theme: Int? = null, init: AlertDialogBuilder.() -> Unit) = context.alert(theme, init)

/**
 * This only builds and configures the builder; nothing here shows it.
 */
fun Context.alert(theme: Int? = null, init: AlertDialogBuilder.() -> Unit) = AlertDialogBuilder(this, theme).apply {
    init()
}

@JvmOverloads
fun Activity.showDialog(title: String, message: String? = null, positiveAction: DialogAction? = null, negativeAction: DialogAction? = null) {

    // A null message or action leaves that part out, so a title-only call gives a dialog with no
    // buttons.
    val dialogBuilder = AlertDialog.Builder(this).apply {
        setTitle(title)
        message?.let {
            setMessage(it)
        }
        positiveAction?.let {
            setPositiveButton(it.title, it.clickListener)
        }
        negativeAction?.let {
            setNegativeButton(it.title, it.clickListener)
        }
    }

    dialogBuilder.create().show()
}

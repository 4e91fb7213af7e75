package se.velrivik.livescore.utils.android

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Builder behind Context.alert { ... }: collects the dialog's content and settings, then creates
 * (or creates and shows) the AlertDialog. dismiss() closes the dialog it made, if any.
 */
class AlertDialogBuilder(val context: Context, theme: Int? = null) {

    private val builder: AlertDialog.Builder =
        if (theme != null) AlertDialog.Builder(context, theme) else AlertDialog.Builder(context)

    private var dialog: AlertDialog? = null

    fun view(view: View) {
        builder.setView(view)
    }

    fun cancellable(cancellable: Boolean) {
        builder.setCancelable(cancellable)
    }

    fun create(): AlertDialog = builder.create().also { dialog = it }

    fun show(): AlertDialog = create().also { it.show() }

    fun dismiss() {
        dialog?.dismiss()
    }
}

/** A dialog button: its title and what a click on it does (null only closes the dialog). */
data class DialogAction(val title: String, val clickListener: DialogInterface.OnClickListener? = null)

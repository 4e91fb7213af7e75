package se.velrivik.livescore.actionbar

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.core.view.ActionProvider

/**
 * Action-bar item that selects or deselects every item of a list: a check box, checked while all
 * items are selected. A tap goes to the click listener the screen sets; the screen then reports
 * the new state through [setAllSelected] (or flips it with [toggleSelectAll]).
 */
class SelectAllToggleProvider(context: Context) : ActionProvider(context) {

    private var allSelected = false
    private var visible = true
    private var onClickListener: View.OnClickListener? = null
    private var checkBox: CheckBox? = null
    private var activity: Activity? = null

    override fun onCreateActionView(): View = CheckBox(activity ?: context).also { box ->
        box.isChecked = allSelected
        box.visibility = if (visible) View.VISIBLE else View.GONE
        box.setOnClickListener { view ->
            // The screen decides the new state; the box shows it again until then.
            box.isChecked = allSelected
            onClickListener?.onClick(view)
        }
        checkBox = box
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        onClickListener = listener
    }

    fun setAllSelected(allSelected: Boolean) {
        this.allSelected = allSelected
        checkBox?.isChecked = allSelected
    }

    fun toggleSelectAll() {
        setAllSelected(!allSelected)
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        checkBox?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

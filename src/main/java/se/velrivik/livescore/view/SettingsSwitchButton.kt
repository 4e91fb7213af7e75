package se.velrivik.livescore.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

/**
 * A settings row (LargeCell) whose switch is always shown: the screens set its state and listen to
 * its changes.
 */
class SettingsSwitchButton : LargeCell {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        showSwitch()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        showSwitch()
    }

    constructor(context: Context) : super(context) {
        showSwitch()
    }

    fun setCheckedState(checked: Boolean) {
        setSwitchChecked(checked)
    }

    /** The same, as the older settings screens set it after each change. */
    fun setSwitchState(checked: Boolean) {
        setSwitchChecked(checked)
    }

    /**
     * Flips the switch (its change listener fires) and returns the new state.
     */
    fun toggle(): Boolean {
        setSwitchChecked(!isSwitchChecked())
        return isSwitchChecked()
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        setSwitchOnCheckedChangeListener(listener)
    }
}

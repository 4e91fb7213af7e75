/*
 * Callback through which a selected edit item passes its NavigateTo target to the listener.
 */
package se.velrivik.livescore.screens.edit_screen

interface EditItemSelectListener {
    fun onItemSelected(navigateTo: NavigateTo)
}

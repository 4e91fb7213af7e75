/*
 * Navigation contract the edit screen uses for its targets and for finishing.
 */
package se.velrivik.livescore.screens.edit_screen

interface EditRouter {

    fun select(state: NavigateTo)

    fun show(state: NavigateTo)

    fun done(doneAction: EditAction.Done)
}

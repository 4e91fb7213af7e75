/*
 * Result of inserting items: Success, or an Error carrying the thrown cause.
 */
package se.velrivik.livescore.screens.edit_screen.repository

sealed class InsertItemsResult {

    object Success : InsertItemsResult()

    data class Error(val error: Throwable) : InsertItemsResult()
}

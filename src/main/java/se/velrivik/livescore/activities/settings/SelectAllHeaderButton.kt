/*
 * Contract for showing or hiding, and selecting or unselecting, a select-all button.
 */
package se.velrivik.livescore.activities.settings

interface SelectAllHeaderButton {

	fun showSelectAllButton(show: Boolean)

	fun selectSelectAllButton(select: Boolean)
}

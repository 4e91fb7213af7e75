/*
 * Background and text colour pairs for one visual state of a chip.
 */
package se.velrivik.livescore.view.selectable_filter_line_view

data class SelectableFilterLineItemColorSet(
    val primaryBackgroundColor: Int,
    val primaryTextColor: Int,

    val secondaryBackgroundColor: Int,
    val secondaryTextColor: Int
)

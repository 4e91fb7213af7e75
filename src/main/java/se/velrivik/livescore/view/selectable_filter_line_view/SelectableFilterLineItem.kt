/*
 * Describes one filter chip: its key, label, optional payload and the colours used when selected
 * or not.
 */
package se.velrivik.livescore.view.selectable_filter_line_view

import android.graphics.Color
import se.velrivik.livescore.domain.AppTheme

interface SelectableFilterLineItem<T> {
    val payload: T?
    val key: String
    val name: String
    val selectedColorSet: SelectableFilterLineItemColorSet
    val deselectedColorSet: SelectableFilterLineItemColorSet

    companion object {
        /**
         * Builds an item with no payload. When selected, it uses the theme's primary colours with
         * white text. When not selected, it uses white or light grey with black text.
         */
        fun createSimpleItem(
            itemKey: String,
            itemName: String,
            theme: AppTheme
        ): SelectableFilterLineItem<Any?> {
            return object : SelectableFilterLineItem<Any?> {
                override val payload: Nothing? = null
                override val key: String = itemKey
                override val name: String = itemName
                override val selectedColorSet = SelectableFilterLineItemColorSet(
                    theme.primaryColor,
                    Color.WHITE,
                    theme.primaryDarkColor,
                    Color.WHITE
                )
                override val deselectedColorSet = SelectableFilterLineItemColorSet(
                    Color.WHITE,
                    Color.BLACK,
                    Color.LTGRAY,
                    Color.BLACK
                )

                /**
                 * Items are compared by payload, key and name only, so two items differing just in
                 * colours or theme are equal.
                 */
                override fun equals(other: Any?): Boolean {
                    if (other !is SelectableFilterLineItem<*>) {
                        return false
                    }

                    return (other.payload == payload)
                            && (other.key == itemKey) && (other.name == itemName)
                }
            }
        }
    }
}

/*
 * Describes one entry of the filter line: a key used for selection, a display name and a typed
 * payload; createSimpleItem makes entries without a payload.
 */
package se.velrivik.livescore.screens.leader_boards.selectable_filter_line_view

interface SelectableFilterLineItem<T> {

    val key: String
    val name: String
    val payload: T

    companion object {

        fun createSimpleItem(key: String, name: String): SelectableFilterLineItem<Any?> {
            return object : SelectableFilterLineItem<Any?> {
                override val key: String = key
                override val name: String = name
                override val payload: Any? get() = null

                /**
                 * Equal only to items whose payload is null and whose key and name match, so two
                 * simple items with key a and name A compare equal.
                 */
                override fun equals(other: Any?): Boolean {
                    return other is SelectableFilterLineItem<*>
                            && other.payload == payload
                            && other.payload == null
                            && other.key == key
                            && other.name == name
                }
            }
        }
    }

}

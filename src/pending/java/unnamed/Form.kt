/*
 * Wraps one nullable list as a ContentItem with value equality: two Forms are equal when their
 * lists are equal element by element, and a null list hashes to 0.
 */
package unnamed

class Form(
    val formReversed: List<Any>?
) : ContentItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Form) return false

        if (formReversed != other.formReversed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = formReversed?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "Form(" +
            "formReversed=$formReversed" +
            ")"
    }
}

/*
 * Text value wrapping a string; toString renders it as Custom(text=...).
 */
package unnamed

data class CustomText(val text: String) : TextValue() {
    override fun toString(): String = "Custom(text=$text)"
}

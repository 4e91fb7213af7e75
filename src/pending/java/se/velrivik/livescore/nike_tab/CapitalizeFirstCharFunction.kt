/*
 * Adapts capitalizeFirstChar into a singleton (String) -> CharSequence function value.
 */
package se.velrivik.livescore.nike_tab

private object CapitalizeFirstCharFunction : (String) -> CharSequence {
    override fun invoke(it: String) = capitalizeFirstChar(it)
}

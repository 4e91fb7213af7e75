/*
 * Wraps one AdItem as an AdOutcome, printed as Skip(ad=...).
 */
package unnamed

data class SkipAction(val ad: AdItem) : AdOutcome {
    override fun toString(): String = "Skip(ad=$ad)"
}

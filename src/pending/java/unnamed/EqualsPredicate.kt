/*
 * Matches items whose selected value equals expected, compared null-safely with ==.
 */
package unnamed

class EqualsPredicate(
    private val expected: Any?,
    private val selector: BoundFunction1,
) : Condition {
    override fun test(item: Any?): Boolean = selector.invoke(item) == expected
}

/*
 * Wraps one Instant2 deadline; two instances are equal, and hash alike, exactly when their
 * deadlineAt values are equal.
 */
package unnamed

public class DeadlineDate(public val deadlineAt: Instant2) : AppHelpers() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeadlineDate) return false
        return deadlineAt == other.deadlineAt
    }

    override fun hashCode(): Int = deadlineAt.hashCode()

    override fun toString(): String
        = "Date(deadlineAt=$deadlineAt)"
}

/*
 * A list row for one ticket that pairs its detail screen state with its id; equality and hashing
 * cover both fields.
 */
package unnamed

public class BigTicketRow(
    public val ticketDetailContentState: TextScreenState,
    public val ticketId: String,
) : ListItem2 {
    /**
     * Built only from ticketId, so id "42" gives "big_ticket_row_42"; two rows with the same id
     * but different states share a key while equals still tells them apart.
     */
    override val key: String
        get() = "big_ticket_row_${this.ticketId}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BigTicketRow) return false
        if (this.ticketDetailContentState != other.ticketDetailContentState) return false
        if (this.ticketId != other.ticketId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.ticketDetailContentState.hashCode()
        result = 31 * result + this.ticketId.hashCode()
        return result
    }

    override fun toString(): String {
        return "BigTicketRow(ticketDetailContentState=${this.ticketDetailContentState}, ticketId=${this.ticketId})"
    }
}

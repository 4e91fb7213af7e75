/*
 * Value holder for four match actions, with hand-written equals, hashCode and toString.
 */
package unnamed;

public final class MatchActions {

    public final DispatchTask addToCalendar;
    public final DispatchFunction0 share;
    public final FollowAction followAction;
    public final OpenMatchAction openMatchAction;

    public MatchActions(DispatchTask addToCalendar, DispatchFunction0 share, FollowAction followAction, OpenMatchAction openMatchAction) {
        this.addToCalendar = addToCalendar;
        this.share = share;
        this.followAction = followAction;
        this.openMatchAction = openMatchAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchActions)) {
            return false;
        }
        MatchActions matchActionButtons = (MatchActions) obj;
        // Fields are compared by reference, so two holders are equal only when they share the same
        // four action instances.
        if (addToCalendar != matchActionButtons.addToCalendar) {
            return false;
        }
        if (share != matchActionButtons.share) {
            return false;
        }
        if (followAction != matchActionButtons.followAction) {
            return false;
        }
        if (openMatchAction != matchActionButtons.openMatchAction) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual 31 multiplier: hash codes 1, 2, 3 and 4 give
        // ((1*31+2)*31+3)*31+4 = 31810. A null field throws NullPointerException.
        return openMatchAction.hashCode() + ((followAction.hashCode() + ((share.hashCode() + (addToCalendar.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The labels follow and openMatch differ from the field names.
        return "MatchActions(addToCalendar=" + addToCalendar + ", share=" + share + ", follow=" + followAction + ", openMatch=" + openMatchAction + ")";
    }
}

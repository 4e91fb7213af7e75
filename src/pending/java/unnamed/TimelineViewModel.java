/*
 * Builder that appends timeline items to its message, after first making the message mutable.
 */
package unnamed;

import java.util.ArrayList;

public final class TimelineViewModel extends MessageBuilder {
    public final void setItems(ArrayList timelineItems) {
        // Must run before the mutation below so that the builder's message can be changed.
        ensureMutable();
        ((TimelineMessage) this.message).addAllItems(timelineItems);
    }

    public TimelineViewModel() {
        super(TimelineMessage.defaultInstance());
    }
}

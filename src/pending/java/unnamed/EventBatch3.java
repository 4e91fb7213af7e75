/*
 * Gathers queued events for one owner at a fixed index. Each enqueued code is stored with the
 * owner's current channel and holder, and is dropped silently while that channel is null.
 */
package unnamed;

import java.util.ArrayList;

public final class EventBatch3 {
    public final int index;
    public final ArrayList items = new ArrayList();
    public final EventOwner owner;

    public EventBatch3(EventOwner eventOwner, int i) {
        this.owner = eventOwner;
        this.index = i;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void enqueueEvent(int i) {
        EventOwner eventOwner = this.owner;
        Channel channel = eventOwner.channel;
        if (channel == null) {
            return;
        }
        this.items.add(new QueuedEvent(channel, i, eventOwner.holder, null));
    }
}

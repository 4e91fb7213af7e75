/*
 * Relays Ably channel state changes to the delegate held by the owning object. The delegate field
 * is read again on every event, so a delegate set or cleared later takes effect at the next
 * change.
 */
package unnamed;

import io.ably.lib.realtime.ChannelStateListener;

public final class ChannelStateForwarder implements ChannelStateListener {
    public final ChannelOwner channelOwner;

    public ChannelStateForwarder(ChannelOwner channel) {
        this.channelOwner = channel;
    }

    @Override
    public final void onChannelStateChanged(ChannelStateListener.ChannelStateChange stateChange) {
        ChannelStateDelegate delegate = channelOwner.stateDelegate;
        // While no delegate is set, state changes are dropped.
        if (delegate != null) {
            delegate.onChannelStateChanged(stateChange);
        }
    }
}

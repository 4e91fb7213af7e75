/*
 * Suspension record for transform.collect: invokeSuspend stores the resumed result, sets the sign
 * bit of state and re-enters collect with this continuation so it can carry on from its saved
 * fields.
 */
package unnamed;

public final class ChannelCollectContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public ChannelState channelState;
    public final FlowTransform transform;

    public ChannelCollectContinuation(FlowTransform transform, Continuation fc) {
        this.transform = transform;
        super(fc);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return transform.collect(null, this);
    }
}

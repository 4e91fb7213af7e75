/*
 * Suspension frame for DataLoader.load: its fields hold the values load needs across suspension
 * points. On resume it stores the result, sets the top bit of label and calls load again with this
 * frame and null arguments.
 */
package unnamed;

public final class FetchContinuation3 extends ContinuationImpl {
    public MapConsumer consumer;
    public Object result;
    public int label;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public FlowHandler handler;
    public PendingUpdate pending;
    public ResultHolder holder;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DataLoader.load(null, null, null, null, null, this);
    }

    public FetchContinuation3(Continuation continuation) {
        super(continuation);
    }
}

/*
 * Records each incoming constraints value in an observable state, measures the child with them,
 * and lays it out at the child's measured width and height. collect exposes that state through a
 * StateFlowCollector. The state holds SizeDefaults.ZERO until the first measure.
 */
package unnamed;

public final class MeasuringNode implements Defaults4, MediaPeriodFactory {
    public final nwa sizeState;

    public MeasuringNode() {
        long zeroSize = SizeDefaults.ZERO;
        this.sizeState = ClaimedState.stateOf(new f82(zeroSize));
    }

    @Override
    public i77 createMediaPeriod(ComposeScope scope, Environment2 measurable, long constraints) {
        f82 requestedConstraints = new f82(constraints);
        // Written before measure runs, so the state reflects the request even if measuring throws.
        this.sizeState.m(null, requestedConstraints);
        FrameInfo fillLayout = measurable.measure(constraints);
        int layoutWidth = fillLayout.width;
        int layoutHeight = fillLayout.height;
        ByteDispatchFunction placement = new ByteDispatchFunction(fillLayout, (byte) 3);
        return ComposeScope.layoutWithin(scope, layoutWidth, layoutHeight, placement);
    }

    @Override
    public Object collect(li9 collector) {
        StateFlowCollector stateFlowCollector = new StateFlowCollector(this.sizeState, (byte) 1);
        return ComposeLambdaUtils.requireFirst(stateFlowCollector, collector);
    }
}

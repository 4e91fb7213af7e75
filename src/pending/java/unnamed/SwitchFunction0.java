/*
 * No-argument function whose kind byte picks one of three actions on the owning controller: run
 * its action, report its current offset, or map the zero offset through its painter state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchFunction0 implements Function0 {
    public final byte kind;
    public final ReviewController owner;

    public SwitchFunction0(ReviewController owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ReviewController reviewController = this.owner;
        switch (kind) {
            case 0:
                reviewController.handleAction();
                return Unit.INSTANCE;
            case 1:
                // The controller's raw offset value is wrapped in Offset for the caller.
                return new Offset(reviewController.currentOffset);
            default:
                PainterState painterState = (PainterState) reviewController.painterState.getValue();
                // Without a state the unspecified offset value is used.
                return new Offset(painterState != null ? painterState.mapOffset(0L) : 9205357640488583168L);
        }
    }
}

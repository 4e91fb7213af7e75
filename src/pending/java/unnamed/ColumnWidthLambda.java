/*
 * Single-argument lambda that measures at the start or end offset of a ColumnState and applies
 * that offset plus the measured result to the incoming ChangeSet. Kind 0 uses the start offset and
 * constraints, every other kind uses the end ones, and layout is always left-to-right.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColumnWidthLambda extends BaseLambda implements Function1 {
    public final byte kind;
    public final ColumnState state;

    public ColumnWidthLambda(ColumnState state, byte b2) {
        super(1);
        this.kind = b2;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = kind;
        ColumnState columnState = state;
        switch (b) {
            case 0:
                ChangeSet changeSet = (ChangeSet) obj;

                OffsetValue startOffset = columnState.startOffset;
                // getClass acts as a null check, so a missing start offset throws before
                // measuring.
                startOffset.getClass();
                long startConstraints = columnState.startConstraints;

                // x goes into the upper 32 bits and y, masked to 32 bits so a negative value
                // cannot spill into x, into the lower; x=3, y=5 packs to 0x0000000300000005.
                ChangeSet.applyOffset(changeSet, startOffset, columnState.measureScope.measurer.measure(((long) startOffset.x << 32) | (4294967295L & startOffset.y), startConstraints, LayoutDirection.Ltr));

                return Unit.INSTANCE;
            default:
                ChangeSet changeSet2 = (ChangeSet) obj;

                OffsetValue endOffset = columnState.endOffset;
                endOffset.getClass();
                long endConstraints = columnState.endConstraints;

                ChangeSet.applyOffset(changeSet2, endOffset, columnState.measureScope.measurer.measure(((long) endOffset.x << 32) | (4294967295L & endOffset.y), endConstraints, LayoutDirection.Ltr));

                return Unit.INSTANCE;
        }
    }
}

/*
 * Acts as one of two callbacks, chosen by which constructor built it. Kind 0 records each tracked
 * state object read during a derived-state calculation, together with its smallest relative
 * nesting depth. Kind 1 places measured children at given main-axis positions with a cross-axis
 * offset. The three Object fields and count hold the values captured for that kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DerivedStateWriter implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int count;

    public DerivedStateWriter(DerivedStateNode derivedState, NestingCounter counter, ReadDependencyMap dependencies, int count) {
        this.kind = 0;
        this.first = derivedState;
        this.second = counter;
        this.third = dependencies;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                DerivedStateNode derivedState = (DerivedStateNode) first;
                NestingCounter parentSnapshot = (NestingCounter) second;
                ReadDependencyMap resolvers = (ReadDependencyMap) third;
                Unit unit = null;
                // Reading the derived state from inside its own calculation goes to
                // StateErrors.throwIllegalState instead of being recorded.
                if (obj != derivedState) {
                    // Only TrackedStateObject reads are recorded; any other object still yields
                    // Unit.
                    if (obj instanceof TrackedStateObject) {
                        // The stored value is the smaller of the new relative depth and the
                        // existing one. Depth 5 with count 2 gives 3: an existing entry of 1 stays
                        // 1, while an absent entry, read as Integer.MAX_VALUE, becomes 3.
                        int depth = parentSnapshot.depth - count;
                        int index = resolvers.indexOf(obj);
                        resolvers.put(Math.min(depth, index >= 0 ? resolvers.values[index] : Integer.MAX_VALUE), obj);
                    }
                    unit = Unit.INSTANCE;
                } else {
                    StateErrors.throwIllegalState("A derived state calculation cannot read itself");
                }
                return unit;
            }
            default: {
                MeasuredChild[] children = (MeasuredChild[]) first;
                LinearMeasurePolicy policy = (LinearMeasurePolicy) second;
                int[] positions = (int[]) third;
                ChangeSet scope = (ChangeSet) obj;
                int index = 0;
                for (MeasuredChild meas : children) {
                    int next = index + 1;
                    Object attachedObject = meas.parentData();
                    ChildLayoutData parentPlaceable = attachedObject instanceof ChildLayoutData ? (ChildLayoutData) attachedObject : null;
                    CrossAxisAligner aligner = parentPlaceable != null ? parentPlaceable.crossAxisAlignment : null;

                    // An aligner from ChildLayoutData parent data overrides policy.alignment.
                    // positions needs at least as many entries as children, or indexing throws
                    // ArrayIndexOutOfBoundsException.
                    int splitPosition = aligner != null ? aligner.align(count, meas.amount, ReadingDirection.Ltr) : policy.alignment.align(meas.amount, count);
                    ChangeSet.place(scope, meas, positions[index], splitPosition);
                    index = next;
                }
                return Unit.INSTANCE;
            }
        }
    }

    public DerivedStateWriter(MeasuredChild[] children, LinearMeasurePolicy policy, int count, int[] positions) {
        this.kind = 1;
        this.first = children;
        this.second = policy;
        this.count = count;
        this.third = positions;
    }
}

/*
 * Applies one placement call to the ChangeSet handed to invoke, picking the call by the byte kind
 * fixed at construction. The target OffsetValue is placed at offset zero, zero in every branch;
 * only the ChangeSet method differs. Every branch returns Unit, so callers use the function only
 * for its side effect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ByteDispatchFunction implements Function1 {
    /**
     * Kinds 0, 4 and 8 use placeRelative; 2, 3, 6, 11 and 12 use place; 1, 7 and 10 use placeAt
     * with a zero float; 9 uses placeWithLayer; 5 uses placeAtOrigin.
     */
    public final byte kind;
    public final OffsetValue target;

    public ByteDispatchFunction(final OffsetValue target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit unit = Unit.INSTANCE;
        // The argument must be a ChangeSet; any other type fails here with ClassCastException.
        final ChangeSet changeSet = (ChangeSet)o;
        final OffsetValue target = this.target;
        switch (this.kind) {
            // Reached only for kinds below 0 or above 12, and does the same as kinds 0, 4 and 8.
            default: {
                ChangeSet.placeRelative(changeSet, target, 0, 0);
                return unit;
            }
            case 12: {
                ChangeSet.place(changeSet, target, 0, 0);
                return unit;
            }
            case 11: {
                ChangeSet.place(changeSet, target, 0, 0);
                return unit;
            }
            case 10: {
                // getClass throws NullPointerException on a null ChangeSet, so it acts as a null
                // check before the instance call.
                changeSet.getClass();
                changeSet.placeAt(target, 0, 0, 0.0f);
                return unit;
            }
            case 9: {
                // Only this kind passes a null layer argument and a trailing 12.
                ChangeSet.placeWithLayer(changeSet, this.target, 0, 0, null, 12);
                return unit;
            }
            case 8: {
                ChangeSet.placeRelative(changeSet, target, 0, 0);
                return unit;
            }
            case 7: {
                changeSet.getClass();
                changeSet.placeAt(target, 0, 0, 0.0f);
                return unit;
            }
            case 6: {
                ChangeSet.place(changeSet, target, 0, 0);
                return unit;
            }
            case 5: {
                changeSet.getClass();
                ChangeSet.placeAtOrigin(changeSet, target);
                return unit;
            }
            case 4: {
                ChangeSet.placeRelative(changeSet, target, 0, 0);
                return unit;
            }
            case 3: {
                ChangeSet.place(changeSet, target, 0, 0);
                return unit;
            }
            case 2: {
                ChangeSet.place(changeSet, target, 0, 0);
                return unit;
            }
            case 1: {
                changeSet.getClass();
                changeSet.placeAt(target, 0, 0, 0.0f);
                return unit;
            }
            case 0: {
                ChangeSet.placeRelative(changeSet, target, 0, 0);
                return unit;
            }
        }
    }
}

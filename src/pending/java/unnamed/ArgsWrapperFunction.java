/*
 * Packs the arguments for one of three composable calls into a single Function2 so that the call
 * can be replayed later with a composer. The constructor used sets kind and decides what type each
 * of the five slots holds. invoke casts the slots back and forwards them with the saved flags. It
 * forces the low changed-flag bit on through ChangedFlagsUtil.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArgsWrapperFunction implements Function2{
    /**
     * Set to 0, 1 or 2 by the constructors; invoke sends any value other than 0 or 1 to the kind-2
     * branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * The caller's changed bits; invoke ORs in bit 1 before passing them to updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Narrowed to a byte, so only the low 8 bits of the argument survive; for example, 0x1FF is
     * stored as -1.
     */
    public final byte defaultFlags;

    /**
     * Kind 2: the item scope goes in second and the Function1 goes in first, which is the slot
     * layout the default branch of invoke reads back.
     */
    public ArgsWrapperFunction(ItemScope itemScope, Modifier2 modifier2, EntityColumnStyle entityColumnStyle, StateHolder7 stateHolder7, Function1 function1, int i, int i2) {
        this.kind = 2;
        this.second = itemScope;
        this.fifth = modifier2;
        this.third = entityColumnStyle;
        this.fourth = stateHolder7;
        this.first = function1;
        this.changedFlags = i;
        this.defaultFlags = (byte) i2;
    }

    /**
     * Kind 0: four Function1 values fill first through fourth, and the modifier goes in fifth.
     */
    public ArgsWrapperFunction(Function1 function1, Modifier2 modifier2, Function1 function12, Function1 function13, Function1 function14, int i, int i2) {
        this.kind = 0;
        this.first = function1;
        this.fifth = modifier2;
        this.second = function12;
        this.third = function13;
        this.fourth = function14;
        this.changedFlags = i;
        this.defaultFlags = (byte) i2;
    }

    /**
     * Kind 1: the two untyped values are passed through as first and second without a cast.
     */
    public ArgsWrapperFunction(Object obj, Object obj2, CoroutineOwner coroutineOwner, LifecycleState lifecycleState, Function2 function2, int i, int i2) {
        this.kind = 1;
        this.first = obj;
        this.second = obj2;
        this.third = coroutineOwner;
        this.fourth = lifecycleState;
        this.fifth = function2;
        this.changedFlags = i;
        this.defaultFlags = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The slot casts below must match the slot layout that the chosen constructor wrote, or
        // they throw ClassCastException.
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.first;
                Modifier2 modifier2 = (Modifier2) this.fifth;
                Function1 function12 = (Function1) this.second;
                Function1 function13 = (Function1) this.third;
                Function1 function14 = (Function1) this.fourth;
                ComposerHandle composer = (ComposerHandle) obj;
                ((Integer) obj2).intValue();
                // For example, changedFlags 4 becomes 5 before the update call.
                AppHelpers3.SegmentedControlContent(function1, modifier2, function12, function13, function14, composer, ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                CoroutineOwner coroutineOwner = (CoroutineOwner) this.third;
                LifecycleState lifecycleState = (LifecycleState) this.fourth;
                Function2 function2 = (Function2) this.fifth;
                ComposerHandle composer2 = (ComposerHandle) obj;
                ((Integer) obj2).intValue();
                // The same flag update that the other two branches use, held in a local before the
                // call.
                int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
                DecodeHelper.decodeWith(this.first, this.second, coroutineOwner, lifecycleState, function2, composer2, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            // Handles kind 2, and also any other unexpected kind.
            default:
                ItemScope itemScope = (ItemScope) this.second;
                Modifier2 modifier22 = (Modifier2) this.fifth;
                EntityColumnStyle entityColumnStyle = (EntityColumnStyle) this.third;
                StateHolder7 stateHolder7 = (StateHolder7) this.fourth;
                Function1 function15 = (Function1) this.first;
                ComposerHandle composer3 = (ComposerHandle) obj;
                ((Integer) obj2).intValue();
                ComposeUtils2.teamBadgeSection(itemScope, modifier22, entityColumnStyle, stateHolder7, function15, composer3, ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}

/*
 * One Function2 class serves as five different composable restart lambdas, chosen by the kind byte
 * that each constructor sets. Each constructor packs its arguments into shared generic slots
 * (first to fifth, second), using its own arrangement. invoke switches on kind, casts the slots
 * back in the same arrangement, and calls the matching composable with the Composer from its first
 * argument. Each call also gets the captured flags with the lowest bit set. A constructor's slot
 * layout and its switch branch must change together; a mismatch shows up as a ClassCastException
 * or as arguments swapped between same-typed slots.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda2 implements Function2 {
    /**
     * Picks the invoke branch and is set only by the constructors: 0 PageLoader, 1 Expert, 2
     * LazyItemScope, 3 DelegatingScope2, 4 PlayoffTree.
     */
    public final byte kind;
    /**
     * Untyped slots whose content type depends on kind; each constructor documents its own layout,
     * and the matching branch casts accordingly.
     */
    public final Object first;
    public final Modifier2 modifier;
    public final Object third;
    public final Object fourth;
    /**
     * The only slot typed as Function1 in every layout; each branch hands it to its target without
     * a cast.
     */
    public final Function1 block;
    public final Object fifth;
    public final Object second;
    public final int flags;

    /**
     * Kind 1: the three Integers go to fifth, third and fourth in argument order, and the trailing
     * Function1 goes to second. Branch 1 reads them back in that same order.
     */
    public DispatchLambda2(Expert expert, Function1 block, Integer num, Integer num2, Integer num3, Modifier2 modifier2, Function1 function1, int i) {
        this.kind = (byte) 1;
        this.first = expert;
        this.block = block;
        this.fifth = num;
        this.third = num2;
        this.fourth = num3;
        this.modifier = modifier2;
        this.second = function1;
        this.flags = i;
    }

    /**
     * Kind 3: the list goes to third, the two Teams to fourth and second, and the InsetMeasure to
     * fifth.
     */
    public DispatchLambda2(DelegatingScope2 delegatingScope2, List list, Team team, Team team2, Modifier2 modifier2, InsetMeasure insetMeasure, Function1 block, int i) {
        this.kind = (byte) 3;
        this.first = delegatingScope2;
        this.third = list;
        this.fourth = team;
        this.second = team2;
        this.modifier = modifier2;
        this.fifth = insetMeasure;
        this.block = block;
        this.flags = i;
    }

    /**
     * Kind 2: the second LazyItemScope goes to fifth, and the three trailing functions go to
     * second, fourth and third, with the Function0 last.
     */
    public DispatchLambda2(LazyItemScope lazyItemScope, LazyItemScope lazyItemScope2, Modifier2 modifier2, Function1 function1, Function1 function12, Function1 function13, Function0 function0, int i) {
        this.kind = (byte) 2;
        this.first = lazyItemScope;
        this.fifth = lazyItemScope2;
        this.modifier = modifier2;
        this.block = function1;
        this.second = function12;
        this.fourth = function13;
        this.third = function0;
        this.flags = i;
    }

    /**
     * Kind 4: the InsetMeasure goes to fifth, the two Function1 values to second and fourth, and
     * the Function0 to third. The default branch of invoke reads them back.
     */
    public DispatchLambda2(PlayoffTree playoffTree, Function1 block, Modifier2 modifier2, InsetMeasure insetMeasure, Function1 function1, Function1 function12, Function0 function0, int i) {
        this.kind = (byte) 4;
        this.first = playoffTree;
        this.block = block;
        this.modifier = modifier2;
        this.fifth = insetMeasure;
        this.second = function1;
        this.fourth = function12;
        this.third = function0;
        this.flags = i;
    }

    /**
     * Kind 0: the two Function0 values go to third and fourth, the InsetMeasure to fifth, and the
     * final Function1 to second.
     */
    public DispatchLambda2(PageLoader pageLoader, Modifier2 modifier2, InsetMeasure insetMeasure, Function0 function0, Function0 function02, Function1 block, Function1 function1, int i) {
        this.kind = (byte) 0;
        this.first = pageLoader;
        this.modifier = modifier2;
        this.fifth = insetMeasure;
        this.third = function0;
        this.fourth = function02;
        this.block = block;
        this.second = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function1 block;
        LazyItemScope lazyItemScope;
        PageLoader pageLoader;
        Function1 function1;
        ((Number) obj2).intValue();
        int updateChangedFlags;
        // The second invoke argument is unboxed but never used; only kind and the captured fields
        // decide the call.
        switch (this.kind) {
            case (byte) 0:
                pageLoader = (PageLoader) this.first;
                InsetMeasure insetMeasure = (InsetMeasure) this.fifth;
                Function0 function0 = (Function0) this.third;
                Function0 function02 = (Function0) this.fourth;
                Function1 function12 = (Function1) this.second;
                updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
                // The targets take their arguments in different orders. Here block goes sixth,
                // while branch 4 passes it second and branch 3 passes it seventh, so keep each
                // call aligned with its composable's signature.
                AppUiUtils2.MatchDetailsSection(pageLoader, this.modifier, insetMeasure, function0, function02, this.block, function12, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            case (byte) 1:
                Expert expert = (Expert) this.first;
                block = this.block;
                Integer num = (Integer) this.fifth;
                Integer num2 = (Integer) this.third;
                Integer num3 = (Integer) this.fourth;
                Modifier2 modifier2 = this.modifier;
                function1 = (Function1) this.second;
                updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
                // The Integers come back out as fifth, third and fourth, matching their order in
                // the kind 1 constructor.
                AppHelpers4.RenderWeightedItem(expert, block, num, num2, num3, modifier2, function1, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            case (byte) 2:
                LazyItemScope lazyItemScope2 = (LazyItemScope) this.first;
                lazyItemScope = (LazyItemScope) this.fifth;
                function1 = (Function1) this.second;
                Function1 function13 = (Function1) this.fourth;
                Function0 function03 = (Function0) this.third;
                updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
                NotificationAndKeyUtils.MessageBubbleGroup(lazyItemScope2, lazyItemScope, this.modifier, this.block, function1, function13, function03, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            case (byte) 3:
                DelegatingScope2 delegatingScope2 = (DelegatingScope2) this.first;
                List list = (List) this.third;
                Team team = (Team) this.fourth;
                Team team2 = (Team) this.second;
                InsetMeasure insetMeasure2 = (InsetMeasure) this.fifth;
                updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
                // The Team from fourth is passed before the Team from second, which keeps the
                // argument order of the kind 3 constructor.
                AppUtils6.ChipRow(delegatingScope2, list, team, team2, this.modifier, insetMeasure2, this.block, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            // Reached for kind 4, the only value the constructors set that no case label covers.
            default:
                PlayoffTree playoffTree = (PlayoffTree) this.first;
                InsetMeasure insetMeasure3 = (InsetMeasure) this.fifth;
                Function1 function14 = (Function1) this.second;
                Function1 function15 = (Function1) this.fourth;
                Function0 function04 = (Function0) this.third;
                updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
                AppUtils9.renderScaffold(playoffTree, this.block, this.modifier, insetMeasure3, function14, function15, function04, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;

        }
    }
}

/*
 * Stores the arguments for one of five composable calls and replays that call when invoked with a
 * Composer. Each constructor fixes kind (0 SectionRenderer, 1 ActionButtons, 2 showEntityFilter, 3
 * showSearchResultsList, 4 SuffixRenderer) and fills the untyped slots first to fourth; invoke
 * switches on kind and casts the slots back to the types that constructor stored. A slot's meaning
 * therefore depends on kind, so a constructor and its switch case must be changed together.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda4 implements Function2 {

    // Selects which composable invoke renders with the stored arguments
    public final byte kind;
    /**
     * The slots first, second, third and fourth hold different types per kind; the casts in invoke
     * are the only record of what each one holds.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Modifier2 scope;
    public final Object fourth;

    /**
     * Kind 1: the list goes in first and the three Function0 callbacks in second, third and
     * fourth, in parameter order.
     */
    public DispatchLambda4(Modifier2 modifier, List list, boolean z, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = (byte) 1;
        this.scope = modifier;
        this.first = list;
        this.flag = z;
        this.second = function0;
        this.third = function02;
        this.fourth = function03;
    }

    /**
     * Kind 4, handled by the default case of invoke; the two Function1 callbacks go to third and
     * fourth.
     */
    public DispatchLambda4(Modifier2 modifier, SourceText sourceText, SuffixText suffixText, boolean z, Function1 function1, Function1 function12, int i) {
        this.kind = (byte) 4;
        this.scope = modifier;
        this.first = sourceText;
        this.second = suffixText;
        this.flag = z;
        this.third = function1;
        this.fourth = function12;
    }

    public DispatchLambda4(ComposableLambdaImpl composableLambdaImpl, Function0 function0, Modifier2 modifier, boolean z, GeneratedSerializer3 generatedSerializer3, ArrangementValue arrangementValue, int i) {
        this.kind = (byte) 0;
        this.first = composableLambdaImpl;
        this.second = function0;
        this.scope = modifier;
        this.flag = z;
        this.third = generatedSerializer3;
        this.fourth = arrangementValue;
    }

    /**
     * Kind 2 stores out of parameter order: MatchStatus goes to third and the trailing Function0
     * to second, and case 2 reads them back from those same slots.
     */
    public DispatchLambda4(SyncStateHolder syncStateHolder, MatchStatus matchStatus, Modifier2 modifier, boolean z, ContentModifier contentModifier, Function0 function0, int i) {
        this.kind = (byte) 2;
        this.first = syncStateHolder;
        this.third = matchStatus;
        this.scope = modifier;
        this.flag = z;
        this.fourth = contentModifier;
        this.second = function0;
    }

    public DispatchLambda4(LazyItemScope lazyItemScope, boolean z, ValueWrapper valueWrapper, ContentModifier contentModifier, Modifier2 modifier, Function1 function1, int i) {
        this.kind = (byte) 3;
        this.first = lazyItemScope;
        this.flag = z;
        this.second = valueWrapper;
        this.third = contentModifier;
        this.scope = modifier;
        this.fourth = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Each case passes its own fixed constant (7, 1 or 24577) to updateChangedFlags
                // rather than a stored value, and checks the Integer argument only for null
                // through getClass.
                int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(7);
                SectionRenderer.render((ComposableLambdaImpl) obj6, (Function0) obj5, this.scope, this.flag, (GeneratedSerializer3) obj4, (ArrangementValue) obj3, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = ChangedFlagsUtil.updateChangedFlags(7);
                ActionButtons.render(this.scope, (List) obj6, this.flag, (Function0) obj5, (Function0) obj4, (Function0) obj3, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = ChangedFlagsUtil.updateChangedFlags(1);
                WidgetUiHelpers.showEntityFilter((SyncStateHolder) obj6, (MatchStatus) obj4, this.scope, this.flag, (ContentModifier) obj3, (Function0) obj5, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = ChangedFlagsUtil.updateChangedFlags(24577);
                WidgetUiHelpers.showSearchResultsList((LazyItemScope) obj6, this.flag, (ValueWrapper) obj5, (ContentModifier) obj4, this.scope, (Function1) obj3, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            // Kind 4, set only by the SuffixRenderer constructor, reaches this branch.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags5 = ChangedFlagsUtil.updateChangedFlags(1);
                SuffixRenderer.render(this.scope, (SourceText) obj6, (SuffixText) obj5, this.flag, (Function1) obj4, (Function1) obj3, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Captures arguments for one of two composable calls and replays them when invoked with a
 * composer. Each constructor fixes kind, 0 for the filter dropdown and 1 for the ranking row, and
 * stores its objects in the shared arg fields. invoke casts those fields back to the types that
 * constructor took, so arg1, arg2 and arg3 hold different types per kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda4 implements Function2 {
    public final byte kind;
    public final Object arg1;
    public final UiModifier arg4;
    public final boolean flag;
    public final Object arg2;
    public final Object arg3;
    public final Function1 callback;
    public final byte flags;

    public ComposeContentLambda4(AppComponent arg1, Ranking arg2, AppUtils4 arg3, UiModifier arg4, boolean flag, Function1 callback, int i, int n) {
        this.kind = 1;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flag = flag;
        this.callback = callback;
        // Only the low eight bits of n survive the byte cast.
        this.flags = (byte) n;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        byte kind = this.kind;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            case 0: {
                // These casts follow the kind 0 constructor's parameter order, where arg4 comes
                // second.
                ListItemScope scope = (ListItemScope) arg1;
                CalendarRepository repository = (CalendarRepository) arg2;
                InsetMeasure measure = (InsetMeasure) arg3;
                ComposeHost composer = (ComposeHost) o;
                int changed = ChangedFlagsUtil.normalize(1);
                AppUtils4.FilterDropdown(scope, this.arg4, this.flag, repository, measure, this.callback, composer, changed, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                AppComponent component = (AppComponent) arg1;
                Ranking ranking = (Ranking) arg2;
                AppUtils4 utils = (AppUtils4) arg3;
                ComposeHost composer = (ComposeHost) o;
                int changed = ChangedFlagsUtil.normalize(513);
                RankingViews.RankingRow(component, ranking, utils, this.arg4, this.flag, this.callback, composer, changed, this.flags);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeContentLambda4(ListItemScope arg1, UiModifier arg4, boolean flag, CalendarRepository arg2, InsetMeasure arg3, Function1 callback, int i, int n) {
        this.kind = 0;
        this.arg1 = arg1;
        this.arg4 = arg4;
        this.flag = flag;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.callback = callback;
        this.flags = (byte) n;
    }
}

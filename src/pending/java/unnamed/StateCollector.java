/*
 * Two-argument function that renders StateComposables.Content for its stored state and model. The
 * first argument is cast to the composer type; the second must be a Number and is unboxed but
 * otherwise unused. The constructor's int argument is not stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateCollector extends BaseLambda implements Function2 {
    public final ScreenState state;
    public final ItemModel model;

    public StateCollector(ScreenState state, ItemModel model, int i) {
        super(2);
        this.state = state;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o12 composer = (o12) obj;
        ((Number) obj2).intValue();
        StateComposables.Content(this.state, this.model, composer, ChangedFlagsUtil.updateFlags(1));
        return Unit.INSTANCE;
    }
}

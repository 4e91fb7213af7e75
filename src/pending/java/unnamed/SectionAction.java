/*
 * Function1 that forwards its argument to a ComposableContent4, together with a section title, the
 * stored index and a fresh store snapshot; kind picks both the title and the cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SectionAction implements Function1 {
    public final byte kind;
    public final ComposableContent4 invoker;
    public final int index;
    public final Store provider;

    public SectionAction(ComposableContent4 composableContent4, int i, Store store, byte kind) {
        this.kind = kind;
        this.invoker = composableContent4;
        this.index = i;
        this.provider = store;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        int i = this.index;
        ComposableContent4 composableContent4 = this.invoker;
        Store store = this.provider;
        // Kind 0 casts to Team with Teams and 1 to Tournament2 with Competitions; any other value
        // is cast to Player with Players, so an unexpected kind is handled as a player.
        switch (kind) {
            case 0:
                Team team = (Team) obj;
                composableContent4.invoke(team, "Teams", i, store.snapshot());
                return Unit.INSTANCE;
            case 1:
                Tournament2 tournament2 = (Tournament2) obj;
                composableContent4.invoke(tournament2, "Competitions", i, store.snapshot());
                return Unit.INSTANCE;
            default:
                Player player = (Player) obj;
                composableContent4.invoke(player, "Players", i, store.snapshot());
                return Unit.INSTANCE;
        }
    }
}

/*
 * Adapts a two-argument action into a one-argument function by binding a ScreenName as the second
 * argument. The byte kind picks the cast for the incoming object: Team for 0, Tournament2
 * otherwise. The result is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArgumentBinder implements Function1 {
    public final byte kind;
    public final Function2 action;
    public final ScreenName argument;

    public ArgumentBinder(Function2 function2, ScreenName screenName, byte kind) {
        this.kind = kind;
        this.action = function2;
        this.argument = screenName;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        ScreenName argument = this.argument;
        Function2 action = this.action;
        switch (kind) {
            case 0:
                Team team = (Team) obj;
                // Calling getClass on a null argument throws NullPointerException before the
                // action runs; the same holds in the default branch.
                team.getClass();
                action.invoke(team, argument);
                break;
            default:
                Tournament2 tournament2 = (Tournament2) obj;
                tournament2.getClass();
                action.invoke(tournament2, argument);
                break;
        }
        return Unit.INSTANCE;
    }
}

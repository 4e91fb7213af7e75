/*
 * Composable content whose body is picked by the ordinal of an EntityType, with host, tint and
 * modifier passed on to each body. Ordinals 0 to 2 obtain a state from a different helper keyed by
 * host and tint and hand it to WidgetHelpers.HostedContent. Ordinal 3 builds a remembered
 * AlignmentLambda from content and alignment and renders MatchWidgets.MatchContent. Any other
 * ordinal throws. When the guarding check on the changed bits fails, no body runs and only the
 * else branch executes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StyledContentLambda implements Function2 {
    public final EntityType variant;
    public final SyncStateHolder host;
    public final long tint;
    public final OnBackAction modifier;
    public final Function2 content;
    public final ScreenName alignment;

    public StyledContentLambda(EntityType entityType, SyncStateHolder syncStateHolder, long j, OnBackAction onBackAction, Function2 function2, ScreenName screenName) {
        this.variant = entityType;
        this.host = syncStateHolder;
        this.tint = j;
        this.modifier = onBackAction;
        this.content = function2;
        this.alignment = screenName;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        xt4 composer = (xt4) obj;
        int changed = ((Integer) obj2).intValue();
        // The guard reads the low two bits of changed: bit 0 is passed as is, and the second
        // argument is false only when those bits equal 2.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            switch (this.variant.ordinal()) {
                case 0:
                    composer.c0(1652628435);
                    FollowedTeamCompanion followedTeamCompanion = FollowedTeam.Companion;
                    WidgetHelpers.HostedContent(this.host, MatchComposables.observeMatchFlow(this.host, this.tint, composer, 0), null, null, this.modifier, composer, 0, 6);
                    composer.q(false);
                    break;
                case 1:
                    composer.c0(1652634028);
                    LongIdCompanion longIdCompanion = LongId.Companion;
                    WidgetHelpers.HostedContent(this.host, ViewUtils.rememberStateFlow(this.host, this.tint, composer, 0), null, null, this.modifier, composer, 0, 6);
                    composer.q(false);
                    break;
                case 2:
                    composer.c0(1652640247);
                    PlayerRouteCompanion playerRouteCompanion = PlayerRoute.Companion;
                    WidgetHelpers.HostedContent(this.host, AnimationStateHelpers.getAnimationState(this.host, this.tint, composer, 0), null, null, this.modifier, composer, 0, 6);
                    composer.q(false);
                    break;
                case 3:
                    composer.c0(1652645841);
                    WorkerStateCompanion workerStateCompanion = MatchId.Companion;
                    Function2 function2 = this.content;
                    // Both g and e must run every time, which is why the results are joined with |
                    // and not ||. A new AlignmentLambda is made and stored only when either
                    // returns true or the slot read from P still holds EMPTY; otherwise the
                    // earlier instance is reused.
                    boolean g = composer.g(function2);
                    ScreenName screenName = this.alignment;
                    boolean e = g | composer.e(screenName.ordinal());
                    Object P = composer.P();
                    if (e || P == ComposeRuntime.EMPTY) {
                        P = new AlignmentLambda(function2, screenName, (byte) 1);
                        composer.m0(P);
                    }
                    MatchWidgets.MatchContent(this.host, this.tint, (Function1) P, this.modifier, composer, 0);
                    composer.q(false);
                    break;
                default:
                    // Only ordinals 0 to 3 have a body; any other value reaches this throw along
                    // with the composer.
                    throw ErrorThrower.unmatchedBranch(1652627652, composer, false);
            }
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}

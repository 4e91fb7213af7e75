/*
 * Packs the arguments of one of three composable calls into a Function2 object, so the same call
 * can be replayed with a new composer. Each constructor fixes kind and fills the shared fields.
 * invoke casts holder, payload and onRetry back to the types that constructor took, then forwards
 * them with the composer and adjusted flags. All fields are final, so every replay passes
 * identical arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restartable composable call; kind selects which composable is invoked again.
public final class ComposeLambda22 implements Function2 {
    public final byte kind;
    /**
     * Typed as Object so one class can carry three argument shapes; its real type depends on kind,
     * as do payload and onRetry.
     */
    public final Object holder;
    public final Object payload;
    public final long height;
    public final long width;
    public final Object onRetry;
    public final rj7 modifier;
    /**
     * Change bits from the original call; invoke sets bit 0 before passing them on.
     */
    public final int flags;

    /**
     * Sets kind 1: holder is a ScreenModel, payload an InsetMeasure.
     */
    public ComposeLambda22(ScreenModel holder, long height, long width, rj7 modifier, InsetMeasure payload, Function1 onRetry, int flags) {
        kind = 1;
        this.holder = holder;
        this.height = height;
        this.width = width;
        this.modifier = modifier;
        this.payload = payload;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    /**
     * Sets kind 2: holder is a SyncStateHolder, payload a FollowedTeam.
     */
    public ComposeLambda22(SyncStateHolder holder, FollowedTeam payload, long height, long width, rj7 modifier, Function1 onRetry, int flags) {
        kind = 2;
        this.holder = holder;
        this.payload = payload;
        this.height = height;
        this.width = width;
        this.modifier = modifier;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    /**
     * Sets kind 0: holder is the label string, and payload and onRetry are the start and end
     * content.
     */
    public ComposeLambda22(rj7 modifier, String holder, long height, long width, ThreeArgFunction payload, ThreeArgFunction onRetry, int flags) {
        kind = 0;
        this.modifier = modifier;
        this.holder = holder;
        this.height = height;
        this.width = width;
        this.payload = payload;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte typeId = kind;
        int flagsCopy = flags;
        Object onRetryCopy = onRetry;
        Object payloadCopy = payload;
        long heightCopy = height;
        long widthCopy = width;
        rj7 modifierCopy = modifier;
        Object holderCopy = holder;

        // The cases match the kind values the constructors set: 0, 1 and 2.
        switch (typeId) {
            case 0:
                ThreeArgFunction startContent = (ThreeArgFunction)payloadCopy;
                ThreeArgFunction endContent = (ThreeArgFunction)onRetryCopy;
                o12 comp = (o12) composer;
                String label = (String) holderCopy;

                // ORing 1 sets the lowest bit before n39.Z converts the value. For example, flags
                // 6 becomes 7, while flags 7 stays 7.
                int changedFlags = n39.Z(flagsCopy | 1);
                IconCache.labeledRow(modifierCopy, label, heightCopy, widthCopy, startContent, endContent, comp, changedFlags);
                return Unit.INSTANCE;

            case 1:
                ScreenModel carousel = (ScreenModel) holderCopy;
                InsetMeasure meas = (InsetMeasure) payloadCopy;
                Function1 cb = (Function1) onRetryCopy;
                o12 comp2 = (o12) composer;
                // This is the same flag adjustment as in case 0, applied to the ScoreCard call.
                int changedFlagsFinal = n39.Z(flagsCopy | 1);
                IntercomUtils.ScoreCard(carousel, heightCopy, widthCopy, modifierCopy, meas, cb, comp2, changedFlagsFinal);
                return Unit.INSTANCE;

            // Only the kind-2 constructor reaches this branch, because no constructor sets a kind
            // other than 0, 1 or 2.
            default:
                SyncStateHolder carousel2 = (SyncStateHolder) holderCopy;
                FollowedTeam team = (FollowedTeam) payloadCopy;
                Function1 lambda = (Function1) onRetryCopy;
                o12 comp3 = (o12) composer;

                int flagsFinal = n39.Z(flagsCopy | 1);
                FootballUiUtils.AvatarSection(carousel2, team, heightCopy, widthCopy, modifierCopy, lambda, comp3, flagsFinal);
                return Unit.INSTANCE;
        }
    }
}

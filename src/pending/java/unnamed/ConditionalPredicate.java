/*
 * Function1 that tests a MatchProto with one of three callbacks held by a MatchScreenModel; kind
 * picks the callback: 0 uses loadingFlow, 1 uses scoreFlow, any other value uses eventFlow. When
 * enabledCheck is false, every item passes without any callback running.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConditionalPredicate implements Function1 {

    public final boolean enabledCheck;
    public final MatchScreenModel owner;
    /**
     * Selector for the flow whose callback is consulted; only 0 and 1 are distinct, and every
     * other byte falls through to eventFlow.
     */
    public final byte kind;

    public ConditionalPredicate(boolean enabledCheck, MatchScreenModel owner, byte kind) {
        this.kind = kind;
        this.enabledCheck = enabledCheck;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        byte kind = this.kind;
        boolean enabled = this.enabledCheck;
        MatchScreenModel model = this.owner;
        MatchProto matchProto = (MatchProto) item;
        switch (kind) {
            case 0:
                if (enabled) {
                    // The holder is read from the flow's state each call, so a newer callback
                    // stored there takes effect on the next item.
                    CallbackHolder2 holder = (CallbackHolder2) ((LazyHolder) model.loadingFlow.state).getValue();
                    // getClass() throws NullPointerException when the holder is null, so a missing
                    // callback fails here rather than at the invoke.
                    holder.getClass();
                    return (Boolean) holder.callback.invoke(matchProto);
                }
                // With the check disabled, the predicate accepts every item.
                return true;
            case 1:
                if (enabled) {
                    CallbackHolder2 holder = (CallbackHolder2) ((LazyHolder) model.scoreFlow.state).getValue();
                    holder.getClass();
                    return (Boolean) holder.callback.invoke(matchProto);
                }
                return true;
            default:
                if (enabled) {
                    CallbackHolder2 holder = (CallbackHolder2) ((LazyHolder) model.eventFlow.state).getValue();
                    holder.getClass();
                    return (Boolean) holder.callback.invoke(matchProto);
                }
                return true;
        }
    }
}

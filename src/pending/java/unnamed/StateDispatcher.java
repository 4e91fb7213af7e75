/*
 * ActionConsumer whose effect is chosen by a kind byte. Kind 17 marks a RetryableRequest as
 * completed. Every other kind only checks its argument for null through getClass. The two
 * descriptive constructors ignore all their arguments and merely fix the kind, at 17 and 3. Every
 * branch throws NullPointerException on a null state, and the cast before the switch throws
 * ClassCastException for any argument that is not a RequestState.
 */
package unnamed;

import java.io.IOException;

public final class StateDispatcher implements ActionConsumer {
    public final byte kind;

    /**
     * Every argument is ignored; the only effect is kind 17, the branch that completes a
     * RetryableRequest.
     */
    public StateDispatcher(HostContext hostContext, LoadInfo loadInfo, LoadData loadData, IOException exception, boolean z) {
        this.kind = (byte) 17;
    }

    @Override
    public final void invoke(Object obj) {
        // The cast runs before the switch, so it applies to every kind.
        RequestState requestState = (RequestState) obj;
        switch (this.kind) {
            case (byte) 0:
                // This null check through getClass is the whole behaviour of each branch except
                // 17.
                requestState.getClass();
                return;
            case (byte) 1:
                requestState.getClass();
                return;
            case (byte) 2:
                requestState.getClass();
                return;
            case (byte) 3:
                requestState.getClass();
                return;
            case (byte) 4:
                requestState.getClass();
                return;
            case (byte) 5:
                requestState.getClass();
                return;
            case (byte) 6:
                requestState.getClass();
                return;
            case (byte) 7:
                requestState.getClass();
                return;
            case (byte) 8:
                requestState.getClass();
                return;
            case (byte) 9:
                requestState.getClass();
                return;
            case (byte) 10:
                requestState.getClass();
                return;
            case (byte) 11:
                requestState.getClass();
                return;
            case (byte) 12:
                requestState.getClass();
                return;
            case (byte) 13:
                requestState.getClass();
                return;
            case (byte) 14:
                requestState.getClass();
                return;
            case (byte) 15:
                requestState.getClass();
                return;
            case (byte) 16:
                requestState.getClass();
                return;
            case (byte) 17:
                // Throws ClassCastException unless the state is a RetryableRequest; the completed
                // flag is set only after the null check.
                RetryableRequest retryableRequest = (RetryableRequest) requestState;
                retryableRequest.getClass();
                retryableRequest.completed = true;
                return;
            case (byte) 18:
                requestState.getClass();
                return;
            case (byte) 19:
                requestState.getClass();
                return;
            case (byte) 20:
                requestState.getClass();
                return;
            case (byte) 21:
                requestState.getClass();
                return;
            case (byte) 22:
                requestState.getClass();
                return;
            case (byte) 23:
                requestState.getClass();
                return;
            case (byte) 24:
                requestState.getClass();
                return;
            case (byte) 25:
                requestState.getClass();
                return;
            case (byte) 26:
                requestState.getClass();
                return;
            case (byte) 27:
                requestState.getClass();
                return;
            case (byte) 28:
                requestState.getClass();
                return;
            // Catches kinds below 0 and above 28, which the byte constructor allows; they behave
            // like the other null-check branches.
            default:
                requestState.getClass();
        }
    }

    /**
     * Arguments are ignored again; kind 3 only null-checks the state.
     */
    public StateDispatcher(HostContext hostContext, int i, int i2, boolean z) {
        this.kind = (byte) 3;
    }

    /**
     * Accepts any byte, including values that no case label covers.
     */
    public StateDispatcher(byte b) {
        this.kind = b;
    }
}

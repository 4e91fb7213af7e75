/*
 * Immutable record of why an animation ended and its end state; the constructor takes endState
 * first, the reverse of toString's order.
 */
package unnamed;

public final class AnimationResult {

    public final EndReason endReason;
    public final EndState endState;

    public final String toString() {
        return "AnimationResult(endReason=" + this.endReason + ", endState=" + this.endState + ')';
    }

    public AnimationResult(EndState endState, EndReason endReason) {
        this.endState = endState;
        this.endReason = endReason;
    }
}

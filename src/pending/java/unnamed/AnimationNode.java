/*
 * A BaseNode that implements AnimationListener and ignores every event it receives.
 */
package unnamed;

public final class AnimationNode extends BaseNode implements AnimationListener {
    @Override
    public final void onAnimationEvent(AnimationEvent animationEvent) {
    }
}

/*
 * Completes a fragment transition driven by an Animator when that animator ends. The container
 * stops treating the view as transitioning, the view gets the operation's final state when popping
 * or when that state is GONE, and the owning effect operation is told the animator effect has
 * completed. The end is logged at verbose level.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentTransitionEndListener extends AnimatorListenerAdapter {
    public final AnimatorEffect animationInfo;
    public final ViewGroup container;
    public final boolean isPop;
    public final EffectOperation operation;
    public final View view;

    public FragmentTransitionEndListener(ViewGroup viewGroup, View view, boolean z, EffectOperation effectOperation, AnimatorEffect animatorEffect) {
        this.container = viewGroup;
        this.view = view;
        this.isPop = z;
        this.operation = effectOperation;
        this.animationInfo = animatorEffect;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Throws a NullPointerException for a null animator before any state changes.
        animator.getClass();
        this.container.endViewTransition(this.view);
        boolean z = this.isPop;
        ViewTargetState state = this.operation.finalState;
        View view = this.view;
        // For a non-pop transition to any state other than GONE, the view is left as it is.
        if (z || state == ViewTargetState.GONE) {
            state.applyState(view, this.container);
        }
        ((EffectOperation) this.animationInfo.effectInfo.operation).completeEffect(this.animationInfo);
        if (FragmentLog.isLoggable(2)) {
            Log.v("FragmentManager", "Animator from operation " + this.operation + " has ended.");
        }
    }
}

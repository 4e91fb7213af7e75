/*
 * Picks one of three jobs for a view's attach and detach callbacks, fixed by kind in the
 * constructor used. For kind 0, attaching detaches the fragment wrapper and starts a transition
 * from FragmentTransitions on the fragment view's parent. For kind 1, attaching finds a
 * CoroutineOwner for the view and adds the registry as an observer of its Lifecycle, which target
 * keeps. Detaching removes that observer and lowers the registry to CREATED. For kind 2, whichever
 * callback fires first inserts the child view at index 0 and unregisters the listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * 0 runs the fragment transition, 1 forwards the lifecycle and 2 inserts the child once. Any
     * other value makes both callbacks do nothing.
     */
    public final byte kind;
    /**
     * For kind 1 this starts null and holds the observed Lifecycle from attach until detach. The
     * other constructors set it once.
     */
    public Object target;
    public final Object owner;
    public AttachStateListener(FragmentContainer fragmentContainer, FragmentWrapper fragmentWrapper) {
        this.kind = 0;
        this.owner = fragmentContainer;
        this.target = fragmentWrapper;
    }

    public AttachStateListener(ViewGroup viewGroup, ChildView childView) {
        this.kind = 2;
        this.target = viewGroup;
        this.owner = childView;
    }

    public AttachStateListener(LifecycleRegistry lifecycleRegistry) {
        this.kind = 1;
        this.owner = lifecycleRegistry;
    }
    private void onAttached(View view) {}

    @Override
    public final void onViewAttachedToWindow(final View v) {
        switch (this.kind) {
            case 0: {
                FragmentWrapper fragmentWrapper;
                Fragment fragment;
                View view;
                fragment = (fragmentWrapper = (FragmentWrapper) target).fragment;
                fragmentWrapper.detach();
                // The parent of the fragment's view H is cast to ViewGroup, so a view with no
                // ViewGroup parent fails here with a cast error.
                view = fragment.H;
                Object parent = view.getParent();
                unnamed.FragmentTransitions.create((ViewGroup) parent, ((FragmentContainer) owner).container).start();
                return;
            }
            case 1: {
                v.getClass();
                CoroutineOwner findScopeTag = MatchComposables.findScopeTag(v);
                findScopeTag.getClass();
                Lifecycle lifecycle = findScopeTag.getLifecycle();
                lifecycle.addObserver((LifecycleRegistry) owner);
                // Keeping the Lifecycle lets onViewDetachedFromWindow remove the same observer
                // that was added here.
                this.target = lifecycle;
                return;
            }
            case 2: {
                ((ViewGroup) target).addView((ChildView) owner, 0);
                // Removing itself makes the insertion happen once, even if the view attaches
                // again.
                v.removeOnAttachStateChangeListener(this);
                return;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0: {
                return;
            }
            case 1: {
                LifecycleRegistry lifecycleRegistry;
                Lifecycle lifecycle;
                LifecycleState currentState;
                view.getClass();
                lifecycleRegistry = (LifecycleRegistry) owner;
                lifecycle = (Lifecycle) target;
                // The null check covers a detach that comes without an earlier attach, since
                // target is only set in onViewAttachedToWindow.
                if (lifecycle != null) {
                    lifecycle.removeObserver(lifecycleRegistry);
                }
                target = null;
                currentState = (LifecycleState) lifecycleRegistry.state;
                // This only lowers the state. A registry already at CREATED or below is left
                // unchanged, while a STARTED or RESUMED one drops to CREATED.
                if (currentState.compareTo(LifecycleState.CREATED) > 0) {
                    lifecycleRegistry.setCurrentState(LifecycleState.CREATED);
                }
                return;
            }
            case 2: {
                ((ViewGroup) target).addView((ChildView) owner, 0);
                view.removeOnAttachStateChangeListener(this);
            }
        }
    }
}

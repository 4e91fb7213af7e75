/*
 * Attaches a Compose composition to a host view group and returns the holder that owns it. Only
 * the call that wins InitGuard.started also launches a coroutine given a new channel and registers
 * a listener on GlobalStateStore built over that same channel. Each call then reuses or creates
 * the AndroidComposeView in the host's first child position. It reuses or creates the
 * CompositionHolder cached in that view's tag, then installs the given content and a new frame
 * scheduler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;

public abstract class ComposeViewBinder {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; this one instance is
     * shared by every view added here.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static final CompositionHolder bindComposition(ComposeHost host, ComposeViewContext composeContext, ComposableLambdaImpl content) {
        AndroidComposeView view;
        // One-time setup on the first call.
        if (InitGuard.started.compareAndSet(false, true)) {
            // The same channel goes to the launched coroutine and to the ChannelNotifier below, so
            // both work on one buffer.
            final Channel channel = DecodeException.createBuffer(1, 6, null);
            CoroutineLaunchers.launch(
                    ScopeUtils.createDefaultScope((CoroutineContext) ContextHolder.contextState.getValue()),
                    null,
                    null,
                    new ChannelSuspendLambda(channel, null, (byte) 16),
                    3
            );
            ChannelNotifier listener = new ChannelNotifier(channel, (byte) 2);
            // The listeners list is swapped for the list CollectionsKt.c0 builds from the old list
            // and the new listener, and the swap happens only while holding GlobalStateStore.lock.
            synchronized (GlobalStateStore.lock) {
                GlobalStateStore.listeners = CollectionsKt.c0((Collection) GlobalStateStore.listeners, listener);
            }
            GlobalStateStore.notifyChanged();
        }

        // An empty host is cleared and gets a fresh view; otherwise only child 0 is examined, and
        // if it is not an AndroidComposeView a new one is added beside it.
        if (host.getChildCount() <= 0) {
            host.removeAllViews();
            view = null;
        } else {
            View child = host.getChildAt(0);
            view = child instanceof AndroidComposeView ? (AndroidComposeView) child : null;
            if (view != null) {
                view.setComposeViewContext(composeContext);
            }
        }

        if (view == null) {
            view = new AndroidComposeView(host.getContext(), composeContext);
            host.addView(view.getView(), wrapContentParams);
        }

        view.setComposeViewContext(composeContext);

        // When the host already carries a compose view context, the shared context's count is
        // raised and the view records that it did so during init.
        if (host.getComposeViewContext$ui() != null) {
            composeContext.increment();
            view.setComposeViewContextIncrementedDuringInit$ui(true);
        }

        // The tag caches the holder per view, so a repeat call on the same host keeps the existing
        // Composition and only swaps its content.
        Object existing = view.getTag(R.id.tag_wrapped_composition_view);

        CompositionHolder compositionView = existing instanceof CompositionHolder ? (CompositionHolder) existing : null;
        if (compositionView == null) {
            LayoutNode layoutNode = view.getRoot();
            RootWrapper rootWrapper = new RootWrapper(layoutNode);
            Composition composition = new Composition(composeContext.compositionContext(), rootWrapper);
            compositionView = new CompositionHolder(view, composition);
            view.setTag(R.id.tag_wrapped_composition_view, compositionView);
        }

        compositionView.setContent(content);
        view.setFrameEndScheduler$ui(new FrameScheduler(composeContext.compositionContext()));

        return compositionView;
    }
}

/*
 * Bridges ScrollFeedbackCallback to the platform ScrollFeedbackProvider created for one
 * NestedScrollView. Scroll-limit and scroll-progress events are passed through with their
 * arguments unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackHelper implements ScrollFeedbackCallback {

    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackHelper(NestedScrollView scrollView) {
        // One provider is created per helper and bound to the given view.
        provider = ScrollFeedbackProvider.createProvider(scrollView);
    }

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
        provider.onScrollLimit(inputDeviceId, source, axis, isStart);
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
        provider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
    }
}

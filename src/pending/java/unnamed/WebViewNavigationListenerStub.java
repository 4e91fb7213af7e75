/*
 * Implements the WebView navigation listener boundary interface and advertises two feature
 * strings. getSupportedFeatures returns the shared array, and onFirstContentfulPaint does nothing.
 * Each other callback passes its handler to cf8.a or hu7.a and then executes throw null, which
 * raises NullPointerException; hashCode does the same, and equals does so when given another
 * instance of this class.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebViewNavigationListenerBoundaryInterface;

public final class WebViewNavigationListenerStub implements WebViewNavigationListenerBoundaryInterface {
    /**
     * getSupportedFeatures returns this array instance directly, so each caller gets the same
     * array.
     */
    public static final String[] SUPPORTED_FEATURES = {"WEB_VIEW_NAVIGATION_LISTENER_V1", "WEB_VIEW_NAVIGATION_LISTENER_V2"};

    @Override
    public final boolean equals(Object obj) {
        // null and objects of any other class compare unequal.
        if (obj == null) {
            return false;
        }
        if (obj instanceof WebViewNavigationListenerStub) {
            throw null;
        }
        return false;
    }

    @Override
    public final String[] getSupportedFeatures() {
        return SUPPORTED_FEATURES;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    /**
     * This overload ignores its handler and its time value.
     */
    @Override
    public final void onFirstContentfulPaint(InvocationHandler invocationHandler, long j) {
    }

    @Override
    public final void onFirstContentfulPaintMillis(InvocationHandler invocationHandler, long j) {
        cf8.a(invocationHandler);
        throw null;
    }

    @Override
    public final void onLargestContentfulPaintMillis(InvocationHandler invocationHandler, long j) {
        cf8.a(invocationHandler);
        throw null;
    }

    @Override
    public final void onNavigationCompleted(InvocationHandler invocationHandler) {
        // The three navigation callbacks use hu7.a; the paint, page and performance-mark callbacks
        // use cf8.a.
        hu7.a(invocationHandler);
        throw null;
    }

    @Override
    public final void onNavigationRedirected(InvocationHandler invocationHandler) {
        hu7.a(invocationHandler);
        throw null;
    }

    @Override
    public final void onNavigationStarted(InvocationHandler invocationHandler) {
        hu7.a(invocationHandler);
        throw null;
    }

    @Override
    public final void onPageDOMContentLoadedEventFired(InvocationHandler invocationHandler) {
        cf8.a(invocationHandler);
        throw null;
    }

    @Override
    public final void onPageDeleted(InvocationHandler invocationHandler) {
        cf8.a(invocationHandler);
        throw null;
    }

    @Override
    public final void onPageLoadEventFired(InvocationHandler invocationHandler) {
        cf8.a(invocationHandler);
        throw null;
    }

    @Override
    public final void onPerformanceMarkMillis(InvocationHandler invocationHandler, String str, long j) {
        // The mark name and time are not read before the throw.
        cf8.a(invocationHandler);
        throw null;
    }
}

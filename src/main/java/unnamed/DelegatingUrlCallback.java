/*
 * Wraps a Cronet UrlRequest.Callback and passes every request event straight to it, adding no
 * behaviour of its own. Each of the six overrides calls the matching method on delegate with the
 * same arguments, so the delegate sees the same event order Cronet produces. Exceptions thrown by
 * the delegate in the read, redirect and response-start callbacks propagate out unchanged, because
 * those overrides declare throws Exception.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

public final class DelegatingUrlCallback extends UrlRequest.Callback {
    /**
     * Receives every forwarded callback; it must be non-null, since each override dereferences it
     * without a check.
     */
    public final UrlRequest.Callback delegate;

    public DelegatingUrlCallback(UrlRequest.Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onCanceled(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
        delegate.onCanceled(urlRequest, urlResponseInfo);
    }

    @Override
    public final void onFailed(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, CronetException cronetException) {
        delegate.onFailed(urlRequest, urlResponseInfo, cronetException);
    }

    @Override
    public final void onReadCompleted(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, ByteBuffer byteBuffer) throws Exception {
        delegate.onReadCompleted(urlRequest, urlResponseInfo, byteBuffer);
    }

    @Override
    public final void onRedirectReceived(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, String newLocationUrl) throws Exception {
        delegate.onRedirectReceived(urlRequest, urlResponseInfo, newLocationUrl);
    }

    @Override
    public final void onResponseStarted(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) throws Exception {
        delegate.onResponseStarted(urlRequest, urlResponseInfo);
    }

    @Override
    public final void onSucceeded(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
        delegate.onSucceeded(urlRequest, urlResponseInfo);
    }
}

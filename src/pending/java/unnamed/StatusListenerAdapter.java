/*
 * Adapts a Cronet UrlRequest.StatusListener to the platform android.net.http UrlRequest
 * status-listener interface, forwarding each onStatus call and its status code unchanged.
 */
package unnamed;

import android.net.http.UrlRequest$StatusListener;

import org.chromium.net.UrlRequest;

public final class StatusListenerAdapter implements UrlRequest$StatusListener {
    public final UrlRequest.StatusListener listener;

    public StatusListenerAdapter(UrlRequest.StatusListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onStatus(int status) {
        this.listener.onStatus(status);
    }
}

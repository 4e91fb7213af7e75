/*
 * Callback for one HTTP call. onFailure receives the call with the IOException that ended it, and
 * onResponse receives the call with the server response.
 */
package unnamed;

import java.io.IOException;

public interface ResponseCallback {
    public abstract void onFailure(HttpCall call, IOException e);

    public abstract void onResponse(HttpCall call, ServerResponse response);
}

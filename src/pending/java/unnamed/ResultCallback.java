/*
 * Single-method listener that receives a CallbackPayload as its result.
 */
package unnamed;

public interface ResultCallback {

    void onResult(CallbackPayload payload);
}

/*
 * Suspend-style call: respond takes a request and a continuation and yields the response.
 */
package unnamed;

public interface Responder {
    Object respond(ads_mobile_sdk.qo3 request, Continuation $completion);
}

/*
 * Pairs a token with a collection of Subscription entries in final fields; getSubscriptions
 * returns the very collection reference passed to the constructor, so changes made to it show
 * through.
 */
package se.velrivik.livescore.misc;

import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.model.Subscription;

public class TokenAndSubscriptionHolder {
    private final String token;
    private final Collection<Subscription<? extends IdObject>> subscriptions;

    public TokenAndSubscriptionHolder(String token, Collection<Subscription<? extends IdObject>> subscriptions) {
        this.token = token;
        this.subscriptions = subscriptions;
    }

    public Collection<Subscription<? extends IdObject>> getSubscriptions() {
        return subscriptions;
    }

    public String getToken() {
        return token;
    }

}

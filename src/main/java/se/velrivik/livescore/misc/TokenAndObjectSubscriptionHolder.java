/*
 * Pairs a token string with a collection of ObjectAndSubscriptionHolder entries, each tied to an
 * IdObject subtype. The token can be replaced later through setToken, while getObjects returns the
 * same collection reference the constructor received.
 */
package se.velrivik.livescore.misc;

import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.model.holder.ObjectAndSubscriptionHolder;

public class TokenAndObjectSubscriptionHolder{
    private String token;
    private Collection<ObjectAndSubscriptionHolder<? extends IdObject>> objects;

    public TokenAndObjectSubscriptionHolder(String token, Collection<ObjectAndSubscriptionHolder<? extends IdObject>> objects) {
        this.token = token;
        this.objects = objects;
    }

    public Collection<ObjectAndSubscriptionHolder<? extends IdObject>> getObjects() {
        return objects;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

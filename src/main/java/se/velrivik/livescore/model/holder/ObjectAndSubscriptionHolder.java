/*
 * Pairs one object with the collection of subscriptions linked to it, so both can be passed around
 * together. Both references are stored exactly as given and returned unchanged by the getters.
 */
package se.velrivik.livescore.model.holder;

import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.model.Subscription;

public class ObjectAndSubscriptionHolder<O extends IdObject> {

    private Collection<Subscription<? extends IdObject>> subscriptions;
    private O object;

    /**
     * The collection reference is kept, not copied, so later changes to the caller's collection
     * show through getSubscriptions.
     */
    public ObjectAndSubscriptionHolder(O object, Collection<Subscription<? extends IdObject>> subscriptions) {
        this.subscriptions = subscriptions;
        this.object = object;
    }

    public O getIdObject() {
        return object;
    }

    public Collection<Subscription<? extends IdObject>> getSubscriptions() {
        return subscriptions;
    }

}

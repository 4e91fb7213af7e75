package se.velrivik.livescore.service;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.Subscription;

/**
 * The items the user follows: each object's notification subscriptions, as the subscription service
 * stores and syncs them.
 */
public class FollowService {

    private final SubscriptionService subscriptionService;

    public FollowService(SubscriptionService subscriptionService) {
        this.subscriptionService = subscriptionService;
    }

    public Collection<Subscription<? extends IdObject>> getFollowedItems() {
        return subscriptionService.getSubscriptions();
    }

    /** The followed items of a match, team or competition (model.remote's form): its subscriptions. */
    public Collection<Subscription<? extends IdObject>> getFollowedItems(se.velrivik.livescore.model.remote.IdObject object) {
        return subscriptionService.getSubscriptionsFor(se.velrivik.livescore.model.remote.old_entities.IdObjectType.createContext(
                se.velrivik.livescore.model.remote.IdObjectType.getObjectType(object), object.getId()));
    }

    /** Removes the items' subscriptions, one removal per followed object, each synced. */
    public void unfollowItems(Collection<Subscription<? extends IdObject>> items) {
        Map<IdObject, Set<NotificationType>> typesByObject = new HashMap<>();
        for (Subscription<? extends IdObject> item : items) {
            Set<NotificationType> types = typesByObject.get(item.getIdObject());
            if (types == null) {
                types = new HashSet<>();
                typesByObject.put(item.getIdObject(), types);
            }
            types.add(item.getNotificationType());
        }
        for (Map.Entry<IdObject, Set<NotificationType>> entry : typesByObject.entrySet()) {
            subscriptionService.removeSubscriptions(entry.getValue(), entry.getKey());
        }
    }
}

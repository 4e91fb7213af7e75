/*
 * Lists the notification subscriptions held for one device token, as a Jackson-mapped value built
 * through its only constructor.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

public class NotificationSubscriptionsV2 {

    @JsonProperty("device_token")
    private String deviceToken;

    @JsonProperty("subscriptions")
    private List<NotificationSubscriptionV2> subscriptions;

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public NotificationSubscriptionsV2(String deviceToken, List<NotificationSubscriptionV2> subscriptions) {
        this.deviceToken = deviceToken;
        this.subscriptions = subscriptions;
    }

    /**
     * Equal only when the tokens match and both subscription lists hold equal entries in the same
     * order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotificationSubscriptionsV2 that = (NotificationSubscriptionsV2) o;
        return Objects.equals(deviceToken, that.deviceToken) &&
                Objects.equals(subscriptions, that.subscriptions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceToken, subscriptions);
    }

    @Override
    public String toString() {
        return "NotificationSubscriptionsV2{" +
                "deviceToken='" + deviceToken + '\'' +
                ", subscriptions=" + subscriptions +
                '}';
    }
}

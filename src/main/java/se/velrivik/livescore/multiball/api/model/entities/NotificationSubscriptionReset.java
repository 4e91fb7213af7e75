/*
 * Message body that replaces a device's notification subscriptions, built through its all-fields
 * constructor and serialized by Jackson. It carries the current device token, an optional earlier
 * token, the reason for the reset and the full list of NotificationSubscriptionV2 entries.
 * previousDeviceToken is left out of the JSON when it is null, while the other fields are always
 * written.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

public class NotificationSubscriptionReset {

    @JsonProperty("device_token")
    public String deviceToken;

    /**
     * NON_NULL means a null value drops the "previous_device_token" key from the output entirely
     * instead of writing null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("previous_device_token")
    public String previousDeviceToken;

    @JsonProperty("reason")
    public ResetReason reason;

    @JsonProperty("subscriptions")
    public List<NotificationSubscriptionV2> subscriptions;

    /**
     * Stores each argument as given; the list reference is shared with the caller, so later
     * changes to that list show through here.
     */
    public NotificationSubscriptionReset(String deviceToken, String previousDeviceToken, ResetReason reason, List<NotificationSubscriptionV2> subscriptions) {
        this.deviceToken = deviceToken;
        this.previousDeviceToken = previousDeviceToken;
        this.reason = reason;
        this.subscriptions = subscriptions;
    }

    /**
     * reason is compared with Objects.equals, and the subscription lists must match element by
     * element in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotificationSubscriptionReset that = (NotificationSubscriptionReset) o;
        return Objects.equals(deviceToken, that.deviceToken) &&
                Objects.equals(previousDeviceToken, that.previousDeviceToken) &&
                Objects.equals(reason, that.reason) &&
                Objects.equals(subscriptions, that.subscriptions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceToken, previousDeviceToken, reason, subscriptions);
    }

    /**
     * reason is printed inside quotes, like the string fields, even though it is an enum.
     */
    @Override
    public String toString() {
        return "NotificationSubscriptionReset{" +
                "deviceToken='" + deviceToken + '\'' +
                ", previousDeviceToken='" + previousDeviceToken + '\'' +
                ", reason='" + reason + '\'' +
                ", subscriptions=" + subscriptions +
                '}';
    }
}

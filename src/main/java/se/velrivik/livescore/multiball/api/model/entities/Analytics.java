/*
 * Analytics figures for an entity, here only a nullable follower count read from follower_count.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class Analytics {

    @JsonProperty("follower_count")
    @Nullable
    public Long followerCount;

    /**
     * Objects.equals treats two null counts as equal, and hashCode hashes the same field, so equal
     * instances also have equal hashes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Analytics analytics = (Analytics) o;
        return Objects.equals(followerCount, analytics.followerCount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(followerCount);
    }

    @Override
    public String toString() {
        return "Analytics{" +
                "followerCount=" + followerCount +
                '}';
    }
}

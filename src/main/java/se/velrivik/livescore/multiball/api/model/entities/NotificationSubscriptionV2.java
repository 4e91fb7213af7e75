/*
 * Represents one notification subscription as a category string plus a Subject naming the entity
 * it concerns. Both levels are built only through constructors that take every field, and both
 * define value equality. That lets lists of them be compared or used as set and map keys. They are
 * the elements of the subscription lists in the reset and listing messages.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class NotificationSubscriptionV2 {

    /**
     * Free-form string with no enum or check applied, so any value is kept.
     */
    @JsonProperty("category")
    public String category;

    @JsonProperty("subject")
    public Subject subject;

    /**
     * Takes both values as they are; no null checks, so either field may end up null.
     */
    public NotificationSubscriptionV2(String category, Subject subject) {
        this.category = category;
        this.subject = subject;
    }

    /**
     * Two subscriptions are equal when the category strings match and the Subject objects are
     * equal by type and id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotificationSubscriptionV2 that = (NotificationSubscriptionV2) o;
        return Objects.equals(category, that.category) &&
                Objects.equals(subject, that.subject);
    }

    @Override
    public int hashCode() {
        return Objects.hash(category, subject);
    }

    @Override
    public String toString() {
        return "NotificationSubscriptionV2{" +
                "category='" + category + '\'' +
                ", subject=" + subject +
                '}';
    }

    /**
     * Nested static class, so it can be created without an outer instance; it pairs an entity type
     * string with its numeric id.
     */
    public static class Subject {

        @JsonProperty("entity_type")
        public String entityType;

        /**
         * Boxed Long, so equality relies on Objects.equals; comparing two Longs with == would fail
         * for values outside the small cached range.
         */
        @JsonProperty("entity_id")
        public Long entityId;

        public Subject(String entityType, Long entityId) {
            this.entityType = entityType;
            this.entityId = entityId;
        }

        /**
         * Same getClass() rule as the outer class: a subclass instance never equals a plain
         * Subject.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Subject subject = (Subject) o;
            return Objects.equals(entityType, subject.entityType) &&
                    Objects.equals(entityId, subject.entityId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(entityType, entityId);
        }

        /**
         * Prints the fields under the shorter labels type and id, not entityType and entityId.
         */
        @Override
        public String toString() {
            return "Subject{" +
                    "type='" + entityType + '\'' +
                    ", id=" + entityId +
                    '}';
        }
    }
}

/*
 * Describes one competition as a Jackson-mapped value object, with an id, a name, a priority and a
 * region. It may also have an age group, sex, the current Season and analytics. Equality and
 * hashing cover all eight fields, so nested Season and Analytics changes make two tournaments
 * unequal.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class Tournament {

    @JsonProperty("id")
    public Long tournamentId;

    @JsonProperty("name")
    public String name;

    /**
     * Boxed Long with no nullable marker; this class applies no ordering or range to it.
     */
    @JsonProperty("priority")
    public Long priority;

    @Nullable
    @JsonProperty("age_group")
    public Integer ageGroup;

    @JsonProperty("region")
    public Region region;

    @Nullable
    @JsonProperty("sex")
    public Sex sex;

    /**
     * May be null; when present, Season.equals compares id, name and both dates.
     */
    @Nullable
    @JsonProperty("current_season")
    public Season currentSeason;

    @Nullable
    @JsonProperty("analytics")
    public Analytics analytics;

    /**
     * sex uses == as an enum; the nested Region, Season and Analytics objects are compared through
     * their own equals methods.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Tournament that = (Tournament) o;
        return Objects.equals(tournamentId, that.tournamentId) &&
                Objects.equals(name, that.name) &&
                Objects.equals(priority, that.priority) &&
                Objects.equals(ageGroup, that.ageGroup) &&
                Objects.equals(region, that.region) &&
                sex == that.sex &&
                Objects.equals(currentSeason, that.currentSeason) &&
                Objects.equals(analytics, that.analytics);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tournamentId, name, priority, ageGroup, region, sex, currentSeason, analytics);
    }

    @Override
    public String toString() {
        return "Tournament{" +
                "id=" + tournamentId +
                ", name='" + name + '\'' +
                ", priority=" + priority +
                ", ageGroup=" + ageGroup +
                ", region=" + region +
                ", sex=" + sex +
                ", currentSeason=" + currentSeason +
                ", analytics=" + analytics +
                '}';
    }
}

/*
 * Clock data for a match as a Jackson-mapped value object, with value-based equality and hashing
 * over its four integers. Only length is left unmarked as nullable; the other three may be absent.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class MatchTime {

    @JsonProperty("length")
    public Integer length;

    @Nullable
    @JsonProperty("current")
    public Integer current;

    /**
     * May be null, for example when no added time applies; equality treats two nulls as equal.
     */
    @Nullable
    @JsonProperty("added")
    public Integer added;

    @Nullable
    @JsonProperty("normal_length")
    public Integer normalLength;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MatchTime matchTime = (MatchTime) o;
        return Objects.equals(length, matchTime.length) &&
                Objects.equals(current, matchTime.current) &&
                Objects.equals(added, matchTime.added) &&
                Objects.equals(normalLength, matchTime.normalLength);
    }

    /**
     * With length=90 and the rest null, Objects.hash gives ((31+90)*31+0)*31+0)*31+0 = 3604711.
     */
    @Override
    public int hashCode() {
        return Objects.hash(length, current, added, normalLength);
    }

    @Override
    public String toString() {
        return "MatchTime{" +
                "length=" + length +
                ", current=" + current +
                ", added=" + added +
                ", normalLength=" + normalLength +
                '}';
    }
}

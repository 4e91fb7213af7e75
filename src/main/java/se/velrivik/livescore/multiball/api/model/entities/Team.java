/*
 * Describes one team as a Jackson-mapped value object, with an id, a name and a region. It may
 * also carry sex, age group, a national flag, a main colour and analytics. equals and hashCode
 * cover all eight fields, so two team records with the same id but different names are unequal.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class Team {

    @JsonProperty("id")
    public Long teamId;

    @JsonProperty("name")
    public String name;

    @Nullable
    @JsonProperty("sex")
    public Sex sex;

    /**
     * May be null; stored as a plain integer with no range check here.
     */
    @Nullable
    @JsonProperty("age_group")
    public Integer ageGroup;

    /**
     * Boxed Boolean, so a team can be flagged true, false or left unknown as null; toString prints
     * it as isNational.
     */
    @Nullable
    @JsonProperty("national")
    public Boolean national;

    /**
     * A list of integers rather than a colour object; no length or value range is enforced.
     */
    @Nullable
    @JsonProperty("main_color")
    public List<Integer> mainColor;

    @JsonProperty("region")
    public Region region;

    @Nullable
    @JsonProperty("analytics")
    public Analytics analytics;

    /**
     * sex is an enum compared with ==; every other field uses Objects.equals, which also treats
     * two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Team team = (Team) o;
        return Objects.equals(teamId, team.teamId) &&
                Objects.equals(name, team.name) &&
                sex == team.sex &&
                Objects.equals(ageGroup, team.ageGroup) &&
                Objects.equals(national, team.national) &&
                Objects.equals(mainColor, team.mainColor) &&
                Objects.equals(region, team.region) &&
                Objects.equals(analytics, team.analytics);
    }

    @Override
    public int hashCode() {
        return Objects.hash(teamId, name, sex, ageGroup, national, mainColor, region, analytics);
    }

    @Override
    public String toString() {
        return "Team{" +
                "id=" + teamId +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", ageGroup=" + ageGroup +
                ", isNational=" + national +
                ", mainColor=" + mainColor +
                ", region=" + region +
                ", analytics=" + analytics +
                '}';
    }
}

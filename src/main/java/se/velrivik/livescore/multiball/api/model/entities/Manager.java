/*
 * A team manager record with id, optional birth date, names and sex, bound by Jackson, with
 * equality, hashing and toString over all six fields.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

import se.velrivik.livescore.domain.CalendarDate;

public class Manager {

    /**
     * Boxed and not marked nullable, unlike the other fields, though a missing key still leaves
     * null.
     */
    @JsonProperty("id")
    public Long id;

    /**
     * Read from the key birthdate into a CalendarDate.
     */
    @JsonProperty("birthdate")
    @Nullable
    public CalendarDate birthDate;

    @JsonProperty("first_name")
    @Nullable
    public String firstName;

    @JsonProperty("last_name")
    @Nullable
    public String lastName;

    @JsonProperty("nickname")
    @Nullable
    public String nickname;

    @JsonProperty("sex")
    @Nullable
    public Sex sex;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Manager manager = (Manager) o;
        // sex is compared by identity with ==, the rest with Objects.equals, so two managers with
        // the same id and all optional fields null are equal.
        return Objects.equals(id, manager.id) && Objects.equals(birthDate, manager.birthDate) && Objects.equals(firstName, manager.firstName) && Objects.equals(lastName, manager.lastName) && Objects.equals(nickname, manager.nickname) && sex == manager.sex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, birthDate, firstName, lastName, nickname, sex);
    }

    @Override
    public String toString() {
        return "Manager{" +
                "id=" + id +
                ", birthDate=" + birthDate +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                '}';
    }
}

/*
 * A stadium as Jackson fills it from its JSON keys. equals and hashCode use only id and name, so
 * two stadiums that differ only in capacity or coordinates count as equal and hash alike. A
 * missing capacity stays null.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

public class Stadium {

    @JsonProperty("id")
    public long id;

    @JsonProperty("name")
    public String name;

    @JsonProperty("capacity")
    public Integer capacity;

    @JsonProperty("coordinates")
    public List<Double> coordinates;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Stadium stadium = (Stadium) o;
        return id == stadium.id && Objects.equals(name, stadium.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}

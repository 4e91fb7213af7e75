/*
 * A region as the API sends it, in public fields that Jackson fills directly.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class Region {

    @JsonProperty("id")
    public Long id;

    @JsonProperty("name")
    public String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Region region = (Region) o;
        // Equal only when both id and name match, nulls included; hashCode uses the same two
        // fields, so hash-based collections agree.
        return Objects.equals(id, region.id) && Objects.equals(name, region.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}

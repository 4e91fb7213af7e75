/*
 * Wraps one TableEntry under the JSON key "table_entry", which is the shape of each element in a
 * table list. Equality and hashing go straight to the wrapped entry, so two wrappers that both
 * hold null are equal.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class TableEntryWrapper {

    @JsonProperty("table_entry")
    public TableEntry tableEntry;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TableEntryWrapper that = (TableEntryWrapper) o;
        return Objects.equals(tableEntry, that.tableEntry);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tableEntry);
    }

    @Override
    public String toString() {
        return "TableEntryWrapper{" +
                "tableEntry=" + tableEntry +
                '}';
    }
}

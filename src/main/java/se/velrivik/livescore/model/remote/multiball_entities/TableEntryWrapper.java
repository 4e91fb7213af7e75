/*
 * Holds one table entry under the JSON key "table_entry", matching the wrapped shape of each row
 * in the live table list. Equality and hashing defer to the wrapped entry.
 */
package se.velrivik.livescore.model.remote.multiball_entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class TableEntryWrapper {
    @JsonProperty("table_entry") public TableEntry tableEntry;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || TableEntryWrapper.class != o.getClass()) return false;
        final TableEntryWrapper that = (TableEntryWrapper) o;
        // Two wrappers are equal when both entries are null or their TableEntry values are equal
        // field by field.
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

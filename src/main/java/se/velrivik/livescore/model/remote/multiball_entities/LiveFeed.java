/*
 * Jackson binds a live match feed onto these public fields, matching each JSON key named in its
 * annotation. The feed holds the live table entries and their metadata, managers, media items,
 * referees, stadium and statistics. equals, hashCode and toString all cover the same seven fields,
 * so two feeds parsed from identical JSON compare equal if each nested type compares by value. The
 * fields are public and mutable, so changing one after storing the feed in a hash-based collection
 * changes its hash.
 */
package se.velrivik.livescore.model.remote.multiball_entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import se.velrivik.livescore.multiball.api.model.entities.Manager;
import se.velrivik.livescore.multiball.api.model.entities.Referee;
import se.velrivik.livescore.multiball.api.model.entities.Stadium;
import java.util.Objects;

public class LiveFeed {
    @JsonProperty("livetable") public List<TableEntryWrapper> liveTable;
    @JsonProperty("livetable_metadata") public LiveTableMetaData liveTableMetaData;
    @JsonProperty("managers") public List<Manager> managers;
    @JsonProperty("media") public List<Media> media;
    @JsonProperty("referees") public List<Referee> referees;
    @JsonProperty("stadium") public Stadium stadium;
    @JsonProperty("statistics") public Statistics statistics;


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || LiveFeed.class != o.getClass()) return false;
        final LiveFeed liveFeed = (LiveFeed) o;
        // The chain stops at the first differing field and returns false; only when all seven
        // match does the ternary give true. Objects.equals treats two nulls as equal.
        return
                !Objects.equals(liveTable, liveFeed.liveTable) ||
                !Objects.equals(liveTableMetaData, liveFeed.liveTableMetaData) ||
                !Objects.equals(managers, liveFeed.managers) ||
                !Objects.equals(media, liveFeed.media) ||
                !Objects.equals(referees, liveFeed.referees) ||
                !Objects.equals(stadium, liveFeed.stadium) ||
                !Objects.equals(statistics, liveFeed.statistics) ? false : true;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal feeds always share a hash.
        return Objects.hash(liveTable, liveTableMetaData, managers, media, referees, stadium, statistics);
    }

    @Override
    public String toString() {
        return "LiveFeed{" +
                "liveTable=" + liveTable +
                ", liveTableMetaData=" + liveTableMetaData +
                ", managers=" + managers +
                ", media=" + media +
                ", referees=" + referees +
                ", stadium=" + stadium +
                ", statistics=" + statistics +
                '}';
    }
}

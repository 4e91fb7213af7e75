package se.velrivik.livescore.reporting;

/**
 * Where a live feed item came from (old_entities LiveFeed's "source"). No caller names a kind; the
 * feed only carries the value it was given.
 */
public enum Source {
}

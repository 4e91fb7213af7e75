/*
 * Declares an empty, non-final class that has no fields or methods.
 */
package se.velrivik.livescore.legacy.api.model.entities;

public class LiveTableLiveFeed {
}

/*
 * An empty interface with no methods for implementers to provide.
 */
package se.velrivik.livescore.activities.home;

public interface HomeListener {
}

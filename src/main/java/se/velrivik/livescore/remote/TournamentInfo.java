/*
 * Empty class with no fields or methods, so it adds no behaviour of its own.
 */
package se.velrivik.livescore.remote;

public class TournamentInfo {
}

/*
 * Declares an empty, final holder class whose only member is an empty nested permission class.
 */
package se.velrivik.livescore;

public final class Manifest {
    public static final class permission {}
}

/*
 * Empty final class: it declares no fields or methods and cannot be subclassed.
 */
package se.velrivik.livescore.databinding;

public final class FixtureListHeaderMultiballBinding {
}

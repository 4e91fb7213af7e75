/*
 * Declares an empty final binding class with no fields or methods.
 */
package se.velrivik.livescore.databinding;

public final class TabDateBinding {

}

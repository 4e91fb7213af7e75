/*
 * Declares an empty binding class with no fields or methods.
 */
package se.velrivik.livescore.view.databinding;

public final class SwitchCellBinding {
}

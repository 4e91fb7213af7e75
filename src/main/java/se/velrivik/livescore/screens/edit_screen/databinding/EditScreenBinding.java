/*
 * Declares an empty final class; it has no fields or methods.
 */
package se.velrivik.livescore.screens.edit_screen.databinding;

public final class EditScreenBinding {
}

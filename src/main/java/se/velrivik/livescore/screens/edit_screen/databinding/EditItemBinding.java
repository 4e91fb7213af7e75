/*
 * Declares an empty final class with no declared members at all.
 */
package se.velrivik.livescore.screens.edit_screen.databinding;

public final class EditItemBinding {
}

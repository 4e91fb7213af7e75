/*
 * Declares an empty final class with no fields, methods or state.
 */
package se.velrivik.livescore.screens.edit_screen.databinding;

public final class EmptyItemBinding {
}

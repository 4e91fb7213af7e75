/*
 * Declares an empty final class with nothing declared in its body.
 */
package se.velrivik.livescore.screens.edit_screen.databinding;

public final class SearchEmptyItemBinding {
}

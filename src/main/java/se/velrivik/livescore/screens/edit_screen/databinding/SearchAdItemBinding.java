/*
 * Declares an empty final binding class that has no fields or methods.
 */
package se.velrivik.livescore.screens.edit_screen.databinding;

public final class SearchAdItemBinding {
}

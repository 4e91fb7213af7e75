/*
 * Declares an empty final class with no fields or methods declared.
 */
package se.velrivik.livescore.screens.edit_screen.databinding;

public final class SearchItemBinding {
}

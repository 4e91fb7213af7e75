/*
 * Declares an empty final class that offers no methods or fields.
 */
package se.velrivik.livescore.screens.edit_screen.databinding;

public final class HeaderItemBinding {
}

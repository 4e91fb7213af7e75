/*
 * Declares an empty final class; nothing in it binds any view.
 */
package se.velrivik.livescore.screens.edit_screen.databinding;

public final class SearchHeaderItemBinding {
}

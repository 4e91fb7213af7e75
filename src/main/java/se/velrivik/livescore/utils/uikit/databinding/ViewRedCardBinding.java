/*
 * Declares an empty final class with no views, fields or methods.
 */
package se.velrivik.livescore.utils.uikit.databinding;

public final class ViewRedCardBinding {
}

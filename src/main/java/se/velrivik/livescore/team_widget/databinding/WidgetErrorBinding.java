/*
 * Empty final class with no members; warnings about unused code are suppressed.
 */
package se.velrivik.livescore.team_widget.databinding;

@SuppressWarnings("unused")
public final class WidgetErrorBinding {

}

/*
 * Empty binding class; nothing is bound and no members are declared.
 */
package se.velrivik.livescore.team_widget.databinding;

public final class WidgetMatchlistItemNextBinding {

}

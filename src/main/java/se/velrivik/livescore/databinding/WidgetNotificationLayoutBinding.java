/*
 * Declares an empty final class in the databinding package.
 */
package se.velrivik.livescore.databinding;

public final class WidgetNotificationLayoutBinding {
}

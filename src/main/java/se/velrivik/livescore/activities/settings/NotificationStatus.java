/*
 * Lists a competition's three notification modes: none, default types, or a user-customized set.
 */
package se.velrivik.livescore.activities.settings;

public enum NotificationStatus {
	NONE,
	DEFAULT,
	CUSTOMIZE
}

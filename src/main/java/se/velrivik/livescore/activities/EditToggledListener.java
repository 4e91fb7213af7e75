/*
 * Callback with one no-argument method, invoked when editing is toggled.
 */
package se.velrivik.livescore.activities;

public interface EditToggledListener {
	void onEditToggled();
}

/*
 * Single no-argument callback for reporting that an interaction happened.
 */
package se.velrivik.livescore.activities.newsetup;

public interface OnInteractionListener {
    void onInteraction();
}

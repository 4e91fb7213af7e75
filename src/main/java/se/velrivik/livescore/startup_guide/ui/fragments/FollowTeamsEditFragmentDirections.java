/*
 * Holds no navigation actions; the private constructor prevents any instances.
 */
package se.velrivik.livescore.startup_guide.ui.fragments;

public class FollowTeamsEditFragmentDirections {
    private FollowTeamsEditFragmentDirections() {
    }
}

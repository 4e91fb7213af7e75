/*
 * Holds no members; the private constructor prevents creating any instance.
 */
package se.velrivik.livescore.startup_guide.ui.fragments;

public class StartupFollowTeamsFragmentDirections {
  private StartupFollowTeamsFragmentDirections() {
  }
}

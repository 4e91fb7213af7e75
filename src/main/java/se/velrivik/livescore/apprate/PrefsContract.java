/*
 * Public class in the apprate package that declares no members.
 */
package se.velrivik.livescore.apprate;

public class PrefsContract {
}

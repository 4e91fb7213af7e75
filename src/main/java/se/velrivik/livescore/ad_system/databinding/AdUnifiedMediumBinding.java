/*
 * Declares an empty final class in the ad-system binding package, with no members.
 */
package se.velrivik.livescore.ad_system.databinding;

public final class AdUnifiedMediumBinding {
}

/*
 * Names one of seven ad formats, UNKNOWN among them.
 */
package unnamed;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    REWARDED_INTERSTITIAL,
    NATIVE,
    UNKNOWN,
    APP_OPEN_AD;
}

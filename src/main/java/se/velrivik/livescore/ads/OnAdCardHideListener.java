/*
 * Callback that receives the AdCard that has been hidden.
 */
package se.velrivik.livescore.ads;

public interface OnAdCardHideListener {
    void onAdCardHidden(AdCard ad);
}

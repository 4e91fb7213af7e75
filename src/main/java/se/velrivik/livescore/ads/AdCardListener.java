/*
 * Declares one callback that receives the ad card view group to hide.
 */
package se.velrivik.livescore.ads;

import android.view.ViewGroup;

public interface AdCardListener {

     void hideAd(ViewGroup adCard);
}

/*
 * Callback pair: a collection of ads on success, or a Throwable.
 */
package se.velrivik.livescore.ads;

import java.util.Collection;

public interface OnAdsLoadedListener
{
		void onAdsLoaded(Collection<AdzerkAd> ads);
		void onAdsError(Throwable error);
}

/*
 * A subtype of AdzerkAd that declares no fields or methods of its own.
 */
package se.velrivik.livescore.activities.home;

import se.velrivik.livescore.ads.AdzerkAd;

public class HomeAd extends AdzerkAd{

}

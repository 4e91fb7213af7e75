/*
 * Reuses VideoAdController unchanged, passing its activity, placement and card straight through
 * and adding no behavior.
 */
package se.velrivik.livescore.ads.controllers

import android.app.Activity

import se.velrivik.livescore.ads.AdCard
import se.velrivik.livescore.ads.AdPlacement

class WorldCupAdController(activity: Activity, adPlacement: AdPlacement, adCard: AdCard) : VideoAdController(activity, adPlacement, adCard)

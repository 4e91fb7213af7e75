/*
 * A team live feed entry for a VAR check, holding its VarEventDetail.
 */
package se.velrivik.livescore.legacy.api.model.entities

class VarCheckLiveFeed (val detail: VarEventDetail) : TeamLiveFeed()

/*
 * A team live feed entry for a VAR decision, holding its VarEventDetail.
 */
package se.velrivik.livescore.legacy.api.model.entities

class VarDecisionLiveFeed(val detail: VarEventDetail) : TeamLiveFeed()

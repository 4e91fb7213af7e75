/*
 * Names three subtitle variants: gender, region plus gender, and followers.
 */
package se.velrivik.livescore.platform.components.team

enum class TeamSubtitle { Gender, RegionGender, Followers }

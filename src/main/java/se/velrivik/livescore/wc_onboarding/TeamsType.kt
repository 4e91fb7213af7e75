/*
 * Enumerates two team categories, Local and Global, as plain enum constants.
 */
package se.velrivik.livescore.wc_onboarding

enum class TeamsType { Local, Global }

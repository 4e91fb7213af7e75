/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package se.velrivik.livescore.screens.home.model

class MatchesRequest

/*
 * Marks activities whose pause and resume events are forwarded to AATKit.
 */
package se.velrivik.livescore.ad_system.aat

interface AatActivityMarker

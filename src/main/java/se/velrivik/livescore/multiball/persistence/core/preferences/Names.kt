/*
 * Marker annotation with SOURCE retention, so it is gone at runtime.
 */
package se.velrivik.livescore.multiball.persistence.core.preferences

@Retention(AnnotationRetention.SOURCE)
annotation class Names

/*
 * Source-retained marker for search view-type ints that has no effect at runtime.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.search

@Retention(AnnotationRetention.SOURCE)
annotation class SearchViewTypes

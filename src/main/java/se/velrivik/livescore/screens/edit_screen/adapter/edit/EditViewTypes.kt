/*
 * Defines the empty-info view type and a source-only marker annotation.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.edit

const val EDIT_EMPTY_INFO = 5

@Retention(AnnotationRetention.SOURCE)
annotation class EditViewTypes

/*
 * Declares an empty class with no properties, methods or behaviour of its own.
 */
package se.velrivik.livescore.screens.entity

class EntityFragmentKt

/*
 * Holds a width and height; data-class equality compares both values.
 */
package se.velrivik.livescore.image_loader

data class CustomSize(val width: Int, val height: Int)

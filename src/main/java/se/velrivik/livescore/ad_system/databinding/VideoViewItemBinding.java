/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package se.velrivik.livescore.ad_system.databinding;

public final class VideoViewItemBinding {
}

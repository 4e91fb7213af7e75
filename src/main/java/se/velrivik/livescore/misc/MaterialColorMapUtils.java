/*
 * Public class in the misc package that declares no members at all.
 */
package se.velrivik.livescore.misc;

public class MaterialColorMapUtils {
}

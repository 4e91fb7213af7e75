/*
 * Declares an empty class with no fields, methods or constructors.
 */
package se.velrivik.livescore.misc;

public class TranslationHelper {

}

/*
 * Declares ImageHelper, an interface with no members to implement.
 */
package se.velrivik.livescore.utils.images

interface ImageHelper

/*
 * An empty final class with no fields, methods or binding logic.
 */
package se.velrivik.livescore.databinding;

public final class PromotionsListBinding {}

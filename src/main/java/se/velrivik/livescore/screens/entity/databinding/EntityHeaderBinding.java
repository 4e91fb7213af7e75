/*
 * Binding class with no fields, constructors or methods; it holds no views.
 */
package se.velrivik.livescore.screens.entity.databinding;

public final class EntityHeaderBinding {

}

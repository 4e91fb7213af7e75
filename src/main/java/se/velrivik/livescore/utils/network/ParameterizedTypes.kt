/*
 * Builds ParameterizedType values from a raw class and its type arguments, for code that needs a
 * generic type with no compile-time token. The stored argument array is a copy of the vararg
 * array, and reads hand out clones of it, so neither side can change the other's array.
 */
package se.velrivik.livescore.utils.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays

/** Builds generic types at run time, e.g. Observable<Body> for the call adapters. */
object Types {

    @JvmStatic
    fun newParameterizedType(rawType: Class<*>, vararg typeArguments: Type): ParameterizedType =
        ParameterizedTypeImpl(rawType, arrayOf(*typeArguments))

    /**
     * Equality accepts any ParameterizedType implementation with the same raw type, owner and
     * arguments, so these values compare equal to ones obtained elsewhere.
     */
    private class ParameterizedTypeImpl(
        private val rawType: Class<*>,
        private val typeArguments: Array<Type>
    ) : ParameterizedType {

        override fun getRawType(): Type = rawType

        override fun getActualTypeArguments(): Array<Type> = typeArguments.clone()

        // The raw class's enclosing class; null for a top-level class such as List.
        override fun getOwnerType(): Type? = rawType.enclosingClass

        override fun equals(other: Any?): Boolean =
            other is ParameterizedType &&
                rawType == other.rawType &&
                ownerType == other.ownerType &&
                Arrays.equals(typeArguments, other.actualTypeArguments)

        override fun hashCode(): Int =
            Arrays.hashCode(typeArguments) xor rawType.hashCode() xor (ownerType?.hashCode() ?: 0)

        // For List and String this gives "java.util.List<java.lang.String>"; with no arguments the
        // result ends in "<>".
        override fun toString(): String =
            rawType.typeName + typeArguments.joinToString(", ", "<", ">") { it.typeName }
    }
}

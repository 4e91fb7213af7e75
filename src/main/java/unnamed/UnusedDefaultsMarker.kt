/*
 * Declares an empty class whose sole constructor takes a nullable marker argument.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class UnusedDefaultsMarker(constructorMarker: DefaultConstructorMarker?)

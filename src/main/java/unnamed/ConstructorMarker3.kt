/*
 * Declares a class whose constructor takes a nullable DefaultConstructorMarker and keeps no state.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarker3(marker: DefaultConstructorMarker?)

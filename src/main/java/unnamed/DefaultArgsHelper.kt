/*
 * Declares an empty class built from a nullable DefaultConstructorMarker.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultArgsHelper(marker: DefaultConstructorMarker?)

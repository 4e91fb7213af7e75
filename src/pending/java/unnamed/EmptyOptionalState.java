/*
 * Holds one shared OptionalHolder constant that wraps an empty Optional.
 */
package unnamed;

import java.util.Optional;

import ads_mobile_sdk.OptionalHolder;

public abstract class EmptyOptionalState {
   public static final OptionalHolder EMPTY = OptionalHolder.of(Optional.empty());
}

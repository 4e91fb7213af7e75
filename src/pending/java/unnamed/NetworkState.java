/*
 * Immutable value of five connectivity flags, with equality, hash and string form all built from
 * every flag.
 */
package unnamed;

public final class NetworkState {
   public final boolean isConnected;
   public final boolean isValidated;
   public final boolean isMetered;
   public final boolean isNotRoaming;
   public final boolean isBlocked;

   public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming, boolean isBlocked) {
      this.isConnected = isConnected;
      this.isValidated = isValidated;
      this.isMetered = isMetered;
      this.isNotRoaming = isNotRoaming;
      this.isBlocked = isBlocked;
   }

   @Override
   public boolean equals(Object other) {
      // Equal only to another NetworkState whose five flags all match; the same instance
      // short-circuits to true.
      if (this == other) {
         return true;
      } else if (!(other instanceof NetworkState)) {
         return false;
      } else {
         NetworkState state = (NetworkState)other;
         if (this.isConnected != state.isConnected) {
            return false;
         } else if (this.isValidated != state.isValidated) {
            return false;
         } else if (this.isMetered != state.isMetered) {
            return false;
         } else if (this.isNotRoaming != state.isNotRoaming) {
            return false;
         } else {
            return this.isBlocked == state.isBlocked;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each flag feeds the hash in turn with multiplier 31, so states equal under equals always
      // hash the same.
      int hash = Boolean.hashCode(this.isConnected) * 31;
      int withValidated = HashMixer.mix(this.isValidated, hash, 31);
      int withMetered = HashMixer.mix(this.isMetered, withValidated, 31);
      int withNotRoaming = HashMixer.mix(this.isNotRoaming, withMetered, 31);
      return Boolean.hashCode(this.isBlocked) + withNotRoaming;
   }

   @Override
   public String toString() {
      // Produces text such as NetworkState(isConnected=true, isValidated=false, ...), in field
      // order.
      StringBuilder builder = new StringBuilder("NetworkState(isConnected=");
      builder.append(this.isConnected);
      builder.append(", isValidated=");
      builder.append(this.isValidated);
      builder.append(", isMetered=");
      builder.append(this.isMetered);
      builder.append(", isNotRoaming=");
      builder.append(this.isNotRoaming);
      builder.append(", isBlocked=");
      return HashUtil.closeWith(builder, this.isBlocked, ')');
   }
}

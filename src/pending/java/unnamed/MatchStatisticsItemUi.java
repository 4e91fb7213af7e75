/*
 * Immutable value holding one statistic type with home and away counts, compared by all three
 * fields.
 */
package unnamed;

public final class MatchStatisticsItemUi {
   public final StatisticType type;
   public final int home;
   public final int away;

   public MatchStatisticsItemUi(StatisticType type, int home, int away) {
      // Rejects a null type at construction.
      type.getClass();
      this.type = type;
      this.home = home;
      this.away = away;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof MatchStatisticsItemUi)) {
         return false;
      }
      MatchStatisticsItemUi item = (MatchStatisticsItemUi)other;
      if(this.type != item.type) {
         return false;
      }
      if(this.home != item.home) {
         return false;
      }
      return this.away == item.away;
   }

   @Override
   public final int hashCode() {
      // Combines the type hash times 31 with home and then away, covering the same three fields
      // that equals compares, so equal items hash alike.
      int result = this.type.hashCode() * 31;
      int combined = HashCombiner.combine(this.home, result, 31);
      return Integer.hashCode(this.away) + combined;
   }

   @Override
   public final String toString() {
      return HashHelper.finishWith(new StringBuilder("MatchStatisticsItemUi(type=").append(this.type).append(", home=").append(this.home)
              .append(", away="), this.away, ")");
   }
}

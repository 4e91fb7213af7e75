/*
 * Models an ISO-8601 style duration as three separate totals (months, days and nanoseconds), with
 * getDays and getTotalMonths supplied by subclasses. Years, months, hours, minutes, seconds and
 * nano-of-second views are all derived from these totals by division or remainder, so each view
 * keeps the sign of its total. equals and hashCode use only the three totals. toString builds the
 * text form from the derived views.
 */
package unnamed;

import kotlin.text.StringsKt;

@Serializable(with = DateTimePeriodSerializer2.class)
public abstract class IsoDuration {
   public static final DurationCompanion Companion = new DurationCompanion();

   public final int getMonths() {
      // The remainder keeps the sign of the total: -14 total months gives -2 here, and toString
      // reports -1 as the years.
      return (int)(this.getTotalMonths() % 12L);
   }

   public int getHours() {
      // Hours are not reduced modulo 24, so 90,000 seconds' worth of nanos gives 25; days come
      // only from getDays.
      return (int)(this.getTotalNanos() / 3600000000000L);
   }

   public int getMinutes() {
      // Example: 3,723 seconds as nanos leaves a remainder of 123 seconds after whole hours, which
      // gives 2 minutes.
      return (int)(this.getTotalNanos() % 3600000000000L / 60000000000L);
   }

   public int getNanosOfSecond() {
      return (int)(this.getTotalNanos() % 1000000000L);
   }

   public int getSeconds() {
      return (int)(this.getTotalNanos() % 60000000000L / 1000000000L);
   }

   public long getTotalNanos() {
      // The base value is zero, so unless a subclass overrides this, every time view is zero and
      // toString writes no time section.
      return 0L;
   }

   public abstract int getDays();

   public abstract long getTotalMonths();

   @Override
   public final boolean equals(Object other) {
      // Only the three totals are compared, so instances of different subclasses with equal totals
      // are equal.
      if (this != other) {
         if (other instanceof IsoDuration) {
            IsoDuration duration = (IsoDuration)other;
            if (this.getTotalMonths() == duration.getTotalMonths() && this.getDays() == duration.getDays() && this.getTotalNanos() == duration.getTotalNanos()) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The hash mixes the same three totals that equals compares, so equal durations hash
      // equally.
      int result = Long.hashCode(this.getTotalMonths());
      int days = this.getDays();
      return (result * 31 + days) * 31 + Long.hashCode(this.getTotalNanos());
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      int sign;
      // negative only when no component is positive and at least one is non-zero
      if (this.getTotalMonths() <= 0L && this.getDays() <= 0 && this.getTotalNanos() <= 0L
            && ((this.getTotalMonths() | this.getTotalNanos()) != 0L || this.getDays() != 0)) {
         builder.append('-');
         // Each component below is multiplied by sign, so the leading minus is not repeated: -14
         // months prints as -P1Y2M.
         sign = -1;
      } else {
         sign = 1;
      }

      builder.append('P');
      if ((int)(this.getTotalMonths() / 12L) != 0) {
         builder.append((int)(this.getTotalMonths() / 12L) * sign);
         builder.append('Y');
      }

      if (this.getMonths() != 0) {
         builder.append(this.getMonths() * sign);
         builder.append('M');
      }

      if (this.getDays() != 0) {
         builder.append(this.getDays() * sign);
         builder.append('D');
      }

      int hours = this.getHours();
      String secondsPrefix = "";
      String minutesPrefix = "T";
      // The T designator is written by the first non-zero time field: hours here, otherwise
      // minutes through minutesPrefix, otherwise seconds through secondsPrefix.
      if (hours != 0) {
         builder.append("T");
         builder.append(this.getHours() * sign);
         builder.append('H');
         minutesPrefix = "";
      }

      if (this.getMinutes() != 0) {
         builder.append(minutesPrefix);
         builder.append(this.getMinutes() * sign);
         builder.append('M');
      } else {
         secondsPrefix = minutesPrefix;
      }

      if ((this.getSeconds() | this.getNanosOfSecond()) != 0) {
         builder.append(secondsPrefix);
         if (this.getSeconds() != 0) {
            builder.append(this.getSeconds() * sign);
         } else if (this.getNanosOfSecond() * sign < 0) {
            // Example: one month minus half a second has sign 1, seconds 0 and negative nanos, so
            // the seconds part must start with -0 to keep its sign.
            builder.append("-0");
         } else {
            builder.append('0');
         }

         if (this.getNanosOfSecond() != 0) {
            builder.append('.');
            builder.append(StringsKt.Q(String.valueOf(Math.abs(this.getNanosOfSecond())), 9, '0'));
         }

         builder.append('S');
      }

      // A length of 1 means only P was written (every total is zero), so a zero duration renders
      // as P0D.
      if (builder.length() == 1) {
         builder.append("0D");
      }

      return builder.toString();
   }
}

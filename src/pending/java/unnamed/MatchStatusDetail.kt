/*
 * Lists match status details for serialization, with one snake_case wire name per constant in
 * declaration order; for example, Postponed maps to "postponed" and ExtraTimeFirstHalf to
 * "extra_time_first_half". The names array and the 16 annotation slots must stay in step with the
 * 16 constants. cachedSerializer holds a lazily created value.
 */
package unnamed

@SerializableModel
public enum class MatchStatusDetail {
  Postponed,
  Cancelled,
  Suspended,
  Delayed,
  Abandoned,
  Interrupted,
  FirstHalf,
  HalftimePause,
  SecondHalf,
  AwaitingExtraTime,
  ExtraTimeFirstHalf,
  ExtraTimeHalftimePause,
  ExtraTimeSecondHalf,
  AwaitingPenaltyShootout,
  ExtraTime,
  PenaltyShootout;

  public companion object {
    internal val cachedSerializer = LazyValues.create(ThreadSafetyMode.PUBLICATION, SerializerProvider(4))

    @JvmStatic
    public fun createSerializer() = EnumSerializers.create(
      "com.scoreapp.client.Match.StatusDetail",
      values(),
      arrayOf(
        "postponed",
        "cancelled",
        "suspended",
        "delayed",
        "abandoned",
        "interrupted", "first_half", "halftime_pause", "second_half", "awaiting_extra_time",
        "extra_time_first_half", "extra_time_halftime_pause", "extra_time_second_half",
        "awaiting_penalty_shootout", "extra_time", "penalty_shootout"
      ),
      arrayOfNulls<Array<Annotation>>(16)
    )
  }
}

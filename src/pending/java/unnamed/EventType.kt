/*
 * Lists the event kinds as an enum whose serializer maps each entry, by position, to a snake_case
 * serial name.
 */
package unnamed

@CallbackAdapter
enum class EventType {
    MatchStart,
    MatchEnd,
    Goal,
    MissedGoal,
    MissedPenalty,
    PenaltyAwarded,
    Injury,
    Card,
    Substitution,
    PenaltyShootoutShot,
    StoppageTime,
    HydrationBreak,
    VarCheck,
    VarDecision;

    companion object {
        // Serial names of the entries, in declaration order.
        private val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // PUBLICATION mode lets concurrent first readers compute the serializer, keeping one
            // result. Names pair with values() by index, so PenaltyAwarded serializes as
            // awarded_penalty. Reordering entries alone changes the serialized form.
            ComposeUtils4.createAnnotatedEnumSerializer(
                "com.zenromex.client.EventSerializer.Type", values(),
                arrayOf(
                    "match_start", "match_end", "goal", "missed_goal", "missed_penalty", "awarded_penalty",
                    "injury", "card", "substitution", "penalty_shootout_shot", "stoppage_time", "hydration_break",
                    "var_check", "var_decision"
                ),
                arrayOf<Array<Annotation>?>(
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null
                )
            )
        }
    }
}

/*
 * Maps the server's match-status strings to enum constants, some carrying full or short text
 * resource ids. Jackson reads it through the annotated deserializer, and fromServerStatus does an
 * exact string lookup that returns null for unknown or null input.
 */
package se.velrivik.livescore.legacy.api.model.entities

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import kotlin.jvm.JvmStatic
import se.velrivik.livescore.legacy.api.R
import se.velrivik.livescore.legacy.api.deserializers.LiveStatusDeserializer

@JsonDeserialize(using = LiveStatusDeserializer::class)
enum class MatchLiveStatus(val serverStatusString: String
                           , val textResource:Int? = null
                           , val textResourceShort:Int? = null) {

  /**
   * Only the pre-match and stoppage states, plus ENDED, set a full text resource; the others leave
   * it null.
   */
  NOT_STARTED("Not started", R.string.u),
  START_DELAYED("Start delayed", R.string.q),
  POSTPONED("Postponed", R.string.s),
  CANCELLED("Cancelled", R.string.p),
  ABANDONED("Abandoned", R.string.o),
  INTERRUPTED("Interrupted",R.string.r),
  SUSPENDED("Suspended", R.string.F),
  STARTED("Started"),
  FIRST_HALF("First half"),
  /**
   * A short text is set on seven constants, and three of them share R.string.x.
   */
  HALF_TIME("Halftime",textResourceShort = R.string.m),
  SECOND_HALF("Second half"),
  AWAITING_EXTRA_TIME("Awaiting extra time",textResourceShort = R.string.f),
  OVERTIME("Overtime"),
  FIRST_EXTRA_TIME("First extra"),
  EXTRA_TIME_HALFTIME("Extra time halftime"),
  SECOND_EXTRA_TIME("Second extra"),
  AWAITING_PENALTIES("Awaiting penalties", textResourceShort = R.string.x),
  ENDED("Ended",R.string.e, textResourceShort = R.string.j),
  PENALTIES("Penalties", textResourceShort = R.string.x),
  ENDED_AFTER_EXTRA_TIME("AET", textResourceShort = R.string.a),
  ENDED_AFTER_PENALTIES("AP", textResourceShort = R.string.x);

  companion object {
    /**
     * Scans values() in order and compares case-sensitively, so "ended" returns null rather than
     * ENDED.
     */
    @JvmStatic
    @JsonCreator
    fun fromServerStatus(status: String?): MatchLiveStatus? = values().find { it.serverStatusString == status }
  }
}

/*
 * Models a chosen result of a match's three-way market as Away, Draw or Home, each holding the
 * picked Outcome, the match id, the odds format and optional source ids, and exposing a fixed code
 * for remote use.
 */
package se.velrivik.livescore.domain.odds

/**
 * Sealed, so a when over the three subclasses is exhaustive.
 */
public sealed class ChosenOutcome {
    public abstract val outcome: Outcome
    public abstract val matchId: Long
    public abstract val oddsFormat: OddsFormat
    public abstract val matchSourceId: String?
    public abstract val marketSourceId: String?
    public abstract val remoteValue: String


/**
 * Equality covers the five constructor fields only, not remoteValue.
 */
public data class Away(override val outcome: Outcome, override val matchId: Long, override val oddsFormat: OddsFormat, override val matchSourceId: String?, override val marketSourceId: String?) : ChosenOutcome() {
        override val remoteValue: String
            get() = "2"
    }

public data class Draw(override val outcome: Outcome, override val matchId: Long, override val oddsFormat: OddsFormat, override val matchSourceId: String?, override val marketSourceId: String?) : ChosenOutcome() {
        override val remoteValue: String
            get() = "x"
    }

public data class Home(override val outcome: Outcome, override val matchId: Long, override val oddsFormat: OddsFormat, override val matchSourceId: String?, override val marketSourceId: String?) : ChosenOutcome() {
        override val remoteValue: String
            get() = "1"
    }

}

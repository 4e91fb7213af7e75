/*
 * Decides when and how a team scope shows a reminder, measured from a last-seen date derived from
 * match start times. That date is cached per scope id in lastSeenCache, and past-due suppression
 * results are kept in reminderCache, both concurrent maps shared by all callers. getAuthorName
 * resolves the display name that formatReminderText turns into composed text, and the expiry and
 * confirmation checks feed isPendingAction and shouldRemind.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

object ReminderUtils {
    val lastSeenCache = ConcurrentHashMap<String, Instant2>()
    val reminderCache = ConcurrentHashMap<String, Boolean>()

    // First entry start time plus 1.75 hours, cached per scope id; the minimum instant when no entry has one.
    fun getLastSeenDate(scope: TeamScope): Instant2 {
        val key = scope.id
        // Only non-null dates are cached, so a scope whose entries have no start time is rescanned
        // on every call.
        var seenDate = lastSeenCache[key]
        if (seenDate == null) {
            val list = ArrayList<Instant2>()
            for (entry in scope.entries) {
                val prediction = entry as MatchEntry
                val startTime = prediction.startTime
                val shifted = startTime?.plus(FootballUiUtils2.durationOfDouble(1.75, pl3.HOURS))
                if (shifted != null) {
                    list.add(shifted)
                }
            }
            // The first entry in list order wins, not the earliest; a start at 18:00 gives 19:45.
            seenDate = list.firstOrNull()
            if (seenDate != null) {
                lastSeenCache.put(scope.id, seenDate)
            }
        }
        return seenDate ?: ComposeSupport.minInstant()
    }

    fun getParticipant(scope: TeamScope, config: NullableConfig?): ResultMatch? {
        if (config == null) {
            return null
        }

        val participants = config.participants ?: return null
        return participants[scope.participantId]
    }

    fun getAuthorName(scope: TeamScope, config: NullableConfig?): String {
        return getParticipant(scope, config)?.name ?: HttpResponseUtils.fallbackName(scope.participantId)
    }

    // Once four hours have passed since the last seen date, a reminder is suppressed for good
    // when it was suppressed before or the entries have reached the Post phase.
    fun shouldShowReminder(scope: TeamScope): Boolean {
        val formattedDate = HqFlag.instance.now()
        val lastSeenDate = getLastSeenDate(scope)
        val key = scope.id
        // With a last-seen date of 19:45 the check starts at 23:45; before that the method returns
        // true without touching reminderCache.
        if (formattedDate.compareTo(lastSeenDate.plus(FootballUiUtils2.durationOfInt(4, pl3.HOURS))) >= 0) {
            val suppressed = reminderCache[key] == true ||
                DecodeHelper.phaseOf(scope.entries, PhaseSelectors.defaultSelector) == MatchPhase.Post
            // Storing true keeps later calls suppressed through the cached lookup on the line
            // above.
            reminderCache.put(key, suppressed)
            if (suppressed) {
                return false
            }
        }
        return true
    }

    /**
     * An expiry exactly equal to now already counts as expired.
     */
    fun isExpired(scope: TeamScope): Boolean =
        scope.expiresAt.compareTo(HqFlag.instance.now()) <= 0

    fun isPendingAction(scope: TeamScope, record: CouponPlayRecord?): Boolean =
        !ReminderUtils.isExpired(scope) && (record == null || !ReminderUtils.isSubmittedConfirmed(record))

    fun isSubmittedConfirmed(record: CouponPlayRecord): Boolean =
        record.confirmed() == true || record.status() == SubmitStatus.SubmittedConfirmed

    /**
     * Each startGroup has its own endGroup with distinct keys, so the composer sees balanced
     * groups on all three paths; a null record yields the bare author name.
     */
    fun formatReminderText(scope: TeamScope, config: NullableConfig?, record: CouponPlayRecord?, composer: Composer2): String {
        val authorName = ReminderUtils.getAuthorName(scope, config)
        if (record == null) {
            composer.startGroup(-334369791)
            composer.endGroup(false)
            return authorName
        }
        composer.startGroup(-1775499725)
        val text: String
        val number = record.number()
        // Without a number the text takes only the author; with one it takes author and number.
        if (number == null) {
            composer.startGroup(-334367434)
            text = StringResources.getString(2131820738, arrayOf(authorName), composer)
            composer.endGroup(false)
        } else {
            composer.startGroup(-334364918)
            text = StringResources.getString(2131820737, arrayOf(authorName, number), composer)
            composer.endGroup(false)
        }
        composer.endGroup(false)
        return text
    }

    fun shouldRemind(scope: TeamScope, record: CouponPlayRecord?): Boolean {
        val lastSeenDate = getLastSeenDate(scope)
        if (lastSeenDate == ComposeSupport.minInstant()) {
            return false
        }
        // A confirmed record waits 30 days, anything else 7; last seen at 19:45 on day 1 reminds
        // from 19:45 on day 8 unless confirmed.
        val remindAt = if (record != null && ReminderUtils.isSubmittedConfirmed(record)) {
            lastSeenDate.plus(FootballUiUtils2.durationOfInt(30, pl3.DAYS))
        } else {
            lastSeenDate.plus(FootballUiUtils2.durationOfInt(7, pl3.DAYS))
        }

        return remindAt.compareTo(HqFlag.instance.now()) <= 0
    }
}

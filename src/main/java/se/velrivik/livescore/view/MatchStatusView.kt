/*
 * Shows one match's state in an inflated layout: team names struck through for the eliminated
 * side, badges loaded through an ImageLoader, and a status block whose score, day label, detail
 * label or kickoff countdown depends on MatchStatus and StatusDetail. Both updateMatchData forms
 * lead to updateTeamNamesAndBadges and then updateMatchStatus. The legacy form first converts the
 * match to a MatchBundle and takes the loader from the application's Kodein container. Shared
 * state is the single kickoffTimer, which each status update cancels before any new one starts,
 * and teamClickRelay, which badge and name clicks feed and teamClicks exposes.
 */
package se.velrivik.livescore.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalUnit
import se.velrivik.livescore.domain.EliminatedSide
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.ScoreHolderContract
import se.velrivik.livescore.domain.StatusDetail
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.image_loader.ImageRequestListener
import se.velrivik.livescore.utils.android.hideIf
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.uikit.models.MatchBundle
import se.velrivik.livescore.utils.uikit.models.toMatchBundle
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import se.velrivik.livescore.model.remote.old_entities.Match as LegacyMatch

/**
 * The match status shows the status of the match.
 *
 * If the match is **live** it shows the current score and the match minute or a period label.
 *
 * When it's **finished** it shows the final score and a result label.
 *
 * When it's **scheduled** it shows the kick-off day and either a counter until kick-off or a relevant label
 * such as "POSTPONED", "CANCELLED", "SUSPENDED", etc.
 *
 */

class MatchStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the one running countdown so that a later update or cancelKickoffCounter can stop it;
     * at most one timer writes to countdownText at a time.
     */
    private var kickoffTimer: CountDownTimer? = null
    /**
     * Each click on a badge or name pushes that team's id here; a PublishRelay never errors or
     * completes, and subscribers only see clicks made after they subscribe.
     */
    private val teamClickRelay: PublishRelay<Long> = PublishRelay.create()
    /**
     * Only these five details have their own label; any other detail looks up null, and the
     * callers then fall back to R.string.postponed.
     */
    private val statusDetailStrings = mapOf(
        StatusDetail.POSTPONED to R.string.postponed,
        StatusDetail.CANCELLED to R.string.cancelled,
        StatusDetail.SUSPENDED to R.string.suspended,
        StatusDetail.DELAYED to R.string.delayed,
        StatusDetail.ABANDONED to R.string.abandoned
    )

    private val matchStateMain: TextView
    private val matchStateSubHeader: TextView
    private val matchStateSubHeader2: TextView
    private val countdownText: TextView
    private val matchAmPm: TextView
    private val homeTeamName: TextView
    private val awayTeamName: TextView
    private val homeTeamBadge: ImageView
    private val awayTeamBadge: ImageView
    /**
     * Set in init and appended after the period minute, so minute 67 shows as "67’".
     */
    private val minuteMark: String
    private val hourMinuteFormat = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
    private val hour12MinuteFormat = DateTimeFormatter.ofPattern("hh:mm", Locale.getDefault())
    private val amPmFormat = DateTimeFormatter.ofPattern("a", Locale.getDefault())
    /**
     * Used for kickoffs a week or more away, or more than one day in the past, giving an unpadded
     * day and a short month name.
     */
    private val kickOffDayFormat = DateTimeFormatter.ofPattern("d MMM", Locale.getDefault())

    /**
     * Get the distance in days to [kickoffTimeStamp] from today as text.
     *
     * @return "Today" if the match is played today.
     * @return "Yesterday" if the match was played yesterday.
     * @return "Tomorrow" if the match is played tomorrow.
     * @return A day of week if the match is played in less than a week from now.
     * @return A day and month of that day otherwise.
     */
    private fun distanceInDays(kickoffTimeStamp: Long): String {
        // DAYS counts whole 24-hour spans, not calendar days: at 20:00, a kickoff tomorrow at
        // 10:00 is 14 hours away, gives 0 and reads "Today", while a kickoff 30 hours ago gives -1
        // and reads "Yesterday".
        val (daysLeft, kickoffDate: LocalDateTime) = timeToKickoff(kickoffTimeStamp, ChronoUnit.DAYS)

        return when (daysLeft.toInt()) {
            0 -> resources.getString(R.string.today)
            -1 -> resources.getString(R.string.yesterday)
            // For 2 to 6 days ahead, ThreeTen's dayOfWeek runs from 1 (Monday) to 7 (Sunday), but
            // DateFormatSymbols.weekdays is indexed by Calendar constants, where Sunday is 1;
            // value % 7 + 1 maps Monday 1 to 2 and Sunday 7 to 1.
            1 -> resources.getString(R.string.tomorrow)
            in 2..6 -> DateFormatSymbols(Locale.getDefault()).weekdays[kickoffDate.dayOfWeek.value % 7 + 1]
            else -> kickOffDayFormat.format(kickoffDate)
        }
    }

    /**
     * A [CountDownTimer] that counts down till [kickoffTimeStamp].
     */
    private fun enableKickoffCounter(kickoffTimeStamp: Long) {
        // Only the millisecond difference is used; the kickoff date from the pair is ignored here.
        val (millisToKickoff) = timeToKickoff(kickoffTimeStamp, ChronoUnit.MILLIS)
        // Kickoff has been reached, so no timer starts, and the status lines keep whatever
        // visibility updateMatchStatus gave them.
        if (millisToKickoff <= 0) {
            countdownText.visibility = View.GONE
            return
        }

        // Counts down from the remaining milliseconds, with one tick per second.
        val timer = object : CountDownTimer(millisToKickoff, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time, for example 3,725,000 ms into 1 hour, (3,725,000 −
                // 3,600,000) / 60,000 = 2 minutes and 5 seconds, shown as "01:02:05"; hours are
                // not capped at 24.
                val hours = millisUntilFinished / (60 * 60 * 1000)
                val minutes = (millisUntilFinished - (hours * 60 * 60 * 1000)) / (60 * 1000)
                val seconds = (millisUntilFinished - (hours * 60 * 60 * 1000) - (minutes * 60 * 1000)) / 1000

                val calendar = Calendar.getInstance()
                val currentHours = calendar.get(Calendar.HOUR_OF_DAY)
                // Adding the current hour of the day counts the midnights crossed. At 20:00 with
                // 30 hours left, 50 / 24 = 2 gives the in_days text. With 10 hours left, 30 / 24 =
                // 1 keeps the clock.
                val hoursSum = hours + currentHours
                val days = hoursSum / 24
                // Locale.US keeps ASCII digits in the clock whatever the device locale is.
                val time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                countdownText.text = if (days >= 2) resources.getString(R.string.in_days, days) else time
            }

            // The zero text is written but hidden at once; nothing here shows the other status
            // lines again.
            override fun onFinish() {
                val time = String.format("%02d:%02d:%02d", 0, 0, 0)
                countdownText.text = time
                countdownText.visibility = View.GONE
            }
        }
        timer.start()
        // Kept so that cancelKickoffCounter can stop this timer before another one starts.
        kickoffTimer = timer

        // A running countdown replaces the whole status block, so for a scheduled match with no
        // detail the day label shown just before is hidden again.
        countdownText.visibility = View.VISIBLE
        matchStateMain.visibility = View.GONE
        matchStateSubHeader.visibility = View.GONE
        matchStateSubHeader2.visibility = View.GONE
        matchAmPm.visibility = View.GONE
    }

    /**
     * The same placeholder is used while loading and on error. onError tints it grey_40 with
     * SRC_IN, and onSuccess clears the filter, so a reused view loses an earlier grey tint once a
     * badge loads.
     */
    private fun loadTeamBadge(imageLoader: ImageLoader, placeHolder: ImageView, badgeUrl: String?) {
        val teamBadgeSize = resources.getDimensionPixelSize(R.dimen.team_badge_size)

        imageLoader.load(
            ImageRequest.Builder()
                .from(badgeUrl.orEmpty())
                .into(placeHolder)
                .placeHolder(R.drawable.placeholder_team_logo)
                .errorPlaceHolder(R.drawable.placeholder_team_logo)
                .addListener(object: ImageRequestListener {
                    override fun onSuccess() {
                        placeHolder.clearColorFilter()
                    }
                    override fun onError() {
                        placeHolder.setColorFilter(context.getColor(R.color.grey_40), PorterDuff.Mode.SRC_IN)
                    }
                })
                .build()
        )
    }

    /**
     * Both views emit the same id. setOnClickListener replaces any earlier listener, and when
     * addTeamClickListener is false, listeners from an earlier call stay in place.
     */
    private fun setClickableTeam(teamId: Long, badge: View, name: View) {
        badge.setOnClickListener { teamClickRelay.accept(teamId) }
        name.setOnClickListener { teamClickRelay.accept(teamId) }
    }

    /**
     * Get time difference between now and kick-off in the given [TemporalUnit] and the datetime the kick-off occurs
     *
     * @return [Pair] of a [Long] and a [LocalDateTime] accordingly
     */
    private fun timeToKickoff(timeStamp: Long, chronoUnit: TemporalUnit): Pair<Long, LocalDateTime> {
        // Now and kickoff both use the system zone, and the timestamp is read as epoch
        // milliseconds. until is negative for a past kickoff and counts only complete units.
        val systemZoneId = ZoneId.systemDefault()

        val now = LocalDateTime.now(systemZoneId)
        val kickoffDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(timeStamp), systemZoneId)

        return Pair(now.until(kickoffDate, chronoUnit), kickoffDate)
    }

    /**
     * Binds every view field before any update method can run; all text fields come from
     * R.layout.view_match_status.
     */
    init {
        inflate(context, R.layout.view_match_status, this)

        matchStateMain = findViewById(R.id.match_state_main)
        matchStateSubHeader = findViewById(R.id.match_state_sub_header)
        matchStateSubHeader2 = findViewById(R.id.match_state_sub_header_2)
        countdownText = findViewById(R.id.countdown_text)
        matchAmPm = findViewById(R.id.match_am_pm)
        homeTeamName = findViewById(R.id.home_team_name)
        awayTeamName = findViewById(R.id.away_team_name)
        homeTeamBadge = findViewById(R.id.home_team_badge)
        awayTeamBadge = findViewById(R.id.away_team_badge)
        minuteMark = "\u2019"
    }

    private fun updateMatchStatus(matchStatus: MatchStatus, matchStatusDetail: StatusDetail?, kickoffTimeStamp: Long, score: ScoreHolderContract?, currentPeriodStartTimeStamp: Int?, addedTime: Int?) {
        var main: String? = null
        var subStatus: String? = null
        var secondSubStatus: String? = null

        // Holds a string resource id, or null when the detail has no entry in statusDetailStrings.
        val statusDetail = if (matchStatusDetail != null) statusDetailStrings[matchStatusDetail] else null

        when (matchStatus) {
            MatchStatus.LIVE -> {
                // A missing score shows as "0-0".
                val scoreHome = score?.home ?: 0
                val scoreAway = score?.away ?: 0
                main = String.format(Locale.getDefault(), "%d-%d", scoreHome, scoreAway)
                secondSubStatus = when (matchStatusDetail) {
                    StatusDetail.FIRST_HALF,
                    StatusDetail.SECOND_HALF,
                    StatusDetail.EXTRA_TIME_FIRST_HALF,
                    StatusDetail.EXTRA_TIME_SECOND_HALF,
                    StatusDetail.EXTRA_TIME_HALFTIME_PAUSE -> {
                        // With the minute 45 and addedTime 2 this gives "45’+2"; a null minute
                        // gives "0’", and an addedTime of zero or less adds nothing.
                        val injury = if (addedTime != null && addedTime > 0) "+$addedTime" else ""
                        (currentPeriodStartTimeStamp?.toString() ?: "0") + minuteMark + injury
                    }

                    StatusDetail.HALFTIME_PAUSE -> resources.getString(R.string.halftime_pause)
                    StatusDetail.AWAITING_EXTRA_TIME -> resources.getString(R.string.awaiting_extra_time)
                    StatusDetail.PENALTY_SHOOTOUT,
                    StatusDetail.AWAITING_PENALTY_SHOOTOUT -> resources.getString(R.string.penalties)
                    // Any other live detail shows its mapped label, and details without one, such
                    // as EXTRA_TIME, fall back to the postponed text.
                    StatusDetail.INTERRUPTED,
                    null -> null
                    else -> resources.getString(statusDetail ?: R.string.postponed)
                }
            }

            // A scheduled match has no score, so main stays null. The day label is always set, and
            // the second line is only set for the five details that have their own label.
            MatchStatus.BEFORE -> {
                secondSubStatus = when (matchStatusDetail) {
                    StatusDetail.POSTPONED,
                    StatusDetail.CANCELLED,
                    StatusDetail.SUSPENDED,
                    StatusDetail.DELAYED,
                    StatusDetail.ABANDONED -> resources.getString(statusDetail ?: R.string.postponed)
                    else -> null
                }
                subStatus = distanceInDays(kickoffTimeStamp)
            }

            // Every branch sets secondSubStatus, so a finished match never starts a countdown.
            // EXTRA_TIME shows the ft text, and anything else, null included, shows finished.
            MatchStatus.AFTER -> {
                val scoreHome = score?.home ?: 0
                val scoreAway = score?.away ?: 0
                main = String.format(Locale.getDefault(), "%d-%d", scoreHome, scoreAway)

                secondSubStatus = when (matchStatusDetail) {
                    StatusDetail.PENALTY_SHOOTOUT -> resources.getString(R.string.penalties)
                    StatusDetail.EXTRA_TIME -> resources.getString(R.string.ft)
                    else -> resources.getString(R.string.finished)
                }
            }
        }.exhaustive

        // This visibility can still be overridden by enableKickoffCounter below, which hides all
        // three lines while a timer runs.
        matchStateMain.visibleIf(main != null)
        matchStateSubHeader.hideIf(subStatus == null)
        matchStateSubHeader2.hideIf(secondSubStatus == null)

        // No second status line means a countdown is wanted. This also holds for LIVE with
        // INTERRUPTED or no detail. When kickoff is already past, millisToKickoff is zero or
        // negative, so no timer is started and the countdown is hidden.
        if (secondSubStatus == null) {
            // Cancelling first stops a timer left over from an earlier match from writing into
            // this view.
            cancelKickoffCounter()
            enableKickoffCounter(kickoffTimeStamp)
        } else {
            cancelKickoffCounter()
            countdownText.visibility = View.GONE
        }

        // Text is only replaced when a value exists, so hidden views keep their earlier text.
        if (main != null) matchStateMain.text = main
        if (subStatus != null) matchStateSubHeader.text = subStatus
        if (secondSubStatus != null) matchStateSubHeader2.text = secondSubStatus

    }

    /**
     * The strike-through flag is set or cleared on both names on every call because the TextViews
     * keep their paint flags between calls.
     */
    private fun updateTeamNamesAndBadges(matchData: MatchBundle, addTeamClickListener: Boolean, imageLoader: ImageLoader) {
        homeTeamName.text = matchData.homeTeamName
        awayTeamName.text = matchData.awayTeamName

        when (matchData.eliminatedSide) {
            EliminatedSide.HOME_TEAM -> {
                homeTeamName.paintFlags = (homeTeamName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                awayTeamName.paintFlags = (awayTeamName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
            }
            EliminatedSide.AWAY_TEAM -> {
                awayTeamName.paintFlags = (awayTeamName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                homeTeamName.paintFlags = (homeTeamName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
            }
            EliminatedSide.NONE -> {
                homeTeamName.paintFlags = (homeTeamName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                awayTeamName.paintFlags = (awayTeamName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
            }
        }

        loadTeamBadge(imageLoader, homeTeamBadge, matchData.homeTeamThumbnailImageUrl)
        loadTeamBadge(imageLoader, awayTeamBadge, matchData.awayTeamThumbnailImageUrl)

        if (addTeamClickListener) {
            setClickableTeam(matchData.homeTeamId, homeTeamBadge, homeTeamName)
            setClickableTeam(matchData.awayTeamId, awayTeamBadge, awayTeamName)
        }
    }

    /**
     * Does nothing when no timer is running. It can be called when the view goes away, because a
     * timer that is not cancelled keeps updating the countdown until kickoff.
     */
    fun cancelKickoffCounter() {
        kickoffTimer?.cancel()
        kickoffTimer = null
    }

    /**
     * Exposes the relay as an Observable of team ids.
     */
    fun teamClicks(): Observable<Long> {
        return teamClickRelay
    }

    /**
     * Names and badges are updated first, then the status. Only the current score is shown, and
     * currentTime becomes the minute text.
     */
    fun updateMatchData(bundle: MatchBundle, addTeamClickListener: Boolean = true, isMatchPage: Boolean = true, imageLoader: ImageLoader) {
        updateTeamNamesAndBadges(bundle, addTeamClickListener, imageLoader)
        updateMatchStatus(
            matchStatus = bundle.matchStatus,
            matchStatusDetail = bundle.matchStatusDetail,
            kickoffTimeStamp = bundle.kickoffTimeStamp,
            score = bundle.score?.current,
            currentPeriodStartTimeStamp = bundle.currentTime,
            addedTime = bundle.addedTime
        )
    }

    /**
     * The older team page's pager form (view/MatchFlipper): an older match, shown as its bundle with the
     * app's image loader.
     */
    fun updateMatchData(match: LegacyMatch, addTeamClickListener: Boolean) =
        updateMatchData(match.toMatchBundle(), addTeamClickListener,
            imageLoader = (context.applicationContext as KodeinAware).kodein.direct.instance())
}

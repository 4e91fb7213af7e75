/*
 * Feeds a ViewPager2 with one MatchListFragment page per date in a private mutable list, and gives
 * text for each position: the full date, the day number formatted for the locale, and the day
 * name. updateDates is the only way to fill or replace that list, and it also refreshes todayDate
 * from the TimeProvider. Item ids are epoch days, so getItemId and containsItem agree, and the
 * state adapter can keep fragments for dates that stay in the list.
 */
package se.velrivik.livescore.screens.calendar.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.text.NumberFormat
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.match_list.MatchListFragment
import se.velrivik.livescore.time.TimeProvider

class CalendarPageAdapter(
        private val fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val appTheme: AppTheme,
        private val timeProvider: TimeProvider,
        private val compactLayout: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    // Narrow day names are used when some short day name is longer than three characters
    private val dayOfWeekTextStyle = if ((1..7).map { DayOfWeek.of(it).getDisplayName(TextStyle.SHORT, Locale.getDefault()) }.find { it.length > 3 } != null) {
        TextStyle.NARROW
    } else {
        TextStyle.SHORT
    }

    /**
     * Starts empty, so getItemCount is 0 and every position-based getter throws until updateDates
     * has run.
     */
    private val dates = mutableListOf<LocalDate>()

    /**
     * Taken once at construction, then changed only by updateDates. Each created page receives it
     * as its notion of today.
     */
    var todayDate: LocalDate = timeProvider.nowDate()
        private set

    /**
     * Must agree with getItemId. For example, 1970-01-02 has epoch day 1, so any page whose id is
     * 1 is kept only while that date is still in the list.
     */
    override fun containsItem(itemId: Long) = dates.any { it.toEpochDay() == itemId }

    override fun createFragment(position: Int): Fragment = with(dates[position]) {
        return MatchListFragment.newInstance(todayDate, this, position, appTheme, compactLayout)
    }

    fun getDateDescription(position: Int): String {
        // The pattern gives the full weekday and month names, in the order written here, for the
        // default locale.
        val format = DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale.getDefault())
        return dates[position].format(format)
    }

    fun getDateOnPosition(position: Int) = dates[position]

    fun getDayOfMonth(position: Int): String {
        return NumberFormat.getIntegerInstance(Locale.getDefault()).format(dates[position].dayOfMonth.toLong())
    }

    fun getDayOfWeek(position: Int): String {
        return dates[position].dayOfWeek.getDisplayName(dayOfWeekTextStyle, Locale.getDefault())
    }

    /**
     * Returns -1 when the date is not in the list.
     */
    fun getPosition(date: LocalDate) = dates.indexOf(date)

    /**
     * The result is false while the list is empty, or after the real date moves past a list that
     * has not been refreshed.
     */
    fun isTodayInCurrentList() = dates.any { it.isEqual(todayDate) }

    fun scrollToTop(animated: Boolean) {
        // Takes the first resumed fragment the manager holds. If that fragment is not a
        // MatchListFragment, or none is resumed, nothing scrolls.
        val fragment = fragmentManager.fragments.firstOrNull { it.isResumed } as? MatchListFragment
        fragment?.scrollToTop(animated)
    }

    fun updateDates(dates: List<LocalDate>, callback: () -> Unit) {
        timeProvider.nowDate().apply {
            // List equality compares the elements in order. When both the current date and the
            // list contents are unchanged, nothing is copied, no notify is sent and the callback
            // is not called.
            if (this != todayDate || this@CalendarPageAdapter.dates != dates) {
                todayDate = this
                this@CalendarPageAdapter.dates.clear()
                this@CalendarPageAdapter.dates.addAll(dates)
                // The whole data set is invalidated, so the adapter checks its pages again against
                // the new ids.
                notifyDataSetChanged()
                callback.invoke()
            }
        }
    }

    override fun getItemId(position: Int) = dates[position].toEpochDay()

    override fun getItemCount() = dates.size

}

/*
 * Hosts one day's page of the match list. newInstance writes the day, page position, theme, ad day
 * and odds-tab flag into the arguments Bundle, and the lazy properties read them back when first
 * used. The Kodein container extends the nearest parent container and imports the match-list
 * module, which gets this fragment. That container supplies the binding and the theme binding, and
 * onViewCreated registers both as lifecycle observers. scrollToTop only forwards to the binding.
 */
package se.velrivik.livescore.screens.match_list

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleObserver

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.ads.MatchListDay
import se.velrivik.livescore.screens.match_list.di.matchListModule
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class MatchListFragment : BaseFragment() {

    /**
     * Kodein.lazy defers building until first access, so parentFragment and context are read then.
     * If neither is usable, nothing is extended and only the match-list module is imported.
     */
    override val kodein: Kodein = Kodein.lazy {
        val parent = parentFragment
        val context = context
        if (parent is KodeinAware) {
            extend(parent.kodein)
        } else if (context != null) {
            // Walk up the context chain to the closest KodeinAware, falling back to the application
            var c: Context? = context
            var kodein: Kodein? = null
            // Stops at the first KodeinAware context other than this fragment, or when a
            // non-ContextWrapper leaves c null.
            while (c != null && kodein == null) {
                if (c != this@MatchListFragment as Any && c is KodeinAware) {
                    kodein = c.kodein
                } else {
                    c = (c as? ContextWrapper)?.baseContext
                }
            }
            // If the walk finds nothing, the application context is cast to KodeinAware, and this
            // throws ClassCastException if it is not one.
            extend((kodein ?: (context.applicationContext as KodeinAware).kodein))
        }
        importOnce(this@MatchListFragment.matchListModule())
    }

    /**
     * Resolved from kodein on first access, which onViewCreated triggers.
     */
    private val binding: MatchListBinding by instance()

    private val themeBinding: (List<Themeable>) -> ThemeBinding by kodein.factory<List<Themeable>, ThemeBinding>()
    private val themeables: List<@JvmSuppressWildcards Themeable> by instance("match_list_themeables")

    val date: String by unsafeLazy { arguments?.getString("calendar_day_date") ?: throw RuntimeException("There is no provided date.") }
    /**
     * Bundle.getInt returns 0 for a missing key, so the exception is thrown only when arguments
     * itself is null.
     */
    val pagePosition: Int by unsafeLazy { arguments?.getInt("page_position") ?: throw RuntimeException("There is no provided page position.") }
    val appTheme: AppTheme by unsafeLazy { (arguments?.getSerializable("app_theme") as? AppTheme) ?: throw RuntimeException("There is no provided app theme.") }
    /**
     * A stored name that matches no MatchListDay constant makes valueOf throw
     * IllegalArgumentException. A missing key falls back to ANOTHER_DAY.
     */
    val matchListAdDay: MatchListDay by unsafeLazy { arguments?.getString("match_list_ad_day")?.let { MatchListDay.valueOf(it) } ?: MatchListDay.ANOTHER_DAY }
    val isOddsTab: Boolean by unsafeLazy { arguments?.getBoolean("is_odds_tab") ?: false }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_match_list, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(binding)
        // Calls the factory to build a new ThemeBinding for the themeables. The cast throws if the
        // result is not a LifecycleObserver.
        lifecycle.addObserver(themeBinding(themeables) as LifecycleObserver)
    }

    fun scrollToTop(smoothScroll: Boolean) {
        binding.scrollToTop(smoothScroll)
    }

    companion object {
        fun newInstance(
                today: LocalDate,
                currentDay: LocalDate,
                pagePosition: Int,
                appTheme: AppTheme,
                isOddsTab: Boolean
        ) =
                MatchListFragment().apply {
                    arguments = Bundle().apply {
                        // Written as ISO local date text (yyyy-MM-dd), which date returns
                        // unparsed.
                        putString("calendar_day_date", currentDay.format(DateTimeFormatter.ISO_LOCAL_DATE))
                        putInt("page_position", pagePosition)
                        putBoolean("is_today", currentDay.isEqual(today))
                        putSerializable("app_theme", appTheme)
                        // Stores the enum name so matchListAdDay can restore it with valueOf.
                        putString("match_list_ad_day", MatchListDay.getMatchListDay(today, currentDay).name)
                        putBoolean("is_odds_tab", isOddsTab)
                    }
                }
    }
}

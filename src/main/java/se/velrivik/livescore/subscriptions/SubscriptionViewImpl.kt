package se.velrivik.livescore.subscriptions

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import java.util.Date
import java.util.concurrent.TimeUnit

import se.velrivik.livescore.domain.SubscriptionType
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.subscription.model.PurchasableItem
import se.velrivik.livescore.subscription.model.SubscriptionDetails
import se.velrivik.livescore.subscriptions.R
import se.velrivik.livescore.subscriptions.SubscriptionState.NotSubscribed
import se.velrivik.livescore.subscriptions.actions.SubscriptionAction
import se.velrivik.livescore.utils.android.getDateString
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeInvisible
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.android.showSnackbar
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.uikit.models.DateString

/**
 * View for the subscription screen. It turns button clicks into a stream of SubscriptionAction
 * values and redraws its widgets from each SubscriptionState passed to consumeState. It reads from
 * rootView and activity without owning their lifecycle.
 */
class SubscriptionViewImpl(
    private val rootView: View,
    private val activity: Activity,
    throttleMillis: Long,
    schedulers: SchedulersFactory
) : SubscriptionView {

    /**
     * Every widget is looked up once during construction, so the inflated layout must already
     * contain all of these ids before the view is built.
     */
    private val subscribeMonthlyButton: Button = rootView.findViewById(R.id.subscribe_monthly_button)
    private val subscribeYearlyButton: Button = rootView.findViewById(R.id.subscribe_yearly_button)
    private val loadingSpinner: ProgressBar = rootView.findViewById(R.id.loading_spinner)
    private val purchaseAvailableError: TextView = rootView.findViewById(R.id.purchase_available_error)
    private val monthlyTrialAndPriceText: TextView = rootView.findViewById(R.id.monthly_trial_and_price_text)
    private val yearlyTrialAndPriceText: TextView = rootView.findViewById(R.id.yearly_trial_and_price_text)
    private val restorePurchaseButton: Button = rootView.findViewById(R.id.restore_purchase_button)
    private val thankYouTitle: TextView = rootView.findViewById(R.id.thank_you_title)
    private val subscriptionEndsAt: TextView = rootView.findViewById(R.id.subscription_ends_at)
    private val legalText: TextView = rootView.findViewById(R.id.legal_text)
    private val videoView: VideoView = rootView.findViewById(R.id.video_view)
    private val billingIssueView: ViewGroup = rootView.findViewById(R.id.billing_issue_view)
    private val billingIssueButton: Button = rootView.findViewById(R.id.billing_issue_button)

    /**
     * Each click stream uses throttleFirst on the computation scheduler: the first click passes
     * and any click within throttleMillis after it is dropped. For example, with 500 ms, taps at
     * 0, 200 and 600 ms emit at 0 and 600.
     */
    private val restorePurchaseAction =
        restorePurchaseButton.clicks()
            .map { SubscriptionAction.RestorePurchase }
            .throttleFirst(throttleMillis, TimeUnit.MILLISECONDS, schedulers.computation())

    /**
     * The subscription type is read from the button's tag at click time, and showMonthlyButton
     * stores it there. If the tag holds no SubscriptionType yet, the safe cast puts null into the
     * action.
     */
    private val subscribeMonthlyAction =
        subscribeMonthlyButton.clicks()
            .map { SubscriptionAction.OpenPurchaseDialog(subscribeMonthlyButton.tag as? SubscriptionType) }
            .throttleFirst(throttleMillis, TimeUnit.MILLISECONDS, schedulers.computation())

    /**
     * Works like the monthly stream, reading the tag that showYearlyButton stores.
     */
    private val subscribeYearlyAction =
        subscribeYearlyButton.clicks()
            .map { SubscriptionAction.OpenPurchaseDialog(subscribeYearlyButton.tag as? SubscriptionType) }
            .throttleFirst(throttleMillis, TimeUnit.MILLISECONDS, schedulers.computation())

    /**
     * Clicks come from the button inside billingIssueView, which showSubscribedState shows only
     * when the details report a billing issue.
     */
    private val openGooglePlaySubscriptionPageAction =
        billingIssueButton.clicks()
            .map { SubscriptionAction.OpenGooglePlaySubscriptionPage }
            .throttleFirst(throttleMillis, TimeUnit.MILLISECONDS, schedulers.computation())

    init {
        setupVideoView()
        // LinkMovementMethod lets the user tap links in the legal text; the text is set right
        // after it.
        legalText.movementMethod = LinkMovementMethod.getInstance()
        legalText.setText(R.string.legal_text)

        // The ripple color is changed only when the background is a RippleDrawable; any other
        // background is left untouched.
        val drawable = restorePurchaseButton.background
        if (drawable is RippleDrawable) {
            val stateColor = activity.getColor(R.color.restore_purchase_button_ripple_color)
            drawable.setColor(ColorStateList.valueOf(stateColor))
        }
    }

    /**
     * The stream is lazy, so the merged Observable is built once on first access and every caller
     * gets the same instance. merge forwards actions from all four buttons in the order they
     * arrive.
     */
    override val actions: Observable<SubscriptionAction> by lazy {
        Observable.merge(
            listOf(
                restorePurchaseAction,
                subscribeMonthlyAction,
                subscribeYearlyAction,
                openGooglePlaySubscriptionPageAction
            )
        )
    }

    /**
     * Builds the expiry date text by passing getDateString the result of is24HourFormat, the
     * localized yesterday, today and tomorrow strings, and the day names from DateString.
     */
    private fun getDateStringWrapper(date: Date): String {
        val today = android.text.format.DateFormat.is24HourFormat(activity)
        val allDaysAsArray = DateString.getAllDaysAsArray(activity)
        return date.getDateString(
            today,
            activity.getString(R.string.yesterday),
            activity.getString(R.string.today),
            activity.getString(R.string.tomorrow),
            allDaysAsArray
        )
    }

    /**
     * Returns the first Monthly item, so any later duplicate is ignored; an empty list gives null.
     */
    private fun getMonthlySubscription(purchasableItems: List<PurchasableItem>): PurchasableItem? {
        return purchasableItems.firstOrNull { it.subscriptionType is SubscriptionType.Monthly }
    }

    private fun getYearlySubscription(purchasableItems: List<PurchasableItem>): PurchasableItem? {
        return purchasableItems.firstOrNull { it.subscriptionType is SubscriptionType.Yearly }
    }

    /**
     * Every widget is first reset to a hidden baseline, and then only what the purchasable items
     * support is shown, so nothing from an earlier state stays on screen. Subscribe buttons are
     * made invisible rather than gone, so they keep their space in the layout.
     */
    private fun showCanPurchaseState(newState: NotSubscribed.CanMakePurchase) {
        loadingSpinner.makeGone()
        purchaseAvailableError.makeGone()
        thankYouTitle.makeGone()
        subscriptionEndsAt.makeGone()
        restorePurchaseButton.makeVisible()
        subscribeMonthlyButton.makeInvisible()
        subscribeYearlyButton.makeInvisible()
        monthlyTrialAndPriceText.makeGone()
        yearlyTrialAndPriceText.makeGone()
        billingIssueView.makeGone()

        val purchasableItems = newState.purchasableItems

        // If there is no monthly item, its button stays invisible and its trial text stays gone.
        val monthlySubscription = getMonthlySubscription(purchasableItems)
        if (monthlySubscription != null) {
            showMonthlyButton(monthlySubscription)
            updateMonthlyTrialAndPriceText(monthlySubscription)
        }

        // The yearly lookup is independent of the monthly one, so either button, both or neither
        // may end up shown.
        val yearlySubscription = getYearlySubscription(purchasableItems)
        if (yearlySubscription != null) {
            showYearlyButton(yearlySubscription)
            updateYearlyTrialAndPriceText(yearlySubscription)
        }

        // At most one snackbar is shown: when both flags are set, the purchase error wins over the
        // restore-purchase error.
        if (newState.purchaseError) {
            showPurchaseError()
        } else if (newState.restorePurchaseError) {
            showRestorePurchaseError()
        }
    }

    /**
     * Shows the purchase-unavailable text and keeps the restore button available. The
     * restore-error snackbar appears only when the flag is true.
     */
    private fun showErrorState(restorePurchaseError: Boolean) {
        loadingSpinner.makeGone()
        subscribeMonthlyButton.makeInvisible()
        subscribeYearlyButton.makeInvisible()
        purchaseAvailableError.makeVisible()
        thankYouTitle.makeGone()
        subscriptionEndsAt.makeGone()
        restorePurchaseButton.makeVisible()
        monthlyTrialAndPriceText.makeGone()
        yearlyTrialAndPriceText.makeGone()
        if (restorePurchaseError) {
            showRestorePurchaseError()
        }
    }

    /**
     * The tag set here is what subscribeMonthlyAction later reads to build OpenPurchaseDialog.
     */
    private fun showMonthlyButton(purchasableItem: PurchasableItem) {
        subscribeMonthlyButton.visibility = View.VISIBLE
        subscribeMonthlyButton.text = activity.getString(R.string.subscribe_monthly_price, purchasableItem.price)
        subscribeMonthlyButton.tag = purchasableItem.subscriptionType
    }

    private fun showPurchaseError() {
        rootView.showSnackbar(R.string.purchase_error)
    }

    private fun showRestorePurchaseError() {
        rootView.showSnackbar(R.string.restore_purchase_error)
    }

    /**
     * Hides every purchase control, including restore, and shows the thank-you title in their
     * place.
     */
    private fun showSubscribedState(details: SubscriptionDetails) {
        loadingSpinner.makeGone()
        subscribeMonthlyButton.makeInvisible()
        subscribeYearlyButton.makeInvisible()
        purchaseAvailableError.makeGone()
        restorePurchaseButton.makeGone()
        monthlyTrialAndPriceText.makeGone()
        yearlyTrialAndPriceText.makeGone()
        subscriptionEndsAt.makeVisible()

        val expirationDate = details.expirationDate
        // With no expiration date, the end-date line is hidden instead of keeping text from
        // before.
        if (expirationDate != null) {
            subscriptionEndsAt.text = activity.getString(R.string.subscription_ends_at, getDateStringWrapper(expirationDate))
            subscriptionEndsAt.makeVisible()
        } else {
            subscriptionEndsAt.makeGone()
        }

        thankYouTitle.makeVisible()
        // The billing issue panel and its button are shown only when details.billingIssue is true,
        // and hidden otherwise.
        billingIssueView.visibleIf(details.billingIssue)
    }

    /**
     * The tag set here is what subscribeYearlyAction later reads to build OpenPurchaseDialog.
     */
    private fun showYearlyButton(purchasableItem: PurchasableItem) {
        subscribeYearlyButton.visibility = View.VISIBLE
        subscribeYearlyButton.text = activity.getString(R.string.subscribe_yearly_price, purchasableItem.price)
        subscribeYearlyButton.tag = purchasableItem.subscriptionType
    }

    /**
     * inWholeDays truncates the free trial duration, and a null duration counts as 0. A 7-day
     * trial formats the text with 7 and the price; a 12-hour trial gives 0 days and takes the
     * no-trial branch.
     */
    private fun updateMonthlyTrialAndPriceText(item: PurchasableItem) {
        val freeTrialDaysLong = item.freeTrialDuration?.inWholeDays ?: 0L
        if (freeTrialDaysLong <= 0) {
            yearlyTrialAndPriceText.visibility = View.GONE
        } else {
            monthlyTrialAndPriceText.visibility = View.VISIBLE
            monthlyTrialAndPriceText.text =
                activity.getString(R.string.monthly_trial_and_price, freeTrialDaysLong, item.price)
        }
    }

    /**
     * Uses the same day truncation and null-as-zero rule as the monthly text, but fills the yearly
     * string resource.
     */
    private fun updateYearlyTrialAndPriceText(item: PurchasableItem) {
        val freeTrialDaysLong = item.freeTrialDuration?.inWholeDays ?: 0L
        if (freeTrialDaysLong <= 0) {
            yearlyTrialAndPriceText.visibility = View.GONE
        } else {
            yearlyTrialAndPriceText.visibility = View.VISIBLE
            yearlyTrialAndPriceText.text = activity.getString(R.string.yearly_trial_and_price, freeTrialDaysLong, item.price)
        }
    }

    private fun setupVideoView() {
    }

    /**
     * Init draws nothing, so the layout stays as it was inflated until a later state arrives. Each
     * other state routes to the method that resets and redraws the widgets it uses.
     */
    override fun consumeState(state: SubscriptionState) {
        when (state) {
            is SubscriptionState.Init -> {}
            is SubscriptionState.Subscribed -> showSubscribedState(state.subscriptionDetails)
            is NotSubscribed.CanMakePurchase -> showCanPurchaseState(state)
            is NotSubscribed.Error -> showErrorState(state.restorePurchaseError)
            // The older Play Billing flow's states: this screen's view model never sends them.
            is SubscriptionState.Content, SubscriptionState.Error, SubscriptionState.ValidationError -> {}
        }.exhaustive
    }
}

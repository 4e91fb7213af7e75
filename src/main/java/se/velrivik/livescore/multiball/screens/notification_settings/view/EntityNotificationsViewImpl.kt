/*
 * Renders notification settings for one entity and turns user input into actions. consumeState
 * first hides the three related-entity rows, then picks a branch by state type: error, init
 * (nothing more), locked, or the normal none/default/custom choice. Each branch sets the
 * visibility of the cells, list, progress bar, message boxes and action-bar items. Radio cells,
 * the select-all toggle, the per-category toggles, the mute button and the related-entity rows all
 * push into one PublishRelay, which the actions stream throttles per distinct action.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.view

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.taltator.addapptr.R
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import logging.Logger
import se.velrivik.livescore.actionbar.MatchNotificationsMuteProvider
import se.velrivik.livescore.actionbar.SelectAllToggleProvider
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.multiball.screens.notification_settings.EntityNotificationsAction
import se.velrivik.livescore.multiball.screens.notification_settings.model.EntityNotificationsState
import se.velrivik.livescore.multiball.screens.notification_settings.model.EntityNotificationsState.WithEntity.Content.WithoutLockedNotifications.CustomNotifications
import se.velrivik.livescore.multiball.screens.notification_settings.model.EntityNotificationsState.WithEntity.Content.WithoutLockedNotifications.DefaultNotifications
import se.velrivik.livescore.multiball.screens.notification_settings.model.EntityNotificationsState.WithEntity.Content.WithoutLockedNotifications.NoNotifications
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationToggleItem
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.android.showSnackbar
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.view.MessageBox
import se.velrivik.livescore.view.RadioButtonCell

/**
 * The root must already hold the inflated layout, because every view lookup below runs during
 * construction.
 */
class EntityNotificationsViewImpl(
    root: View,
    selectAllButton: SelectAllToggleProvider,
    muteButton: MenuItem,
    muteButtonDrawableProvider: MatchNotificationsMuteProvider,
    private val muteEnabled: Boolean,
    private val activity: AppCompatActivity,
    private val radioGroupId: Int,
    throttleMillis: Long,
    schedulers: SchedulersFactory,
    imageLoader: ImageLoader
) : EntityNotificationsView{
    private val rootView = root
    private val selectAllToggle = selectAllButton
    private val muteMenuItem = muteButton
    private val muteDrawableProvider = muteButtonDrawableProvider
    /**
     * Single sink for every user action in this view; a PublishRelay keeps no history, so actions
     * emitted before anyone subscribes to actions are not replayed.
     */
    private val actionRelay = PublishRelay.create<EntityNotificationsAction>()
    /**
     * Each distinct action is throttled on its own: a repeat of an equal action within
     * throttleMillis of the last one passed on is dropped, while a different action passes.
     * The window is timed on the computation scheduler.
     */
    override val actions : Observable<EntityNotificationsAction> =
        actionRelay.groupBy { it }.flatMap {
            it.throttleFirst(throttleMillis, TimeUnit.MILLISECONDS, schedulers.computation())
        }
    private val context = rootView.context

    /**
     * Shown only in the locked state, and only when there are one to three related entities; the
     * normal state always hides it.
     */
    private val lockedInfoBox = rootView.findViewById<MessageBox>(
        se.velrivik.livescore.R.id.lockedInfoText
    )
    private val errorBox = rootView.findViewById<MessageBox>(
        se.velrivik.livescore.R.id.errorText
    )
    /**
     * The locked state shows each container only if a related entity of its type has
     * notifications; the normal state hides both.
     */
    private val tournamentContainer = rootView.findViewById<ViewGroup>(
        se.velrivik.livescore.R.id.tournament_container
    )
    private val teamContainer = rootView.findViewById<ViewGroup>(
        se.velrivik.livescore.R.id.team_container
    )
    private val progressBar = rootView.findViewById<ProgressBar>(
        R.id.progress_bar
    )

    /**
     * Shared by all three related-entity rows, so a click on any row emits RelatedEntityClick
     * carrying that row's entity.
     */
    private val relatedEntityClickListener : (NotificationEntity) -> Unit = { entity: NotificationEntity ->
        actionRelay.accept(EntityNotificationsAction.RelatedEntityClick(entity))
    }

    private val tournamentItem : RelatedEntityView = RelatedEntityViewImpl(
        rootView = rootView.findViewById(se.velrivik.livescore.R.id.tournament_item),
        onClickListener = relatedEntityClickListener,
        imageLoader = imageLoader
    )
    private val teamItem1 : RelatedEntityView = RelatedEntityViewImpl(
        rootView = rootView.findViewById(se.velrivik.livescore.R.id.team_item_1),
        onClickListener = relatedEntityClickListener,
        imageLoader = imageLoader
    )
    private val teamItem2 : RelatedEntityView = RelatedEntityViewImpl(
        rootView = rootView.findViewById(se.velrivik.livescore.R.id.team_item_2),
        onClickListener = relatedEntityClickListener,
        imageLoader = imageLoader
    )

    private val radioCellContainer = rootView.findViewById<ViewGroup>(
        se.velrivik.livescore.R.id.radio_cell_container
    )
    private val noneCell = rootView.findViewById<RadioButtonCell>(
        se.velrivik.livescore.R.id.none
    )
    private val useDefaultCell = rootView.findViewById<RadioButtonCell>(
        se.velrivik.livescore.R.id.use_default
    )
    private val customizeCell = rootView.findViewById<RadioButtonCell>(
        se.velrivik.livescore.R.id.customize
    )
    private val customizeDivider = rootView.findViewById<View>(
        se.velrivik.livescore.R.id.customize_divider
    )
    /**
     * This is the same list that init sets up as a RecyclerView with the adapter; it is held here
     * as a plain View only to switch its visibility.
     */
    private val listView = rootView.findViewById<View>(android.R.id.list)

    /**
     * Each toggle flip becomes a CustomToggle action carrying that category and its new checked
     * value.
     */
    private val toggleAdapter = NotificationToggleAdapter(
        context = context,
        resource = 2131559059,
        onToggleListener = { category: NotificationCategory, checked: Boolean ->
            actionRelay.accept(
                EntityNotificationsAction.CustomToggle(
                    category = category,
                    checked = checked
                )
            )
        }
    )

    /**
     * Wires the select-all and radio listeners and attaches the adapter once; of the listeners,
     * later states set only the mute listener again.
     */
    init {
        setUpSelectAllButton()
        setUpRadioButtons()
        rootView.findViewById<RecyclerView>(android.R.id.list).adapter = toggleAdapter
    }

    /**
     * Runs at the start of every consumeState, so rows from an earlier state do not linger;
     * setUpRelatedEntityView then only has to show rows that have notifications.
     */
    private fun resetRelatedEntityViews() {
        tournamentItem.hide()
        teamItem1.hide()
        teamItem2.hide()
    }

    /**
     * Hides the radio cells, divider, select-all and progress bar, and shows the error box; views
     * not named here keep the visibility the previous state gave them.
     */
    private fun setUpErrorState() {
        noneCell.makeGone()
        useDefaultCell.makeGone()
        customizeDivider.makeGone()
        customizeCell.makeGone()
        selectAllToggle.setVisible(false)
        errorBox.makeVisible()
        progressBar.makeGone()
    }

    /**
     * Only the customize choice applies here, so its cell is checked but hidden while the divider
     * and toggle list stay visible. The mute item follows muteEnabled alone, and the mute click
     * handler is attached only for a match.
     */
    private fun setUpLockedNotificationsState(
        notifications: EntityNotificationsState.WithEntity.Content.WithLockedNotifications
    ) {
        val actionBar = activity.supportActionBar
        actionBar?.apply {
            title = notifications.entity.name
        }
        radioCellContainer.makeVisible()
        noneCell.makeGone()
        useDefaultCell.makeGone()
        customizeDivider.makeVisible()
        customizeCell.makeGone()
        listView.makeVisible()
        progressBar.makeGone()
        errorBox.makeGone()
        muteMenuItem.setVisible(muteEnabled)
        selectAllToggle.setVisible(true)
        customizeCell.isRadioButtonChecked = true
        muteDrawableProvider.setMuted(notifications.muted)
        updateCustomToggleItems(notifications.customToggleItems)
        // The message names every related entity, including those with zero notifications, while
        // the rows below appear only for entities with more than zero.
        updateLockedNotificationsMessageBox(notifications.relatedEntities.map { it.entity })
        updateRelatedEntityViews(notifications)

        if (notifications.entityType == NotificationEntityType.MATCH) {
            setUpMuteButtonOnClickListener(notifications.entity.name)
        }
    }

    /**
     * A click reads the drawable's current muted flag and flips it at once, then emits
     * ToggleMuteMatch. The snackbar describes the new state: if it was muted, the matchUnmuted
     * text with the entity name is shown, otherwise the matchMuted text.
     */
    private fun setUpMuteButtonOnClickListener(entityName: String) {
        muteDrawableProvider.setOnClickListener {
            val isMuted = muteDrawableProvider.isMuted()
            muteDrawableProvider.setMuted(!isMuted)
            actionRelay.accept(EntityNotificationsAction.ToggleMuteMatch)
            if (isMuted) {
                rootView.showSnackbar(
                    context.getString(se.velrivik.livescore.R.string.matchUnmuted, entityName)
                )
            } else {
                rootView.showSnackbar(
                    context.getString(se.velrivik.livescore.R.string.matchMuted, entityName)
                )
            }
        }
    }

    /**
     * The three flags come from the content's subtype. For CustomNotifications, customize is true
     * and the other two are false, so only the customize cell is checked and the divider, list and
     * select-all appear. For NoNotifications the mute item stays hidden even when muteEnabled is
     * true.
     */
    private fun setUpNormalState(content: EntityNotificationsState.WithEntity.Content) {
        val noNotifications = content is NoNotifications
        val useDefault = content is DefaultNotifications
        val customize = content is CustomNotifications

        val actionBar = activity.supportActionBar
        actionBar?.apply {
            title = content.entity.name
        }

        progressBar.makeGone()
        errorBox.makeGone()

        radioCellContainer.makeVisible()
        noneCell.makeVisible()
        useDefaultCell.makeVisible()
        customizeCell.makeVisible()
        lockedInfoBox.makeGone()
        // The locked text and the related-entity containers belong only to the locked state, so
        // they are hidden here.
        tournamentContainer.makeGone()
        teamContainer.makeGone()
        noneCell.isRadioButtonChecked = noNotifications
        useDefaultCell.isRadioButtonChecked = useDefault
        customizeCell.isRadioButtonChecked = customize

        customizeDivider.visibleIf(customize)
        listView.visibleIf(customize)
        muteMenuItem.setVisible(noNotifications.not() && muteEnabled)
        if (customize) {
            // The cast holds because customize is true only for CustomNotifications; the list data
            // is left alone for the other choices, where the list is hidden.
            updateCustomToggleItems((content as CustomNotifications).customToggleItems)
        }

        selectAllToggle.setVisible(customize)

        muteDrawableProvider.setMuted(content.muted)

        if (content.entityType == NotificationEntityType.MATCH) {
            setUpMuteButtonOnClickListener(content.entity.name)
        }
    }

    /**
     * All three cells share radioGroupId, and each click only emits its choice; which cell is
     * checked is set from the state in setUpNormalState.
     */
    private fun setUpRadioButtons() {
        noneCell.setupRadioButton(radioGroupId, false) {
            actionRelay.accept(EntityNotificationsAction.None)
        }

        useDefaultCell.setupRadioButton(radioGroupId, false) {
            actionRelay.accept(EntityNotificationsAction.Default)
        }

        customizeCell.setupRadioButton(radioGroupId, false) {
            actionRelay.accept(EntityNotificationsAction.Custom)
        }
    }

    /**
     * Fills and shows the row only when nrOfNotifications is positive; a row with zero stays
     * hidden from resetRelatedEntityViews.
     */
    private fun setUpRelatedEntityView(
        view: RelatedEntityView,
        entity: NotificationEntity,
        nrOfNotifications: Int,
        customToggleCount : Int
    ) {
        if (nrOfNotifications > 0) {
            view.setData(entity, nrOfNotifications, customToggleCount)
            view.show()
        }
    }

    /**
     * A click only emits CheckAllCustom; the toggle's selected look comes from the items in
     * updateCustomToggleItems.
     */
    private fun setUpSelectAllButton() {
        selectAllToggle.setOnClickListener {
            actionRelay.accept(EntityNotificationsAction.CheckAllCustom)
        }
    }

    /**
     * Replaces the adapter data, then marks as checked the items whose isChecked is true.
     * Select-all shows as selected only when every item is checked; for an empty list all() is
     * true, so it shows as selected.
     */
    private fun updateCustomToggleItems(customToggleItems: List<NotificationToggleItem>) {
        toggleAdapter.setData(customToggleItems)
        toggleAdapter.checkItems(
            customToggleItems.filter { it.isChecked },
            true
        )

        selectAllToggle.setAllSelected(customToggleItems.all { it.isChecked })
    }

    /**
     * Picks the string by the number of entities: two entities give notif_locked_selected_two with
     * both names in list order. Any other count, including zero, is logged and the box is hidden.
     */
    private fun updateLockedNotificationsMessageBox(entities: List<NotificationEntity>) {
        when (entities.size) {
            1 -> {
                lockedInfoBox.setBody(context.getString(se.velrivik.livescore.R.string.notif_locked_selected_one, entities[0].name))
                lockedInfoBox.makeVisible()
            }
            2 -> {
                lockedInfoBox.setBody(context.getString(se.velrivik.livescore.R.string.notif_locked_selected_two,
                    entities[0].name,
                    entities[1].name))
                lockedInfoBox.makeVisible()
            }
            3 -> {
                lockedInfoBox.setBody(context.getString(se.velrivik.livescore.R.string.notif_locked_selected_three,
                    entities[0].name,
                    entities[1].name,
                    entities[2].name))
                lockedInfoBox.makeVisible()
            }
            else -> {
                Logger.error("Unsupported number of related entities for mach: ${entities.size}.")
                lockedInfoBox.makeGone()
            }
        }.exhaustive
    }

    /**
     * Every row gets the same customToggleCount, which is the number of custom toggle items.
     * Example: a tournament with 0 notifications and one team with 3 leave the tournament
     * container hidden and show teamItem1 inside the team container.
     */
    private fun updateRelatedEntityViews(notifications: EntityNotificationsState.WithEntity.Content.WithLockedNotifications){
        val relatedEntities = notifications.relatedEntities
        val customToggleCount = notifications.customToggleItems.size

        tournamentContainer.visibleIf(
            relatedEntities.any {
                    (entity, nrOfNotifications) ->
                entity.type == NotificationEntityType.TOURNAMENT && nrOfNotifications > 0
            }
        )
        teamContainer.visibleIf(
            relatedEntities.any {
                    (entity, nrOfNotifications) ->
                entity.type == NotificationEntityType.TEAM && nrOfNotifications > 0
            }
        )

        // The first team fills the first team slot, any later one the second
        var isFirstTeam = true
        relatedEntities.forEach { (entity, nrOfNotifications) ->
            when (entity.type) {
                NotificationEntityType.TOURNAMENT -> {
                    setUpRelatedEntityView(
                        view = tournamentItem,
                        entity = entity,
                        nrOfNotifications = nrOfNotifications,
                        customToggleCount = customToggleCount
                    )
                }
                // A third team would write its data into teamItem2 again, over the second team's
                // data.
                NotificationEntityType.TEAM -> {
                    if (isFirstTeam) {
                        setUpRelatedEntityView(
                            view = teamItem1,
                            entity = entity,
                            nrOfNotifications = nrOfNotifications,
                            customToggleCount = customToggleCount
                        )
                        isFirstTeam = false
                    } else {
                        setUpRelatedEntityView(
                            view = teamItem2,
                            entity = entity,
                            nrOfNotifications = nrOfNotifications,
                            customToggleCount = customToggleCount
                        )
                    }
                }
                // These types are only logged; no row is shown for them.
                NotificationEntityType.MATCH -> Logger.error("Match cannot have related match notifications.")
                NotificationEntityType.PLAYER -> Logger.error("Player cannot have related match notifications.")
                NotificationEntityType.UNKNOWN -> Logger.error("Unknown related entity for match.")
            }.exhaustive
        }
    }

    /**
     * Init does nothing beyond the reset and leaves every other view as the previous state left
     * it.
     */
    override fun consumeState(state: EntityNotificationsState) {
        resetRelatedEntityViews()

        when (state) {
            is EntityNotificationsState.Error -> {
                setUpErrorState()
            }
            is EntityNotificationsState.Init -> Unit
            is EntityNotificationsState.WithEntity.Content.WithLockedNotifications -> {
                setUpLockedNotificationsState(state)
            }
            is EntityNotificationsState.WithEntity.Content.WithoutLockedNotifications -> {
                setUpNormalState(state)
            }
        }.exhaustive
    }
}

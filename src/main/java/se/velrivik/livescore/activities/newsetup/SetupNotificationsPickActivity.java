/*
 * Drives the notification step of the setup guide. It shows the teams chosen earlier in the guide,
 * or every suggested team when none were chosen, each with a notification switch and an edit
 * button. Edits live in notificationItemMap until syncNotificationItems copies them into the
 * shared NewSetupActivity.currentState; onPause copies without finishing, and the Finish action
 * copies and then finishes. finishSetup saves follows and subscriptions on a background task and
 * then opens the navigation screen. onActivityResult takes the customized types back from
 * SetupCustomizeNotificationsActivity, stores them in currentState and redraws the lists.
 */
package se.velrivik.livescore.activities.newsetup;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.kodein.di.TypesKt;

import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.SetupButtonProvider;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.activities.settings.NotificationItem;
import se.velrivik.livescore.activities.settings.NotificationStatus;
import se.velrivik.livescore.activities.setup.SetupFragment;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.model.TeamSubscription;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.model.remote.old_entities.LeagueCupAssociation;
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings;
import se.velrivik.livescore.screens.navigation.NavigationActivity;
import se.velrivik.livescore.service.SubscriptionService;
import se.velrivik.livescore.service.TeamRepository;
import se.velrivik.livescore.service.UniqueTournamentRepository;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.utils.tracking.Attribute;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.RaisedButton;
import se.velrivik.livescore.view.SwitchCell;

public class SetupNotificationsPickActivity extends LsFragmentActivity {
    /**
     * Dialog built by onCreateDialog for id 0; finishSetup shows it with showDialog(0) and
     * dismisses it with dismissDialog(0).
     */
    private FinishSetupDialog finishDialog;
    private LinearLayout cardViewList;
    private ViewGroup suggestedInternationalCardView;
    private ViewGroup suggestedNationalCardView;
    private ViewGroup searchCardView;
    /**
     * Kept from onCreateOptionsMenu so a click on the provider's button can be routed to
     * onOptionsItemSelected.
     */
    private MenuItem nextMenuItem;
    private boolean interacted;
    private TextView suggestedTeamsHeader;

    /**
     * Each switch toggle and edit-button tap calls this listener, which counts the interaction in
     * the shared setup state and sets the interacted flag.
     */
    private OnInteractionListener provideOnInteractionListener() {
        return new OnInteractionListener() {
            @Override
            public void onInteraction() {
                NewSetupActivity.currentState.addNotificationsInteraction();
                interacted = true;
            }
        };
    }



    /**
     * Shows the finish dialog, saves follows, subscriptions and tournament follows off the main
     * thread, then marks the guide done, reports the counts and opens NavigationActivity. The
     * three counts go from doInBackground to onPostExecute in a map keyed by the Attribute values.
     */
    private void finishSetup() {
        new AsyncTask<Void, Void, HashMap<String, Object>>() {
            private long startTime;

            private TeamRepository teamRepository;
            private SubscriptionService subscriptionService;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Start time for the minimum dialog time that is checked at the end of
                // doInBackground.
                this.startTime = System.nanoTime();

                // Services are fetched here on the main thread and then used from doInBackground.
                this.teamRepository = getForzaApplication().getTeamService();
                this.subscriptionService = getForzaApplication().getSubscriptionService();

                // No dialog is shown when the activity is already finishing, because it would have
                // no window to attach to.
                if (!isFinishing()) {
                    showDialog(0);
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            protected HashMap<String, Object> doInBackground(Void... params) {
                HashMap<String, Object> extra = new HashMap<>();

                // One pass over the shared state sorts teams into three groups: followed teams,
                // teams left on DEFAULT notifications, and items with a CUSTOMIZE status. A team
                // can be followed and also be in one notification group.
                Collection<Team> followedTeams = new HashSet<>();
                Collection<Team> defaultNotificationsTeams = new HashSet<>();
                Collection<NotificationItem> customizeNotificationsItems = new HashSet<>();

                for (SetupTeamItemHolder element : NewSetupActivity.currentState.getSetupTeamItemHolders()) {
                    for (SetupTeamItem setupTeamItem : element.getItems()) {
                        Team team = setupTeamItem.getTeam();

                        if (setupTeamItem.isFollowed()) {
                            followedTeams.add(team);
                        }

                        NotificationItem notificationItem = setupTeamItem.getNotificationItem();
                        if (notificationItem != null) {
                            if (notificationItem.getStatus() == NotificationStatus.DEFAULT) {
                                defaultNotificationsTeams.add(team);
                            }
                            if (notificationItem.getStatus() == NotificationStatus.CUSTOMIZE) {
                                customizeNotificationsItems.add(notificationItem);
                            }
                        }
                    }
                }

                // Followed teams are saved before subscriptions change; the NOTIFICATIONS count
                // later reads getFollowedTeams from the subscription service.
                teamRepository.saveFollowedTeams(followedTeams);
                // Teams on DEFAULT have all their subscriptions removed here, and none are saved
                // for them below. Only CUSTOMIZE items produce explicit subscriptions.
                subscriptionService.unsubscribeAll(defaultNotificationsTeams);

                // One TeamSubscription for each pair of team and chosen type. For example, a team
                // with three chosen types gives three entries.
                Collection<TeamSubscription> subscriptionList = new HashSet<>();
                for (NotificationItem item : customizeNotificationsItems) {
                    Team team = (Team) item.getObject();
                    for (NotificationType notificationType : item.getNotifications()) {
                        subscriptionList.add(new TeamSubscription(team, notificationType));
                    }
                    // The CUSTOMIZE status is also written to settings for each customized team.
                    SettingsHelper.setNotificationStatus(getForzaApplication().getSettings(), item.getObject(), item.getStatus());
                }
                subscriptionService.saveSubscriptions(new ArrayList<Subscription<? extends IdObject>>(subscriptionList));

                extra.put(Attribute.TEAMS.getValue(), followedTeams.size());

                UniqueTournamentRepository utss = getForzaApplication().getUniqueTournamentService();

                // Tournaments marked for automatic follow earlier in the guide are followed first,
                // and their count is the starting value of numFollowedCups.
                Collection<Long> autoFollowTournamentIds = NewSetupActivity.currentState.getAutoFollowTournamentIds();
                int numFollowedCups = autoFollowTournamentIds.size();

                utss.followUniqueTournaments(autoFollowTournamentIds);

                try {
                    // Cups linked to each auto-followed league are fetched from the remote
                    // service. On IOException no cups are followed and the count keeps only the
                    // leagues.
                    Collection<LeagueCupAssociation> lcaList = getForzaApplication().getRemoteService().getLeagueCupAssociations();
                    ArrayList<Long> cupIds = new ArrayList<>();

                    //find cup for each league
                    for (LeagueCupAssociation lca : lcaList) {
                        for (Long utId : autoFollowTournamentIds) {
                            // utId is unboxed, so ids are compared by value. Each league that
                            // matches adds all of its associated cup ids.
                            if (lca.getUniqueTournamentId() == utId.longValue()) {
                                cupIds.addAll(lca.getAssociatedCupIds());
                            }

                        }
                    }

                    //follow cup
                    utss.followUniqueTournaments(cupIds);
                    // Example: 2 auto-followed leagues with 3 linked cups in total report 5
                    // tournaments.
                    numFollowedCups += cupIds.size();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Put after the try block, so this key is present even when the cup lookup failed;
                // onPostExecute unboxes it without a null check.
                extra.put(Attribute.TOURNAMENTS.getValue(), numFollowedCups);

                // The NOTIFICATIONS attribute holds the size of getFollowedTeams from the
                // subscription service, read after all saves above.
                int numFollowedTeams = subscriptionService.getFollowedTeams().size();

                extra.put(Attribute.NOTIFICATIONS.getValue(), numFollowedTeams);

                // keep the finish dialog visible for at least a second
                long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime);
                // When the work took under 1000 ms, the thread sleeps the full 1000 ms. For
                // example, 300 ms of work keeps the dialog up for about 1300 ms. Work of 1000 ms
                // or more adds no delay.
                long startupFlickerTime = 1000;
                if (elapsedMillis < startupFlickerTime) {
                    try {
                        Thread.sleep(startupFlickerTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                return extra;
            }

            @Override
            protected void onPostExecute(HashMap<String, Object> extra) {
                super.onPostExecute(extra);
                // Runs on the main thread after the save, so closing the dialog and starting the
                // next screen here is ordered after all writes.
                dismissDialog(0);

                // The setup-finished flag is set only after the background save has returned.
                // The guide is done: the flag the app's start reads (DataSettings), as the later guides set it.
                KodeinKt.getDirectKodein(SetupNotificationsPickActivity.this).Instance(TypesKt.TT(DataSettings.class), null).setStartupGuideCompleted(true);

                // All three keys are always put by doInBackground, so these casts unbox non-null
                // Integers.
                int numFollowedTeams = (Integer) extra.get(Attribute.TEAMS.getValue());
                int numFollowedCups = (Integer) extra.get(Attribute.TOURNAMENTS.getValue());
                int numCustomizeNoti = (Integer) extra.get(Attribute.NOTIFICATIONS.getValue());

                getAmazonService().submitStartupGuideFinished(numFollowedTeams, numFollowedCups, numCustomizeNoti);

                // This screen finishes after the start, so the back stack goes on from
                // NavigationActivity and not from the guide.
                startActivity(new Intent(SetupNotificationsPickActivity.this, NavigationActivity.class));
                finish();
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_left);
            }
        }.execute();
    }

    /**
     * Switch and edit changes made on this screen, keyed by Team. Lookups compare team ids, not
     * Team equality, so a Team object and its copy from an intent still match.
     */
    private volatile NotificationItemMap notificationItemMap = new NotificationItemMap();

    /**
     * Wraps the HashMap so the volatile field refers to one holder object; the map inside is
     * changed in place.
     */
    private static class NotificationItemMap {
        HashMap<Team, NotificationItem> notificationItems = new HashMap<>();

        public HashMap<Team, NotificationItem> getNotificationItems() {
            return notificationItems;
        }

    }

    /**
     * Rebuilds the card lists from the shared state. It is called on resume, after a customize
     * result and from the show more and show less buttons, so every pass clears and refills each
     * list.
     */
    private void populateTeamLists() {

        // Remove all unfollowed teams except those with a NotificationItem
        Collection<SetupTeamItemHolder> newSetupTeamItemHolders = new ArrayList<>();
        for (SetupTeamItemHolder element : NewSetupActivity.currentState.getSetupTeamItemHolders()) {
            Collection<SetupTeamItem> newSetupTeamItems = new ArrayList<>();

            for (SetupTeamItem teamItem : element.getItems()) {
                // A team stays when it is followed or already has a notification item, for example
                // one set by a customize result.
                if (!teamItem.isFollowed() && teamItem.getNotificationItem() == null) {
                    continue;
                }
                newSetupTeamItems.add(teamItem);
            }

            // Categories with no remaining teams are left out, so their cards stay in their layout
            // state.
            if (!newSetupTeamItems.isEmpty()) {
                SetupTeamItemHolder newSetupTeamItemHolder = new SetupTeamItemHolder();
                newSetupTeamItemHolder.setCategory(element.getCategory());
                newSetupTeamItemHolder.setItems(newSetupTeamItems);
                newSetupTeamItemHolders.add(newSetupTeamItemHolder);
            }
        }

        Collection<SetupTeamItemHolder> finalElements = new ArrayList<>();
        // When nothing is left after filtering, every suggested holder is shown unfiltered, and
        // the dividers and the collapsible list below apply only in this case.
        boolean noSelectedTeams = newSetupTeamItemHolders.isEmpty();

        if (!newSetupTeamItemHolders.isEmpty()) {
            finalElements.addAll(newSetupTeamItemHolders);
        } else {
            finalElements.addAll(NewSetupActivity.currentState.getSetupTeamItemHolders());
        }

        for (final SetupTeamItemHolder element : finalElements) {
            ViewGroup container;
            // Each category has its own card; INTERNATIONAL, NATIONAL and SEARCH are the
            // categories handled here.
            switch(element.getCategory()) {
                case INTERNATIONAL:
                    container = suggestedInternationalCardView;
                    break;
                case NATIONAL:
                    container = suggestedNationalCardView;
                    break;
                case SEARCH:
                    container = searchCardView;
                    break;
                default:
                    container = null;
                    break;
            }

            container.setVisibility(View.VISIBLE);

            TextView headerText = (TextView) container.findViewById(R.id.header_text);
            headerText.setText(element.getCategory().getStringResource());

            final ViewGroup listView = (ViewGroup) container.findViewById(R.id.item_list);
            // Cleared first so that calling this method again does not append a second copy of the
            // rows.
            listView.removeAllViews();

            ForzaLogger.log("notaddz", "" + element.getCategory() + " " + element.getItems());

            // loopIndex counts from 1, so loopIndex == 5 means the fifth row has just been added.
            int size = element.getItems().size();
            int loopIndex = 0;
            for (final SetupTeamItem teamItem : element.getItems()) {
                loopIndex++;
                final Team team = teamItem.getTeam();

                // reassociate the notification item
                NotificationItem nitemReplaced = teamItem.getNotificationItem();
                // An entry in notificationItemMap replaces the item stored on the SetupTeamItem,
                // so edits not yet synced survive a redraw. onActivityResult removes the map entry
                // for a team so its new item is used instead.
                for (Team tx : notificationItemMap.getNotificationItems().keySet()) {
                    if (team.getId() == tx.getId()) {
                        nitemReplaced = notificationItemMap.getNotificationItems().get(tx);
                    }
                }
                // Teams with no notification item get a fresh NotificationItem, which the toggle
                // below fills and stores in the map.
                if (nitemReplaced == null) {
                    nitemReplaced = new NotificationItem(team);
                }
                final NotificationItem currentItem = nitemReplaced;

                View notificationItem = getLayoutInflater().inflate(R.layout.setup_notification_item, listView, false);

                LayoutTransition transition = listView.getLayoutTransition();
                // Turns on a further transition type on the list's LayoutTransition, so rows can
                // animate when the edit button appears or is hidden.
                transition.enableTransitionType(4);

                final SwitchCell cell = (SwitchCell) notificationItem.findViewById(R.id.cell);
                final RaisedButton editButton = (RaisedButton) notificationItem.findViewById(R.id.edit_button);

                cell.setVisibility(View.VISIBLE);
                cell.setText(team.getNameWithDescription(this));
                Util.applyTheme(cell, currentTheme);

                // A null set becomes empty, so the size and the summary below can read it.
                if (currentItem.getNotifications() == null) {
                    currentItem.setNotifications(new HashSet<NotificationType>());
                }

                int notiCount = currentItem.getNotifications().size();
                // Any status other than NONE, either DEFAULT or CUSTOMIZE, shows as switched on,
                // with the edit button and a summary.
                final boolean notifications = currentItem.getStatus() != NotificationStatus.NONE;
                // The listener is attached only after the starting checked state is set.
                cell.setListener(null);
                cell.setChecked(notifications);

                if (notifications) {
                    editButton.setVisibility(View.VISIBLE);
                    cell.setSubtext(buildNotificationSummary(currentItem, notiCount));
                } else {
                    editButton.setVisibility(View.GONE);
                    cell.setSubtext(null);
                }

                editButton.setBackgroundColor(currentTheme.getAccentColor());
                editButton.setTextColor(currentTheme.getAccentTextColor());

                // The edit button opens the customize screen with the team and its current types.
                // The result comes back to onActivityResult under request code 0.
                editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAmazonService().recordButtonTap(Value.NEW_SETUP.getValue(), Value.EDIT_BUTTON.getValue());

                        interactionListener.onInteraction();

                        Intent intent = new Intent(SetupNotificationsPickActivity.this, SetupCustomizeNotificationsActivity.class);
                        intent.putExtra("team_extra", team);
                        intent.putExtra("types_to_check", (Serializable) currentItem.getNotifications());
                        startActivityForResult(intent, 0);
                        overridePendingTransition(R.anim.slide_in_from_right, 0);
                    }
                });

                cell.setListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        interactionListener.onInteraction();

                        // Status cycles by its current value, not by isChecked: NONE becomes
                        // DEFAULT, and DEFAULT or CUSTOMIZE becomes NONE. Turning on with no types
                        // loads the default notifications from settings, so the summary has
                        // something to show.
                        switch (currentItem.getStatus()) {
                            case NONE:
                                currentItem.setStatus(NotificationStatus.DEFAULT);
                                if (currentItem.getNotifications() == null || currentItem.getNotifications().isEmpty()) {
                                    currentItem.setNotifications(SettingsHelper.getDefaultNotifications(getForzaApplication().getSettings()));
                                }
                                break;
                            case DEFAULT:
                            case CUSTOMIZE:
                                currentItem.setStatus(NotificationStatus.NONE);
                                break;
                        }

                        // The changed item is stored in the map. It reaches currentState only
                        // through syncNotificationItems on pause or on Finish.
                        notificationItemMap.getNotificationItems().put(team, currentItem);

                        teamItem.setAnimate(true);

                        // isChecked only decides the edit button and the summary; the status was
                        // already switched above.
                        if (isChecked) {
                            editButton.setVisibility(View.VISIBLE);
                            cell.setSubtext(buildNotificationSummary(currentItem, Util.sizeOf(currentItem.getNotifications())));
                        } else {
                            editButton.setVisibility(View.GONE);
                            cell.setSubtext(null);
                        }
                    }
                });

                ImageView flag = (ImageView) cell.findViewById(R.id.flag);

                PicassoHelper.loadImage(this, Flags.getFlagUrl(team.getCountryId(), true), flag, true);
                listView.addView(notificationItem);
                // With no teams picked, rows have no header divider. A divider follows the last
                // national team, using the national team count in currentState as the boundary.
                if (noSelectedTeams) {
                    notificationItem.findViewById(R.id.header_divider).setVisibility(View.GONE);
                    if (element.getCategory() == SetupFragment.TeamCategory.NATIONAL && loopIndex == NewSetupActivity.currentState.getNationalTeamCount()) {
                        listView.addView(getLayoutInflater().inflate(R.layout.list_header_divider, container, false));
                    } else if (element.getCategory() == SetupFragment.TeamCategory.INTERNATIONAL) {
                        // Collapsed international list: after the fifth row a show more button is
                        // added, unless there are exactly 5 teams, and the break stops adding
                        // rows. For example, 12 teams show 5 rows and the button.
                        if (!NewSetupActivity.currentState.isInternationalTeamsExpanded() && loopIndex == 5) {
                            if (size != 5) {
                                View showListButton = getLayoutInflater().inflate(R.layout.setup_show_more_button, container, false);
                                TextView showText = (TextView) showListButton.findViewById(R.id.show_text);
                                showText.setText(R.string.show_more);
                                showListButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAmazonService().recordButtonTap(Value.SETUP_GUIDE_AB_TEST_NEW_SETUP_PICK_NOTIFICATIONS_STEP.getValue(), Value.SHOW_MORE_BUTTON.getValue());
                                        NewSetupActivity.currentState.setInternationalTeamsExpanded(true);
                                        populateTeamLists();
                                    }
                                });
                                listView.addView(showListButton);
                            }

                            // Ends the row loop for this category, so rows after the fifth are not
                            // inflated while the list is collapsed.
                            break;
                        } else if (NewSetupActivity.currentState.isInternationalTeamsExpanded() && loopIndex == size) {
                            if (size != 5) {
                                View showListButton = getLayoutInflater().inflate(R.layout.setup_show_more_button, container, false);
                                TextView showText = (TextView) showListButton.findViewById(R.id.show_text);
                                showText.setText(R.string.show_less);
                                showListButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAmazonService().recordButtonTap(Value.SETUP_GUIDE_AB_TEST_NEW_SETUP_PICK_NOTIFICATIONS_STEP.getValue(), Value.SHOW_LESS_BUTTON.getValue());
                                        NewSetupActivity.currentState.setInternationalTeamsExpanded(false);
                                        populateTeamLists();
                                    }
                                });
                                listView.addView(showListButton);
                            }

                            break;
                        }
                    }
                } else {
                    // When teams were picked, every row shows its header divider and no list is
                    // collapsed.
                    notificationItem.findViewById(R.id.header_divider).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void finish() {
        // Every finish on this screen slides the window out to the bottom.
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ForzaLogger.log("customizenot", requestCode + " " + resultCode + " " + data);
        // Request code 0 comes from the edit button, and result code 1 is the customize screen's
        // result code for saving.
        if (requestCode == 0 && resultCode == 1) {
            Serializable extraSerial = data.getSerializableExtra("types_to_check");
            // Copied into a new HashSet so the item owns a mutable set of its own.
            Set<NotificationType> typesToCheck = new HashSet<>((Collection<NotificationType>) extraSerial);
            Team team = (Team) data.getSerializableExtra("team_extra");

            // The team's map entry is removed by id; otherwise populateTeamLists would prefer it
            // over the new item set below.
            Iterator<Team> keys = notificationItemMap.getNotificationItems().keySet().iterator();
            while (keys.hasNext()) {
                if (keys.next().getId() == team.getId()) {
                    keys.remove();
                }
            }

            // Every SetupTeamItem for this team, in any category, gets the new item. An empty
            // selection turns notifications off (NONE), and any selection marks them CUSTOMIZE.
            for (SetupTeamItemHolder element : NewSetupActivity.currentState.getSetupTeamItemHolders()) {
                for (SetupTeamItem teamItem : element.getItems()) {
                    if (team.getId() == teamItem.getTeam().getId()) {
                        NotificationItem nitem = new NotificationItem(team, typesToCheck);
                        if (typesToCheck.isEmpty()) {
                            nitem.setStatus(NotificationStatus.NONE);
                        } else {
                            nitem.setStatus(NotificationStatus.CUSTOMIZE);
                        }
                        teamItem.setNotificationItem(nitem);
                    }
                }
            }

            // Redraws the lists so the switch, edit button and summary show the new item.
            populateTeamLists();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the team-picking step by starting it again and closing this screen, with a
        // slide to the right.
        startActivity(new Intent(this, SetupTeamsPickActivity.class));
        finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this comes first;
        // the dim settings apply to this window.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_setup_pick_notifications);

        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        setTitle(R.string.choose_notifications);

        this.cardViewList = (LinearLayout) findViewById(R.id.card_view_list);
        this.suggestedInternationalCardView = (ViewGroup) cardViewList.findViewById(R.id.suggested_international_card_view);
        this.suggestedNationalCardView = (ViewGroup) cardViewList.findViewById(R.id.suggested_national_card_view);
        this.searchCardView = (ViewGroup) cardViewList.findViewById(R.id.search_card_view);

        findViewById(R.id.loader);
        findViewById(R.id.search_button).setVisibility(View.GONE);

        TextView searchHeader = (TextView) findViewById(R.id.search_header);
        searchHeader.setText(R.string.suggested_teams);
        searchHeader.setVisibility(View.VISIBLE);
        // The suggested-teams header is hidden, and the search header is reused with the suggested
        // teams text in its place.
        findViewById(R.id.suggested_teams_header).setVisibility(View.GONE);

        // Set before onResume's populateTeamLists, whose row listeners call it.
        this.interactionListener = provideOnInteractionListener();
        this.suggestedTeamsHeader = (TextView) findViewById(R.id.suggested_teams_header);
    }

    private OnInteractionListener interactionListener;

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                // Only id 0 is handled; finishSetup is the caller that shows it.
                finishDialog = new FinishSetupDialog(this);
                return finishDialog;
            default:
                return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.new_setup_pick_menu, menu);

        this.nextMenuItem = menu.findItem(R.id.next);

        // The Finish action uses a SetupButtonProvider view, and its clicks go into
        // onOptionsItemSelected with the same menu item, so both paths share one handler.
        SetupButtonProvider provider = (SetupButtonProvider) Util.getActionProvider(nextMenuItem);
        provider.setText(R.string.finish);
        provider.setTextColor(Util.getColor(this, R.color.main_text_invert));
        provider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(nextMenuItem);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getAmazonService().recordButtonTap(Value.SETUP_GUIDE_AB_TEST_NEW_SETUP_PICK_NOTIFICATIONS_STEP.getValue(), Value.BACK_BUTTON.getValue());
                onBackPressed();
                break;
            case R.id.next:
                // Finish syncs edits into currentState first, because finishSetup reads only
                // currentState.
                syncNotificationItems(true);
                getAmazonService().recordButtonTap(Value.SETUP_GUIDE_AB_TEST_NEW_SETUP_PICK_NOTIFICATIONS_STEP.getValue(), Value.NEXT_BUTTON.getValue());
                break;
        }

        // Returns true for every item, including ids not handled above.
        return true;
    }

    @Override
    protected boolean shouldTrackPageView() {
        // Returns false; onResume reports this step through currentState.onPageSelected.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null shared state leaves nothing to sync, so the screen only closes.
        if (NewSetupActivity.currentState == null) {
            finish();
            return;
        }

        NewSetupActivity.currentState.pauseAndSaveTimers();
        // Edits are copied into currentState on pause without finishing, so they outlast leaving
        // this screen.
        syncNotificationItems(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (NewSetupActivity.currentState == null) {
            finish();
            return;
        }

        // Tells the shared state that the notification step is showing before the lists are built
        // from it.
        NewSetupActivity.currentState.onPageSelected(NewSetupActivity.SetupStep.PICK_NOTIFICATIONS,
                Value.SETUP_GUIDE_AB_TEST_NEW_SETUP_PICK_NOTIFICATIONS_STEP, Value.DEFAULT.getValue());

        populateTeamLists();
    }

    @Override
    protected void onThemeLoaded(ForzaTheme theme) {
        super.onThemeLoaded(theme);
        // The theme color is applied to the header that onCreate stored in suggestedTeamsHeader.
        suggestedTeamsHeader.setTextColor(theme.getMatchlistTextColor());
    }

    /**
     * Copies each map entry onto every SetupTeamItem whose team id matches. doFinish true then
     * runs finishSetup, so saving always sees synced items.
     */
    private void syncNotificationItems(boolean doFinish) {
        // sync subscription items first between currentState and notificationItemMap
        for (Team key : notificationItemMap.getNotificationItems().keySet()) {
            for (SetupTeamItemHolder element : NewSetupActivity.currentState.getSetupTeamItemHolders()) {
                for (SetupTeamItem teamItem : element.getItems()) {
                    if (teamItem.getTeam().getId() == key.getId()) {
                        teamItem.setNotificationItem(notificationItemMap.getNotificationItems().get(key));
                    }
                }
            }
        }
        if (doFinish) {
            finishSetup();
        }
    }

    /**
     * Builds the switch subtext from the sorted types: the first type name with its first letter
     * in upper case, and when there are more types, the andXMore string formatted with notiCount -
     * 1. For example, 3 types give the first name and then andXMore with 2. One type gives its
     * name alone, and none gives an empty string.
     */
    private String buildNotificationSummary(NotificationItem item, int notiCount) {

        ForzaLogger.log("BOLLTROLL", "notificationItem.size=" + item.getNotifications(), true);

        //these pieces are sorted in NotificationType order
        List<NotificationType> sortNotificationTypes = sortNotificationTypes(item.getNotifications());
        String res = "";

        int loopIndex = 0;
        for (NotificationType notificationType : sortNotificationTypes){
            String piece = getString(notificationType.getLanguageString());

            piece = piece.substring(0, 1).toUpperCase() + piece.substring(1);

            res += piece;
            if (loopIndex < 0) {
                res += ", ";
            }else if (loopIndex == 0 && sortNotificationTypes.size() > 1){
                res += " " + getString(R.string.andXMore, notiCount - 1);
                break;
            }
            loopIndex++;
        }

        return res;
    }

    /**
     * Copies the set into a list sorted by the natural ordering of NotificationType, so the
     * summary always starts with the same type.
     */
    private List<NotificationType> sortNotificationTypes(Set<NotificationType> notificationTypes){

        List<NotificationType> list = new ArrayList<>();
        list.addAll(notificationTypes);
        Collections.sort(list, new Comparator<NotificationType>() {
                @Override
                public int compare(NotificationType lhs, NotificationType rhs) {
                    return lhs.compareTo(rhs);
                }
            });
        ForzaLogger.log("SORTSSS", "" + list);

        return list;
    }
}

/*
 * Lets the user pick which notification types are on by default. The activity hosts a list
 * fragment of all selectable types and puts a select-all toggle in the action bar. The toggle's
 * click is passed to the fragment, and the fragment reports back through selectSelectAllButton and
 * showSelectAllButton. On start the fragment fills the list and checks the saved defaults. On
 * pause it saves the checked set, then a background task unsubscribes every subscription whose
 * status is default and every object named in the stored default keys.
 */
package se.velrivik.livescore.activities.settings;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NavUtils;
import androidx.core.view.MenuItemCompat;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.SelectAllToggleProvider;
import se.velrivik.livescore.adapters.NotificationLockedAndDisabledAdapter;
import se.velrivik.livescore.common.ListFragmentActivity;
import se.velrivik.livescore.common.SelectAllHeaderSwitchListFragment;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.service.SubscriptionService;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.view.MessageBox;

public class DefaultNotificationsActivity
        extends
        ListFragmentActivity
        implements
        SelectAllHeaderButton {

    /**
     * Read from the launching intent; it decides whether Up acts as Back or navigates to the
     * declared parent.
     */
    private boolean startedFromNotificationCenter;

    public DefaultNotificationsActivity() {
        // The fragment instance is made here and passed to the base class, which exposes it as
        // listFragment.
        super(new MySelectAllHeaderListFragment());
    }

    @Override
    public void finish() {
        super.finish();
        // Exit uses slide-out-right with no enter animation, on every finish path.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            startedFromNotificationCenter = getIntent().getBooleanExtra("startFromNotificationCenter", false);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Null until onCreateOptionsMenu runs, so fragment callbacks that arrive earlier find no
     * toggle.
     */
    private SelectAllToggleProvider selectAllToggle;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.setup_menu, menu);
        // setup menu
        selectAllToggle = (SelectAllToggleProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.select_all_action));
        selectAllToggle.setActivity(this);
        selectAllToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle flips its own state first, then the fragment checks or unchecks its
                // items to match.
                selectAllToggle.toggleSelectAll();
                ((MySelectAllHeaderListFragment) DefaultNotificationsActivity.this.listFragment).onClickSelectAll();
            }
        });
        if (listFragment != null) {
            // Sets the toggle from the fragment's current checks when the menu is built after the
            // list.
            selectAllToggle.setAllSelected(((MySelectAllHeaderListFragment) listFragment).areAllItemsChecked());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (startedFromNotificationCenter) {
                // Opened from the notification center, Up returns there instead of to the parent
                // screen.
                super.onBackPressed();
            } else {
                NavUtils.navigateUpTo(this, NavUtils.getParentActivityIntent(this));

            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean shouldTrackPageView() {
        return true;
    }

    @Override
    public void selectSelectAllButton(boolean allChecked) {
        // Before the menu exists this does nothing; the menu reads the state again when it is
        // built.
        if (selectAllToggle != null) {
            if (allChecked) {
                selectAllToggle.setAllSelected(true);
            } else {
                selectAllToggle.setAllSelected(false);
            }
        }
    }

    @Override
    public void showSelectAllButton(boolean areAnyItemsSelectable) {
        // Hides the toggle when no item can be selected.
        selectAllToggle.setVisible(areAnyItemsSelectable);
    }

    public static class MySelectAllHeaderListFragment
            extends
            SelectAllHeaderSwitchListFragment<NotificationLockedAndDisabledAdapter, NotificationType> {

        /**
         * Set in onAttach; createAdapter, onCreateView and the save path all read it, so they
         * depend on attach having run first.
         */
        DefaultNotificationsActivity hostActivity;
        View headerView;

        public MySelectAllHeaderListFragment() {
            super(R.layout.notifications, R.layout.matchinfo_lineup_header);
            new HashSet<>();
        }

        @Override
        protected NotificationLockedAndDisabledAdapter createAdapter() {
            return new NotificationLockedAndDisabledAdapter(hostActivity, R.layout.notifications_list_item);
        }

        @Override
        public boolean areAllItemsChecked() {
            NotificationLockedAndDisabledAdapter adapter = getAdapter();
            for (NotificationType notificationType : adapter.getData()) {
                // Locked or disabled types count as satisfied, so the result is false only at the
                // first type that is none of locked, checked or disabled; an empty list gives
                // true.
                if (!(adapter.isLocked(notificationType) || adapter.isItemChecked(notificationType) || adapter.isDisabled(notificationType))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onAttach(Context activity) {
            super.onAttach(activity);
            // The cast throws ClassCastException if this fragment is attached to any other
            // activity type.
            hostActivity = (DefaultNotificationsActivity) activity;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = super.onCreateView(inflater, container, savedInstanceState);
            v.setTag("default-notifications-view");
            hostActivity.getSupportActionBar().setTitle(R.string.defaultNotifications);
            // A new header is inflated on each view creation, with its match header and
            // radio-button container hidden.
            headerView = View.inflate(hostActivity, R.layout.notifications_match_header, null);
            headerView.findViewById(R.id.notifications_match_header).setVisibility(View.GONE);
            headerView.findViewById(R.id.radio_button_container).setVisibility(View.GONE);
            return v;
        }

        @Override
        protected void notifyActivityAboutItemCheck(NotificationType item, boolean checked) {
        }

        @Override
        public void onPause() {
            super.onPause();
            // Saving on every pause makes leaving the screen the commit point for the checked set.
            saveDefaultNotifications();
        }

        private void saveDefaultNotifications() {

            final ForzaApplication application = hostActivity.getForzaApplication();

            Set<NotificationType> defaultSelectedNotificationTypes = new HashSet<NotificationType>();
            for (NotificationType type : getAdapter().getData()) {
                if (getAdapter().isItemChecked(type)) {
                    defaultSelectedNotificationTypes.add(type);
                }
            }
            // The checked set is written on the calling thread, before the background task starts.
            se.velrivik.livescore.SettingsHelper.setDefaultNotifications(application.getSettings(), defaultSelectedNotificationTypes);

            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    SubscriptionService subscriptionService = application.getSubscriptionService();
                    // Tracks objects already unsubscribed so that several subscriptions sharing
                    // one IdObject unsubscribe it only once; this relies on IdObject equality.
                    Collection<IdObject> unsubscribedAlready = new HashSet<>();
                    for (Subscription subscription : subscriptionService.getAllSubscriptions()) {
                        // Only subscriptions whose stored notification status is DEFAULT are
                        // unsubscribed; all others keep their own settings.
                        if (unsubscribedAlready.contains(subscription.getIdObject()) || se.velrivik.livescore.SettingsHelper.getNotificationStatus(application.getSettings(), (subscription.getIdObject())) != NotificationStatus.DEFAULT) {
                            continue;
                        }
                        ForzaLogger.log("defsub", "SUB DEFAULT: " + subscription.getIdObject());
                        IdObject idObject = subscription.getIdObject();
                        subscriptionService.unsubscribe(idObject);
                        unsubscribedAlready.add(idObject);
                    }
                    // Second pass: each stored key is split into an object id and a type, and the
                    // type selects the lookup: 1 uses teams, 3 unique tournaments and 2 matches.
                    Set<String> defaultNotificationObjectProviders = SettingsHelper.getDefaultNotificationStatus(application.getSettings());
                    for (String defaultNotificationObjectProvider : defaultNotificationObjectProviders) {
                        IdObject idObject = null;
                        long idCategory = se.velrivik.livescore.SettingsHelper.getObjectIdFromKey(defaultNotificationObjectProvider);
                        long notificationObjectType = se.velrivik.livescore.SettingsHelper.getObjectTypeFromKey(defaultNotificationObjectProvider);
                        if (notificationObjectType == 1L) {
                            idObject = application.getTeamService().getTeam(idCategory);
                        } else if (notificationObjectType == 3L) {
                            idObject = application.getUniqueTournamentService().getUniqueTournament(idCategory);
                        } else if (notificationObjectType == 2L) {
                            idObject = application.getMatchService().getMatchById(idCategory);
                        }
                        subscriptionService.unsubscribe(idObject);
                    }
                    return null;
                }
            };
            task.execute();
            // Records the count of checked types right after starting the task, not after it
            // finishes.
            hostActivity.getAmazonService().recordChangeDefaultNotifications(defaultSelectedNotificationTypes.size());

        }

        @Override
        public void onStart() {
            super.onStart();
            ViewGroup v = (ViewGroup) headerView.findViewById(R.id.notifications_team_container);
            // Removes children from the last one down to index 2, keeping the first two; going
            // backwards keeps indices valid, so 5 children remove indices 4, 3 and 2.
            for (int i = v.getChildCount() - 1; i > 1; i--) {
                v.removeViewAt(i);
            }

            // The list is rebuilt on every start from all selectable types, and then the saved
            // defaults are checked.
            getAdapter().setData(Arrays.asList(NotificationType.getAllSelectable()));
            Set<NotificationType> lockedNotificationTypes = se.velrivik.livescore.SettingsHelper.getDefaultNotifications(hostActivity.getForzaApplication().getSettings());
            getAdapter().checkItems(lockedNotificationTypes, true);
            updateSelectAllButton(null);
            // The toggle is synced after the checks are applied so that it matches the restored
            // state.
            hostActivity.selectSelectAllButton(areAllItemsChecked());
            MessageBox infoText = (MessageBox) headerView.findViewById(R.id.lockedInfoText);
            infoText.setVisibility(View.VISIBLE);
            infoText.setTitle(R.string.defaultNotifications);
            infoText.setBody(R.string.defaultNotificationsInfo);

            // Replaces the header only when it is missing or not this headerView, so a header
            // re-inflated by onCreateView takes the old one's place and repeated starts add no
            // duplicates.
            if (((ViewGroup) getHeader()).getChildCount() == 0 || !headerView.equals(((ViewGroup) getHeader()).getChildAt(0))) {
                ((ViewGroup) getHeader()).removeAllViews();
                ((ViewGroup) getHeader()).addView(headerView);
            }

        }
    }

}

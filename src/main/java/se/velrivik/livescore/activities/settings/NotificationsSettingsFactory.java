package se.velrivik.livescore.activities.settings;

import androidx.fragment.app.Fragment;

import se.velrivik.livescore.common.BaseActivity;

/**
 * Makes NotificationsActivity's fragment: the notification types of the team it is opened with
 * ("idObject", from the older team list and team page).
 */
public class NotificationsSettingsFactory implements BaseActivity.FragmentFactory {

    @Override
    public Fragment createFragment() {
        return new NotificationsTeamActivity.TypesFragment();
    }
}

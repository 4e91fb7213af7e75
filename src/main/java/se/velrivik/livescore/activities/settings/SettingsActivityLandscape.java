/*
 * Runs the two-pane settings screen on tablets. A SettingsFragment list sits in settings_list, and
 * settings_content holds either the tournaments priority fragment or the notification sounds
 * fragment, tracked by selectedItem. On phones it starts SettingsActivity and finishes instead. On
 * a small tablet in portrait only one pane is visible at a time: listHidden true means the list is
 * showing and the content pane is gone, and setSelectedItem and onBackPressed switch between the
 * two. The chosen item is saved under "selected_item" and read back in onCreate.
 */
package se.velrivik.livescore.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.BaseActivity;
import se.velrivik.livescore.misc.AnimationHelper;
import se.velrivik.livescore.misc.DeviceHelper;

public class SettingsActivityLandscape extends BaseActivity {

    /**
     * Names the content fragment currently shown; stored in the instance state under
     * "selected_item".
     */
    public enum ListItemType {
        PRIORITY, NOTIFICATION_SOUNDS
    }

    private View listContainer;
    private View contentContainer;
    private TournamentsPriorityFragment priorityFragment;


    private NotificationsSoundFragment soundsFragment;
    private SettingsFragment listFragment;
    private View shadowLeft;
    /**
     * Null while the list pane is shown alone, which hideListPanel sets up.
     */
    private ListItemType selectedItem;

    public SettingsActivityLandscape() {
        super(R.string.Settings, R.layout.settings_main);
    }

    /**
     * True once hideListPanel has run. On a small portrait tablet the list is then the visible
     * pane and the content pane is gone.
     */
    private boolean listHidden = false;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        listContainer = findViewById(R.id.settings_list);
        contentContainer = findViewById(R.id.settings_content);
        shadowLeft = findViewById(R.id.shadow_left);
        listFragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.settings_list);
        if (!DeviceHelper.isPhone(this)) {
            // After a restart, the saved item picks the content fragment. With no saved item, the
            // priority fragment is the default.
            if (arg0 != null) {
                ListItemType savedItem = (ListItemType) arg0.getSerializable("selected_item");
                if (savedItem != null) {
                    switch (savedItem) {
                        case PRIORITY:
                            showPriorityFragment();
                            break;
                        case NOTIFICATION_SOUNDS:
                            showSoundsFragment();
                            break;
                        default:
                            break;

                    }
                } else {
                    showPriorityFragment();
                }
            } else {
                // A fresh start on a small tablet in portrait opens with the list alone and no
                // content fragment. Every other tablet case shows the priority fragment.
                if (DeviceHelper.isSmallTablet((Context) this) && !DeviceHelper.isLandscape(this)) {
                    hideListPanel();
                } else {
                    showPriorityFragment();
                }
            }
            // Landscape forces the list visible. On a small portrait tablet exactly one pane is
            // left visible: the list when listHidden is true, the content otherwise. Large tablets
            // in portrait keep the layout's own visibility.
            if (DeviceHelper.isLandscape(this)) {
                listContainer.setVisibility(View.VISIBLE);
            } else if (DeviceHelper.isSmallTablet((Context) this)) {
                if (listHidden) {
                    contentContainer.setVisibility(View.GONE);
                } else {
                    listContainer.setVisibility(View.GONE);
                    shadowLeft.setVisibility(View.GONE);
                }
            }
        } else {
            // Phones use the single-pane settings screen
            startActivity(new Intent(this, SettingsActivity.class));
            finish();
        }

    }

    public void showPriorityFragment() {
        TournamentsPriorityFragment fragment = new TournamentsPriorityFragment();
        // replace drops whatever fragment settings_content held, so one content fragment shows at
        // a time; commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.settings_content, fragment).commit();
        priorityFragment = fragment;
        selectedItem = ListItemType.PRIORITY;
    }

    public void showSoundsFragment() {
        NotificationsSoundFragment fragment = new NotificationsSoundFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.settings_content, fragment).commit();
        soundsFragment = fragment;
        selectedItem = ListItemType.NOTIFICATION_SOUNDS;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // With the list shown alone, selectedItem is null, so PRIORITY is saved instead. After a
        // restart, onCreate shows the priority fragment, and because listHidden starts false, the
        // content pane is the visible one.
        if (listHidden)
            savedInstanceState.putSerializable("selected_item", ListItemType.PRIORITY);
        else
            savedInstanceState.putSerializable("selected_item", selectedItem);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Landscape and large tablets use the normal back action. On a small portrait tablet, back
        // from the content pane brings the list in and fades the content out with 100, while back
        // from the list leaves the activity.
        if (DeviceHelper.isLandscape(this) || DeviceHelper.isLargeTablet((Context) this)) {
            super.onBackPressed();
        } else {
            if (listHidden) {
                super.onBackPressed();
            } else {
                hideListPanel();
                AnimationHelper.showView(listContainer);
                AnimationHelper.hideView(contentContainer, 100);
            }
        }
    }

    /**
     * Marks the list as the only pane and clears both the selection and the list's row highlights;
     * callers set pane visibility themselves.
     */
    private void hideListPanel() {
        listHidden = true;
        selectedItem = null;
        listFragment.clearHighlights();
    }

    public ListItemType getSelectedItem() {
        return selectedItem;
    }

    /**
     * Records the choice. On a small portrait tablet it also brings in the content pane, hides the
     * list and its shadow, and clears listHidden.
     */
    public void setSelectedItem(ListItemType selectedItem) {
        this.selectedItem = selectedItem;
        if (!DeviceHelper.isLandscape(this) && DeviceHelper.isSmallTablet((Context) this)) {
            AnimationHelper.showView(contentContainer);
            AnimationHelper.hideView(listContainer, 100);
            shadowLeft.setVisibility(View.GONE);
            listHidden = false;
        }
    }
}

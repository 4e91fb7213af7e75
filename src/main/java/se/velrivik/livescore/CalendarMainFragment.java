/*
 * Calendar tab fragment pairing a CalendarFragment, shown by default, with an EditCalendarFragment
 * for edit mode. The edit fragment holds a back-reference to this fragment and reports edits
 * through onEditToggled, which runs toggleEditMode. Each toggle retags the root view with the
 * tracking value for the current mode. The navigation holder given to this fragment is passed on
 * to the calendar child.
 */
package se.velrivik.livescore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.velrivik.livescore.activities.EditToggledListener;
import se.velrivik.livescore.activities.TrackedFragment;
import se.velrivik.livescore.activities.matchlist.CalendarFragment;
import se.velrivik.livescore.activities.matchlist.EditCalendarFragment;
import se.velrivik.livescore.screens.main.MainFragment;
import se.velrivik.livescore.screens.main.MainNavigationHolder;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.tracking.Value;

public class CalendarMainFragment extends MainFragment implements EditToggledListener {

    private EditCalendarFragment editCalendarFragment;
    private CalendarFragment calendarFragment;

    /**
     * Both children are built at construction, so getDefaultFragment and getEditFragment return
     * the same instances for this fragment's whole life.
     */
    public CalendarMainFragment() {
        calendarFragment = new CalendarFragment();
        editCalendarFragment = new EditCalendarFragment();
        editCalendarFragment.setMainFragment(this);
    }

    @Override
    public TrackedFragment getDefaultFragment() {
        return calendarFragment;
    }

    @Override
    public void onTabReselected(boolean alreadySelected) {
        // Reselecting a tab that was already shown jumps the calendar to today; a first selection
        // leaves it as it is.
        if (alreadySelected) {
            calendarFragment.selectToday();
        }
    }

    @Override
    public int getTitle() {
        return R.string.calendar;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.main_fragment, viewGroup, false);
    }

    @Override
    public EditCalendarFragment getEditFragment() {
        return editCalendarFragment;
    }

    @Override
    public void onEditToggled() {
        toggleEditMode();
    }

    @Override
    public void setMainNavigationHolder(MainNavigationHolder mainNavigationHolder) {
        super.setMainNavigationHolder(mainNavigationHolder);
        // Reads back through the getter after super has stored the holder, so the child receives
        // the same holder the parent keeps.
        calendarFragment.setMainNavigationHolder(getMainNavigationHolder());
    }

    @Override
    public void toggleEditMode() {
        super.toggleEditMode();
        View view = getView();
        // The view is null before onCreateView and after it is destroyed; the tag is then skipped,
        // but the mode toggle has still happened.
        if (view != null) {
            // editMode is read after super's toggle, so the tag matches the new mode.
            view.setTag(editMode ? TrackedView.CALENDAR_EDIT.getValue() : Value.CALENDAR.getValue());
        }
    }
}

/*
 * Lets the user follow or unfollow competitions grouped by category in an expandable list.
 * onCreate starts a search with an empty key and wires the list, the search box and the header
 * buttons. Categories whose groups have no children are filled lazily by a
 * LoadCategoryCompetitionsTask when tapped. Tapping a child starts a FollowCompetitionTask with
 * the opposite of its current follow state. While searchOpen is set, the search bar replaces the
 * header and Back closes it first.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import se.velrivik.livescore.LiveScoreApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.BaseExpandableListActivity;
import se.velrivik.livescore.adapters.AddCompetitionAdapter;
import se.velrivik.livescore.misc.DeviceHelper;
import se.velrivik.livescore.model.holder.FollowableItem;
import se.velrivik.livescore.model.remote.Category;
import se.velrivik.livescore.view.WindowTitle;

public class FollowAddCompetitionActivity extends BaseExpandableListActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnGroupExpandListener {

    Context context;
    LiveScoreApplication app;
    EditText searchInput;
    AddCompetitionAdapter adapter;
    ExpandableListView expandableList;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On non-phones the activity is rebuilt on configuration changes so the layout is
        // reloaded; recreate() needs Honeycomb or later. Phones are locked to portrait in onCreate
        // instead.
        if (!DeviceHelper.isPhone(this) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            recreate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DeviceHelper.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.follow_add_competition);
        // The loader is made visible before the first search task starts.
        findViewById(R.id.loader).setVisibility(View.VISIBLE);
        app = (LiveScoreApplication) getApplication();
        context = this;

        adapter = new AddCompetitionAdapter(this, R.layout.list_item_1, R.layout.list_item_2, R.layout.list_header_1);

        expandableList = (ExpandableListView) getListView();
        expandableList.setCacheColorHint(0);
        expandableList.setDivider(this.getResources().getDrawable(R.drawable.list_divider));
        expandableList.setChildDivider(this.getResources().getDrawable(R.drawable.list_divider));
        expandableList.setSelector(R.drawable.selector_transparent);
        expandableList.setAdapter(adapter);
        expandableList.setOnChildClickListener(this);
        expandableList.setOnGroupClickListener(this);
        expandableList.setOnGroupExpandListener(this);
        expandableList.setGroupIndicator(null);

        search("");
        setWindowTitle(getString(R.string.addCompetitions));

        searchInput = (EditText) findViewById(R.id.searchInput);
        searchInput.addTextChangedListener(new AddCompetitionSearchWatcher(this));

        searchContainer = findViewById(R.id.search_container);
        searchButton = findViewById(R.id.searchBtn);
        searchButton.setOnClickListener(new AddCompetitionSearchButtonListener(this));
        findViewById(R.id.close_button).setOnClickListener(new AddCompetitionCloseButtonListener(this));
        findViewById(R.id.clear_edit).setOnClickListener(new AddCompetitionClearButtonListener(this));
    }

    @Override
    protected boolean isChildActivity() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        DeviceHelper.hideKeyboard(this, searchInput);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        boolean b = false;
        Category c = (Category) adapter.getGroup(groupPosition);
        // A group with no children is marked loading, redrawn and loaded, and the keyboard is
        // hidden. Returning true consumes the click, so the empty group is not expanded. Groups
        // that already have children return false and expand or collapse normally.
        if (adapter.getChildrenCount(groupPosition) < 1) {
            adapter.setGroupLoading(groupPosition);
            adapter.notifyDataSetChanged();
            loadGroup(c, groupPosition);
            DeviceHelper.hideKeyboard(this, searchInput);
            b = true;
        }
        return b;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        FollowableItem tk = (FollowableItem) adapter.getChild(groupPosition, childPosition);
        // The requested state is the negation of the item's current state, so each tap flips it.
        toggleFollow(tk, !tk.isFollowed());
        return true;
    }

    private void search(CharSequence key) {
        new SearchCompetitionsTask(this, key).execute();
    }

    private void loadGroup(Category c, int pos) {
        new LoadCategoryCompetitionsTask(this, c, pos).execute();
    }

    private void toggleFollow(FollowableItem tk, boolean followed) {
        new FollowCompetitionTask(this, tk, followed).execute();
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Scrolls toward the group's last child while keeping the group header on screen as the
        // bound. For example, for group 2 with 5 children, the target is the flat position of
        // child (2, 4), bounded by the flat position of group 2.
        expandableList.smoothScrollToPosition(expandableList
                .getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition,
                        adapter.getChildrenCount(groupPosition) - 1)),
                expandableList.getFlatListPosition(ExpandableListView
                        .getPackedPositionForGroup(groupPosition)));
    }

    @Override
    public void onBackPressed() {
        if (searchOpen) {
            hideSearch();
        } else {
            super.onBackPressed();
        }
    }

    private View searchContainer;
    private View searchButton;
    private boolean searchOpen;

    final void showSearch() {
        if (!DeviceHelper.isPhone(this)) {
            // On non-phones the bar is sized to the header's current width before the header is
            // hidden, so it takes the header's place exactly.
            searchContainer.getLayoutParams().width = findViewById(R.id.header).getWidth();
        }
        searchContainer.setVisibility(View.VISIBLE);
        findViewById(R.id.header).setVisibility(View.GONE);
        searchInput.requestFocus();
        DeviceHelper.showKeyboard(this);
        searchOpen = true;
    }

    final void hideSearch() {
        searchContainer.setVisibility(View.GONE);
        findViewById(R.id.header).setVisibility(View.VISIBLE);
        // Emptying the text also resets the query seen by the search watcher attached in onCreate.
        searchInput.setText("");
        DeviceHelper.hideKeyboard(this, searchInput);
        searchOpen = false;
    }

    protected void setWindowTitle(String title) {
        ((WindowTitle) findViewById(R.id.header)).setTitle(title);
    }
}

/*
 * Shows the user's competitions in a filterable list, but only on non-phone devices: on a phone,
 * onCreate opens the landscape variant and finishes. On other devices, onCreate builds a
 * CompetitionAdapter filtered by a CompetitionFilter. It then picks add buttons or an overflow
 * menu from the screen width and hands this activity to a set of listener objects. onResume
 * attaches the search watcher and reapplies the current query. The flags searchOpen, pinMode and
 * menuOpen decide what item clicks, opening search and the back button do.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.Serializable;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.BaseActivity;
import se.velrivik.livescore.adapters.CompetitionAdapter;
import se.velrivik.livescore.misc.DeviceHelper;
import se.velrivik.livescore.model.holder.FlagKey;
import se.velrivik.livescore.model.remote.UniqueTournament;

public class FollowCompetitionsActivity extends BaseActivity implements AdapterView.OnItemClickListener, FollowListScreen<CompetitionAdapter> {

    /**
     * Package-private, like searchOpen and menuOpen, so classes in the same package, such as the
     * listeners and tasks that receive this activity, can reach them.
     */
    CompetitionAdapter adapter;
    EditText searchInput;
    private ListView listView;

    boolean searchOpen = false;
    private boolean pinMode = false;
    boolean menuOpen = false;

    public FollowCompetitionsActivity() {
        super(R.string.competitions, R.layout.follow_main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are sent to the landscape variant, which sends tablets here. A finish() inside
        // onCreate makes the system skip onResume, so the adapter and searchInput left null here
        // are not reached there.
        if (DeviceHelper.isPhone(this)) {
            Intent intent = new Intent(this, FollowCompetitionsActivityLandscape.class);
            startActivity(intent);
            finish();
        } else {

            adapter = new CompetitionAdapter(this, createFilter());
            listView = (ListView) findViewById(R.id.follow_listview);
            listView.setCacheColorHint(0);
            listView.setDivider(this.getResources().getDrawable(R.drawable.list_divider));
            listView.setOnItemClickListener(this);
            listView.setSelector(R.drawable.selector_transparent);
            listView.setAdapter(adapter);

            // The pixel width comes from the default display, but the density comes from the
            // resources; dividing one by the other gives the width in dp.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = getResources().getDisplayMetrics().density;
            float dpWidth = outMetrics.widthPixels / density;

            // For example, 1080 px at density 3.0 gives 360 dp, so the separate search and add
            // buttons are used. 600 px at density 2.0 gives 300 dp, so both are hidden behind the
            // overflow menu.
            if (dpWidth >= 360) {
                showAddButtons();
            } else {
                showOverflowMenu();
            }

            searchInput = (EditText) findViewById(R.id.searchInput);
            searchInput.setHintTextColor(getResources().getColor(R.color.LsColorHeader));
            // The leading space is a placeholder character that the ImageSpan on range 0 to 1
            // replaces, so the search icon is drawn in front of the hint text.
            SpannableString s = new SpannableString(" " + getString(R.string.searchAnyCompetition));
            Drawable d = getResources().getDrawable(R.drawable.searchbar_icon);
            // An ImageSpan draws its drawable within the drawable's bounds, so without setting
            // them to the intrinsic size the icon would have no size.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(d);
            s.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            searchInput.setHint(s);
            searchContainer = findViewById(R.id.search_container);

            findViewById(R.id.close_button).setOnClickListener(new CompetitionsCloseButtonListener(this));
            findViewById(R.id.clear_edit).setOnClickListener(new CompetitionsClearButtonListener(this));
            findViewById(R.id.pinnedBtn).setVisibility(View.VISIBLE);
            findViewById(R.id.pinnedBtn).setOnClickListener(new PinnedButtonListener(this));
        }
    }

    private void showOverflowMenu() {
        findViewById(R.id.searchBtn).setVisibility(View.GONE);
        findViewById(R.id.follow_add_button).setVisibility(View.GONE);
        findViewById(R.id.follow_overflow).setVisibility(View.VISIBLE);
        findViewById(R.id.follow_overflow).setOnClickListener(new OverflowButtonListener(this));
        findViewById(R.id.menu_container).setOnClickListener(new MenuContainerClickListener(this));

        findViewById(R.id.search_menu).setOnClickListener(new SearchMenuClickListener(this));
        findViewById(R.id.addCompetitions_menu).setOnClickListener(new AddCompetitionsMenuClickListener(this));
    }

    private void showAddButtons() {
        findViewById(R.id.searchBtn).setOnClickListener(new CompetitionsSearchButtonListener(this));
        findViewById(R.id.follow_add_button).setOnClickListener(new AddButtonClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        searchInput.addTextChangedListener(new CompetitionsSearchWatcher(this));
        // Re-running the filter with whatever is in the box rebuilds the visible list each time
        // the screen returns to the front, for example after adding competitions.
        adapter.getFilter().filter(searchInput.getText());
    }

    private Filter createFilter() {
        return new CompetitionFilter(this);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, final int position, long l) {
        // In pin mode, a tap pins or unpins the row instead of opening it. Taps are ignored while
        // the adapter reports it is busy, and otherwise the adapter updates the row before a
        // PinCompetitionTask is started for that position.
        if (pinMode) {
            if (!adapter.isBusy()) {
                adapter.onPinClick(adapterView, view, position);
                new PinCompetitionTask(this, position).execute();
            }
        } else {
            DeviceHelper.hideKeyboard(this, searchInput);
            Intent intent = new Intent();
            intent.setClass(this, CompetitionDetailsMainActivity.class);
            // A row holds either a UniqueTournament or a FlagKey wrapping the object; in the
            // second case the wrapped object is sent, so the details screen gets the object
            // itself.
            if (adapter.getItem(position) instanceof UniqueTournament) {
                intent.putExtra("COMPETITION_OBJECT", (Serializable) adapter.getItem(position));
            } else {
                intent.putExtra("COMPETITION_OBJECT", (Serializable) ((FlagKey) adapter.getItem(position)).getObject());
            }
            startActivity(intent);
        }
    }

    private View searchContainer;

    final void openAddCompetition() {
        startActivity(new Intent(this, AddCompetitionsActivity.class));
    }

    final void openSearch() {
        // Does nothing while pin mode is on or the search bar is already showing.
        if (!pinMode && !searchOpen) {
            searchContainer.setVisibility(View.VISIBLE);
            findViewById(R.id.header_content).setVisibility(View.GONE);
            searchInput.requestFocus();
            DeviceHelper.showKeyboard(this);
            searchOpen = true;
        }
    }

    /**
     * Besides hiding the bar, the query is emptied, so the next filter pass runs with an empty
     * query.
     */
    final void closeSearch() {
        searchContainer.setVisibility(View.GONE);
        findViewById(R.id.header_content).setVisibility(View.VISIBLE);
        searchInput.setText("");
        DeviceHelper.hideKeyboard(this, searchInput);
        searchOpen = false;
    }

    protected void togglePinned() {
        // The flag is mirrored into the adapter and into the pin button's icon, so all three stay
        // in step.
        pinMode = !pinMode;
        adapter.setPinMode(pinMode);
        if (pinMode) {
            ((ImageView) findViewById(R.id.pinnedBtn)).setImageResource(R.drawable.pin_icon_on);
        } else {
            ((ImageView) findViewById(R.id.pinnedBtn)).setImageResource(R.drawable.pin_icon);
        }
    }

    protected void showMenu() {
        findViewById(R.id.menu_layout).setVisibility(View.VISIBLE);
        menuOpen = true;
        findViewById(R.id.menu_container).setVisibility(View.VISIBLE);
    }

    protected void hideMenu() {
        findViewById(R.id.menu_layout).setVisibility(View.GONE);
        menuOpen = false;
        findViewById(R.id.menu_container).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back closes the innermost open layer first: search, then the overflow menu, and only
        // then the activity.
        if (searchOpen) {
            closeSearch();
        } else if(menuOpen) {
            hideMenu();
        } else {
            super.onBackPressed();
        }
    }
}

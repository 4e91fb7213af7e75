/*
 * Builds the bar's menu once in the constructor and turns each item tap back into a MainTab for
 * the two listener fields. The constructor's lambdas read those fields at tap time, so listeners
 * can be set before or after construction. setSelectedTab, setTabTitle and setTabIconUrl all look
 * tabs up by item id in the live menu, so a tab left out of the menu is replaced or skipped, never
 * added. Theme colours and loaded icons change the existing items in place, and icon loads finish
 * later through Picasso.
 */
package se.velrivik.livescore.view;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.screens.main.MainTab;
import se.velrivik.livescore.theme.ForzaTheme;

/**
 * The tab bar as a bottom navigation view with an item per MainTab (its item id, title and icon).
 * The Forza Challenge tab shows only in the bar built with ads, which the main screen builds once
 * the challenge's ad (which gives the tab its title and icon) has come.
 */
public class MainTabManagerImpl implements MainTabManager {

    private final Activity activity;
    private final BottomNavigationView navigationView;
    /** Icon loads in flight, kept so Picasso's weak reference to them holds. */
    private final java.util.Map<MainTab, Target> iconTargets = new java.util.EnumMap<>(MainTab.class);
    private OnTabSelectedListener onTabSelectedListener;
    private OnTabSelectedListener onTabReselectedListener;

    public MainTabManagerImpl(Activity activity) {
        this(activity, false);
    }

    public MainTabManagerImpl(Activity activity, boolean withAds) {
        this.activity = activity;
        navigationView = new BottomNavigationView(activity);
        navigationView.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
        Menu menu = navigationView.getMenu();
        for (MainTab tab : MainTab.values()) {
            if (tab == MainTab.FORZA_CHALLENGE && !withAds) {
                continue;
            }
            // The order argument is the enum ordinal, so items sort in MainTab order even when a
            // tab is skipped; each item starts with its resource title and icon, which setTabTitle
            // and setTabIconUrl may replace.
            menu.add(Menu.NONE, tab.getItemId(), tab.ordinal(), tab.getTitleResourceId()).setIcon(tab.getIconResourceId());
        }
        navigationView.setOnItemSelectedListener(item -> {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabSelected(MainTab.getById(item.getItemId()));
            }
            // Returning true lets the bar show the tapped item as selected; false would keep the
            // old selection.
            return true;
        });
        // A tap on the item already selected comes here instead of to the listener above, so one
        // tap reaches only one of the two listeners.
        navigationView.setOnItemReselectedListener(item -> {
            if (onTabReselectedListener != null) {
                onTabReselectedListener.onTabSelected(MainTab.getById(item.getItemId()));
            }
        });
    }

    @Override
    public View getView() {
        return navigationView;
    }

    @Override
    public void setTheme(ForzaTheme theme) {
        if (theme.getPrimaryColor() != null) {
            navigationView.setBackgroundColor(theme.getPrimaryColor());
        }
        // Both colours are needed because one ColorStateList serves checked and unchecked items.
        // The checked state set must come first: a list takes the first set that matches, and the
        // empty set matches every state, so in the other order every item would get the icon
        // colour.
        if (theme.getAccentColor() != null && theme.getIconColor() != null) {
            ColorStateList colors = new ColorStateList(
                    new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{theme.getAccentColor(), theme.getIconColor()});
            navigationView.setItemIconTintList(colors);
            navigationView.setItemTextColor(colors);
        }
    }

    @Override
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    @Override
    public void setOnTabReselectedListener(OnTabSelectedListener listener) {
        onTabReselectedListener = listener;
    }

    @Override
    public void setSelectedTab(MainTab tab) {
        if (navigationView.getMenu().findItem(tab.getItemId()) == null) {
            // A tab the bar does not show (the challenge without its ad) opens the first one.
            tab = MainTab.getById(navigationView.getMenu().getItem(0).getItemId());
        }
        navigationView.setSelectedItemId(tab.getItemId());
    }

    @Override
    public MainTab getSelectedTab() {
        return MainTab.getById(navigationView.getSelectedItemId());
    }

    @Override
    public void setTabTitle(MainTab tab, String title) {
        MenuItem item = navigationView.getMenu().findItem(tab.getItemId());
        // A tab not in the menu, such as the challenge in a bar built without ads, gets no title.
        if (item != null) {
            item.setTitle(title);
        }
    }

    @Override
    public void setTabIconUrl(final MainTab tab, String iconUrl) {
        final MenuItem item = navigationView.getMenu().findItem(tab.getItemId());
        if (item == null) {
            return;
        }
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                item.setIcon(new BitmapDrawable(activity.getResources(), bitmap));
                // Both outcomes drop the target from the map, so it can be collected once its load
                // ends.
                iconTargets.remove(tab);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                iconTargets.remove(tab);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // A second call for the same tab replaces the map entry with the new target.
        iconTargets.put(tab, target);
        PicassoHelper.load(activity, iconUrl, target);
    }
}

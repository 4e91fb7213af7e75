package se.velrivik.livescore.view;

import android.view.View;

import se.velrivik.livescore.screens.main.MainTab;
import se.velrivik.livescore.theme.ForzaTheme;

/**
 * The main screen's tab bar: one item per MainTab, reporting taps on a new tab and on the selected
 * one to two listeners.
 */
public interface MainTabManager {

    View getView();

    void setTheme(ForzaTheme theme);

    void setOnTabSelectedListener(OnTabSelectedListener listener);

    void setOnTabReselectedListener(OnTabSelectedListener listener);

    /** Selects the tab as a tap would, so one of the two listeners hears of it. */
    void setSelectedTab(MainTab tab);

    MainTab getSelectedTab();

    void setTabTitle(MainTab tab, String title);

    void setTabIconUrl(MainTab tab, String iconUrl);
}

/*
 * Lets a screen ask its host to show or hide the main navigation, with or without animation, and
 * to report the previously selected tab's tracking value.
 */
package se.velrivik.livescore.activities;

import androidx.annotation.NonNull;

import se.velrivik.livescore.tracking.AmazonHelper;

public interface MainNavigationHolder {

    void showMainNavigation(boolean animate);

    void hideMainNavigation(boolean animate);

    @NonNull
    AmazonHelper.Value getPreviousTabValue();

}
